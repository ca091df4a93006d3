package com.dallaren.android.ef.song.mv

import android.view.View
import com.dallaren.android.ef.song.mv.view.SongVideoSeekBar

/**
 * Adds control-bar input to the playback callbacks; the seek callbacks pass a Long percent plus
 * the bar.
 */
interface SongVideoControlListener : VideoPlaybackListener {
    fun onBackClick(view: View)
    fun onPlayPauseClick(view: View)
    fun onPreviousClick(view: View)
    fun onNextClick(view: View)
    fun onSeekStart(percent: Long, seekBar: SongVideoSeekBar)
    fun onSeekStop(percent: Long, seekBar: SongVideoSeekBar)
    fun onShareClick(view: View)
    fun onRotateClick(view: View)
    fun onListClick(view: View)
    fun onMaskClick(view: View)
}
