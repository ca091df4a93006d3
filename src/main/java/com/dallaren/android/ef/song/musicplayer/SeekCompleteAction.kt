/*
 * Handles the result of a seek. When the seek finished and playback is not running, it redraws
 * both lyric fragments and the current-time label at the new position. Otherwise it changes
 * nothing.
 */
package com.dallaren.android.ef.song.musicplayer

import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.R
import com.dallaren.android.ef.ui.DateUtils2
import com.dallaren.android.song.ExSongManager

class SeekCompleteAction(private val activity: MusicPlayerActivity) : (Boolean) -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(isSeekCompleted: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (isSeekCompleted) 1 else 0).toByte()), this, changeQuickRedirect, false, 8472).isSupported) {
            return;
        }

        // A failed seek and a playing player both end here, leaving the lyrics and the label as
        // they were.
        if (!isSeekCompleted || ExSongManager.isPlaying()) {
            return
        }

        // The position is read once, so both lyric views and the label show the same time. A null
        // fragment is skipped.
        val skipPosition = ExSongManager.getPosition()
        activity.apply {
            coverFragment?.updateLyric(currentLyric, skipPosition)
            lyricFragment?.updateLyric(currentLyric, skipPosition)
            findViewById<TextView>(R.id.tvCurrentProgress).text =
                DateUtils2.formatDurationTime(skipPosition)
        }
    }

}
