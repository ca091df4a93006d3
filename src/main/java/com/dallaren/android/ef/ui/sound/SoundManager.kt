/*
 * Holds one SoundPool loaded with the UI sounds and plays them by sample id while an enabled flag
 * allows it. The first access to the object loads the three sound resources and registers an
 * observer on the "event_tone" bus channel. Each ToneEvent posted there turns sounds on or off
 * through setEnabled. play takes a SoundPool sample id, not a resource id; ThrottledClickListener
 * passes 1 for the click sound.
 */
package com.dallaren.android.ef.ui.sound

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.common.ui.R

object SoundManager {
    private var enabled = true

    private var toneResIds: List<Int> = listOf(
        R.raw.ef_common_ui_audio_ui_click,
        R.raw.ef_common_ui_accomplished_star,
        R.raw.ef_common_ui_accomplished_award
    )

    /**
     * At most four streams play at once, and their volume follows the music stream.
     */
    private var soundPool: SoundPool? = SoundPool.Builder().setMaxStreams(4).setAudioAttributes(
        AudioAttributes.Builder().setLegacyStreamType(
            AudioManager.STREAM_MUSIC
        ).build()
    ).build()

    init {
        loadSounds()
        // observeForever has no lifecycle owner, so the observer stays registered for the life of
        // the process.
        LiveEventBus
            .get("event_tone", ToneEvent::class.java)
            .observeForever(ToneObserver())
    }

    /** Switches the UI sounds on or off when a tone event arrives. */
    private class ToneObserver : Observer<ToneEvent?> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onChanged(event: ToneEvent?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(event),
                    this,
                    changeQuickRedirect,
                    false,
                    10322
                ).isSupported
            ) {
                return
            }
            // A null event is ignored and leaves the current setting unchanged.
            event?.run {
                SoundManager.setEnabled(event.isChecked)
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private fun loadSounds() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                10318
            ).isSupported
        ) {
            return
        }
        // SoundPool loads each sample asynchronously, so a play call made before a sample has
        // finished loading plays nothing.
        toneResIds.forEach {
            soundPool?.load(AppConfigDelegate.getContext(), it, 1)
        }
    }

    fun play(type: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(type),
                this,
                changeQuickRedirect,
                false,
                10319
            ).isSupported
        ) {
            return
        }
        if (enabled) {
            soundPool?.play(type, 1f, 1f, 0, 0, 1f)
        }
    }
}
