/*
 * Ends the good-job or so-close feedback Lottie that startCloseAnimator plays on the second Lottie
 * view. The round's end is signalled first. Then either the mask and Lottie are cleared, or the
 * glow-and-fruit chain starts, depending on whether updateMotivationInfo recorded earned points.
 */
package com.selrirex.android.common.ui.widget.motivation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import com.airbnb.lottie.LottieAnimationView
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.view.setInvisible

/**
 * 如果animationView播放动画播放结束 则隐藏lottie动画
 */
class CloseFeedbackEndListener(
    private val lottieView: LottieAnimationView,
    private val stimulateView: StimulateView,
    private val onEnd: () -> Unit,
    private val config: MotivationAnimConfig
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // This runs on both branches and before them: it sets animatorEnd and calls onEnd at once,
        // so the fruit chain below is started without an onEnd of its own.
        stimulateView.setAnimatorEnd(onEnd)
        LogDelegator.d(
            "StimulateView",
            "lottie onAnimationEnd: set star field invisible when star animation end hasFruitAnim: ${stimulateView.hasFruitAnim}"
        )

        // Without pending fruit the mask colour is cleared and the Lottie is hidden here. With
        // fruit, totalMotivationAnimator later fades and hides this view, because isGoodAndClose
        // is true for the close path.
        if (!stimulateView.hasFruitAnim) {

            stimulateView.clStimulateContainer.setBackgroundColor(Color.parseColor("#00000000"))
            setInvisible(lottieView)
        } else {
            stimulateView.gggGlowShowAnimator(stimulateView.earnedPoints, stimulateView.finishPage)
        }
        LogDelegator.d(
            "StimulateView",
            "-------------------- star feedback animation end --------------------"
        )

    }
}
