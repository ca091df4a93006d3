/*
 * Drives the stimulate container's background alpha from a float animator;
 * closeStarAndMaskAnimator runs that animator from 1f to 0f while it fades the feedback Lottie, so
 * the mask fades out with it.
 */
package com.selrirex.android.common.ui.widget.motivation

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView

class BackgroundAlphaUpdateListener(
    private val lottieView: LottieAnimationView,
    private val stimulateView: StimulateView
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alphaFloat = animation.animatedValue as Float
        // 背景遮罩的透明度跟随淡出进度
        stimulateView.clStimulateContainer.background?.run {
            val factor = 1000f
            // Example: an animated value of 0.5 gives 0.5 * 255 = 127.5, which truncates to 127. A
            // null background skips the update.
            alpha =
                ((alphaFloat * factor / factor) * 255).toInt()
        }
    }
}
