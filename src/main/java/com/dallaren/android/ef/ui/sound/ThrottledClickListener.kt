package com.dallaren.android.ef.ui.sound

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Plays the click sound and forwards only clicks that are more than a second apart.
 */
class ThrottledClickListener(private val delegate: View.OnClickListener?) : View.OnClickListener {
    private var lastTime = 0L

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(v),
                this,
                changeQuickRedirect,
                false,
                10317
            ).isSupported
        ) {
            return
        }
        val now = System.currentTimeMillis()
        // The gap must be strictly over 1000 ms; the first tap passes because lastTime starts at
        // 0.
        if (now - lastTime > 1000) {
            // Sample id 1 is the first loaded sound, the UI click.
            SoundManager.play(1)
            delegate?.onClick(v)
        }
        // Set on every tap, even dropped ones, so steady tapping under a second apart forwards
        // only the first tap.
        lastTime = now
    }
}
