/*
 * Draws a fixed-size looping Lottie loading animation centered in a frame, above a plain view of
 * the same size at index 0. Playback does not start on its own: callers start and stop it with the
 * play and cancel methods, and isPlaying reports the Lottie view's state.
 */
package com.dallaren.android.ef.ui.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.dallaren.android.ef.common.ui.R

class LoadingDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * With an INFINITE repeat count, the animation keeps looping until cancelLoadingAnim is
     * called.
     */
    private val loadingLottieView = LottieAnimationView(context).apply {
        this.imageAssetsFolder = "ui_loading_images/"
        this.setAnimation(R.raw.ef_common_ui_ui_lottie_loading_without_bg)
        this.repeatCount = ValueAnimator.INFINITE
    }

    init {
        // Both children share this single pixel size.
        val loadingSize = context.resources.getDimensionPixelSize(R.dimen.size_84_dp)
        val loadingFlexBackgroundView = View(context)
        addView(loadingFlexBackgroundView, 0, LayoutParams(loadingSize, loadingSize, Gravity.CENTER))
        addView(loadingLottieView, 1, LayoutParams(loadingSize, loadingSize, Gravity.CENTER))
    }

    fun playLoadingAnim() {
        loadingLottieView.playAnimation()
    }

    fun cancelLoadingAnim() {
        loadingLottieView.cancelAnimation()
    }

    fun isPlaying(): Boolean = loadingLottieView.isAnimating
}
