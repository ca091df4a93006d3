package com.dallaren.android.ui.lottie

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * [LottieAnimationView] that forces software rendering on API levels ≤ 24.
 *
 * The render-mode check is done by [SoftwareRenderHelper] when the view is created.
 *
 * XML usage:
 * ```xml
 * <com.dallaren.android.ui.lottie.PrekLottieAnimationView
 *     android:id="@+id/lottie_view"
 *     ... />
 * ```
 */
class PrekLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        // Runs after the LottieAnimationView constructor has applied XML attributes, so on API 24
        // and below it overrides any render mode set there.
        SoftwareRenderHelper.applySoftwareRenderMode(this)
    }
}
