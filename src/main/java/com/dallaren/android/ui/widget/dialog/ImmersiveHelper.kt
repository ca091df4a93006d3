package com.dallaren.android.ui.widget.dialog

import android.view.View
import android.view.Window

/** Whether dialogs take the immersive (full screen, bars hidden) look of the screens they open on. */
object ImmersiveConfig {
    @JvmField
    var sIsOpenImmersive = true
}

/** Hides the system bars of a dialog's window; they come back briefly on a swipe. */
object ImmersiveHelper {
    @JvmStatic
    fun applyImmersive(window: Window?) {
        window ?: return
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
