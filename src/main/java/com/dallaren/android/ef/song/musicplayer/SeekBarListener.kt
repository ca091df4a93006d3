/*
 * Links the player's seek bar to playback. While the thumb is dragged, the activity is marked as
 * seeking. On release, the bar position is turned into a time and checked against the trial limit,
 * and the code then either restores the old position or seeks. The start of a drag saves the
 * starting progress in activity.currentIndex, which the release handler needs to undo a refused
 * seek. This means the start handler must run before the stop handler.
 */
package com.dallaren.android.ef.song.musicplayer

import android.annotation.SuppressLint
import android.widget.SeekBar
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.R
import com.dallaren.android.song.ExSongManager

class SeekBarListener(private val activity: MusicPlayerActivity) : SeekBar.OnSeekBarChangeListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (PatchProxy.proxy(arrayOf<Any?>(seekBar), this, changeQuickRedirect, false, 8470).isSupported) {
            return;
        }

        activity.isSeeking = true
        // Saved so onStopTrackingTouch can put the bar back if the target lies beyond the trial
        // limit.
        activity.currentIndex = seekBar.progress
        seekBar.thumb = activity.getDrawable(R.drawable.music_player_seekbar_thumb_focused)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (PatchProxy.proxy(arrayOf<Any?>(seekBar), this, changeQuickRedirect, false, 8471).isSupported) {
            return;
        }

        // Cleared before the checks, so both the refused and the accepted paths leave seeking off.
        activity.isSeeking = false

        seekBar.thumb = activity.getDrawable(R.drawable.music_player_seekbar_thumb_normal)

        // Progress is in thousandths of the song duration
        val skipTime = seekBar.progress.toFloat() / 1000 * ExSongManager.getDuration()
        // Example: progress 250 with a duration of 200000 gives skipTime 0.25 × 200000 = 50000, in
        // the units getDuration returns. If checkTryLimit refuses it, the bar returns to the
        // progress saved when the drag began and no seek is made.
        if (activity.checkTryLimit(skipTime, false)) {
            seekBar.progress = activity.currentIndex
            return
        }

        ExSongManager.apply {
            // seekTo takes a fraction of the song, so progress 250 becomes 0.25f.
            // SeekCompleteAction receives the seek result.
            seekTo(seekBar.progress / 1000f, SeekCompleteAction(activity))
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(seekBar, Integer.valueOf(progress), (if (fromUser) 1 else 0).toByte()), this, changeQuickRedirect, false, 8469).isSupported) {
            return;
        }

    }

}
