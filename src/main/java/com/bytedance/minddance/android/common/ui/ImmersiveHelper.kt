package com.bytedance.minddance.android.common.ui

import android.view.View
import android.view.Window

/**
 * Full-screen (immersive) windows and the offsets of views drawn under the status bar.
 */
object ImmersiveHelper {

    /** Full screen, drawn under the cutout, the system bars hidden until swiped in. */
    @JvmStatic
    fun setImmersive(window: Window?) = AppContextHolder.injectFullScreen(window)

    /** Moves the view down by the given offset in pixels (its top margin). */
    @JvmStatic
    fun setTopOffset(view: View?, offset: Int) {
        view ?: return
        AppContextHolder.setTopMargin(view, offset)
    }
}
