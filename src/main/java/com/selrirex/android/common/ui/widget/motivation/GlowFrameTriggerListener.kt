/*
 * Starts the glow-and-fruit chain partway through a cover feedback Lottie. Each update is checked,
 * and the chain starts when the Lottie's current frame is 38 and updateMotivationInfo has marked
 * fruit as pending.
 */
package com.selrirex.android.common.ui.widget.motivation

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView

class GlowFrameTriggerListener(
    private val lottieView: LottieAnimationView,
    private val stimulateView: StimulateView,
    private val onEnd: () -> Unit,
    private val config: MotivationAnimConfig
): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The match is on the Lottie's exact frame number, not on the animator's fraction, and is
        // tested on every update.
        if(lottieView.frame == 38) {
            if(stimulateView.hasFruitAnim) {
                stimulateView.gggGlowShowAnimator(stimulateView.earnedPoints, stimulateView.finishPage)
            }
        }
    }
}
