/*
 * Ends the star feedback Lottie that startNormalAnimator plays. Without pending fruit it signals
 * the round's end, clears the mask and hides the Lottie. With fruit it hands onEnd on to the
 * glow-and-fruit chain, so the end is signalled only when the chain reaches its counter step.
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
class NormalFeedbackEndListener(
    private val lottieView: LottieAnimationView,
    private val stimulateView: StimulateView,
    private val onEnd: () -> Unit,
    private val config: MotivationAnimConfig
) : AnimatorListenerAdapter()  {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        LogDelegator.d(
            "StimulateView",
            "lottie onAnimationEnd: set star field invisible when star animation end hasFruitAnim: ${stimulateView.hasFruitAnim}"
        )

        // Unlike the close listener, setAnimatorEnd runs only on this branch. On the fruit branch,
        // totalMotivationAnimator calls it with the onEnd passed below.
        if (!stimulateView.hasFruitAnim) {
            stimulateView.setAnimatorEnd(onEnd)
            stimulateView.clStimulateContainer.setBackgroundColor(Color.parseColor("#00000000"))
            setInvisible(lottieView)
        } else {
            // The chain fades and hides this Lottie in its last step, since isGoodAndClose is
            // false on the normal path.
            stimulateView.gggGlowShowAnimator(stimulateView.earnedPoints, stimulateView.finishPage, onEnd)
        }

        LogDelegator.d(
            "StimulateView",
            "-------------------- star feedback animation end --------------------"
        )

    }
}
