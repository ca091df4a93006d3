package com.dallaren.android.ef.song.mv

import android.view.View
import com.dallaren.android.ef.song.mv.view.SongVideoSeekBar

/**
 * Control-bar and ending-view input, under the names the control views call; the seek callbacks
 * pass the bar's progress in ms, the key-point callbacks the point and the bar.
 */
interface SongVideoControlListener {
    fun onBackClick(view: View)
    fun onPlayClick(view: View)
    fun onFullScreenClick(view: View)
    fun onShareClick(view: View)
    fun onToastClick(view: View)
    fun onNextClick(view: View)
    fun onLockControlView(view: View)
    fun onReplayClick(view: View)
    fun onUnlockTipClick(view: View)
    fun onSeekStart()
    fun onSeekProgressChanged(progress: Int)
    fun onSeekStop(progress: Int)
    fun onKeyPointEnter(point: Long, seekBar: SongVideoSeekBar?)
    fun onKeyPointExit(point: Long, seekBar: SongVideoSeekBar?)
}
