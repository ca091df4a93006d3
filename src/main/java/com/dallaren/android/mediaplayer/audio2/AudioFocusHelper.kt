/*
 * Asks the system for audio focus before playback, choosing the request API by platform version;
 * the PatchProxy check at the start lets a Robust patch take over the whole request.
 */
package com.dallaren.android.mediaplayer.audio2

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AudioFocusHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 空实现的焦点变化Listener
     */
    private object NoOpAudioFocusListener : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {}
    }

    fun requestAudioFocus(context: Context) {
        if (PatchProxy.proxy(
                arrayOf(context),
                this,
                changeQuickRedirect,
                false,
                11679
            ).isSupported
        ) {
            return
        }
        val am =
            context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // From Android O the request is an AudioFocusRequest for AUDIOFOCUS_GAIN with no change
        // listener set. Older versions ask for transient gain on the music stream, with a listener
        // that ignores every change. The value returned by either call is not checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            am.requestAudioFocus(
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .build()
            )
        } else {
            am.requestAudioFocus(
                NoOpAudioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }
}
