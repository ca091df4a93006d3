/*
 * Ends a cover feedback Lottie started by startAudioAndAnimatorForCover. It signals the round's
 * end and then hides the Lottie, unless the glow-and-fruit chain that GlowFrameTriggerListener
 * started at frame 38 is still running. In that case the chain's final step fades and hides the
 * view itself.
 */
package com.selrirex.android.common.ui.widget.motivation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.view.setInvisible

/**
 * 如果animationView播放动画播放结束 则隐藏lottie动画
 */
class CoverAnimationEndListener(
    private val lottieView: LottieAnimationView,
    private val stimulateView: StimulateView,
    private val onEnd: () -> Unit,
    private val config: MotivationAnimConfig
) : AnimatorListenerAdapter()  {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        stimulateView.setAnimatorEnd(onEnd)
        LogDelegator.d(
            "StimulateView",
            "lottie onAnimationEnd for cover: set star field invisible when star animation end hasFruitAnim: ${stimulateView.hasFruitAnim}, gggAnimationExecuting: ${stimulateView.gggAnimationExecuting}"
        )

        // The chain sets gggAnimationExecuting when it starts and clears it only through
        // onMotivateAnimationEnd(true), so a running chain keeps the Lottie on screen.
        if (!stimulateView.gggAnimationExecuting) {
            setInvisible(lottieView)
            // Fruit is pending but no chain is running, so the round is finished directly. This
            // resets the views, shows the stored count and notifies the listener, with no fruit
            // animation.
            if(stimulateView.hasFruitAnim) {
                stimulateView.onMotivateAnimationEnd()
            }
        }

        LogDelegator.d(
            "StimulateView",
            "-------------------- star feedback animation end --------------------"
        )

    }
}
