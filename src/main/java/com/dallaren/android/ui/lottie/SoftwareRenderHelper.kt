package com.dallaren.android.ui.lottie

import android.os.Build
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode

/**
 * Utility for switching a [LottieAnimationView] to software rendering.
 *
 * [PrekLottieAnimationView] applies this automatically.
 */
object SoftwareRenderHelper {

    /**
     * Force [view] to use [RenderMode.SOFTWARE] rendering when the device runs
     * API level 24 or below.
     *
     * Safe to call on API 25+ — it is a no-op.
     */
    fun applySoftwareRenderMode(view: LottieAnimationView) {
        // VERSION_CODES.N is API 24; on API 25 and newer the view keeps whatever render mode it
        // already has.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            view.setRenderMode(RenderMode.SOFTWARE)
        }
    }
}
