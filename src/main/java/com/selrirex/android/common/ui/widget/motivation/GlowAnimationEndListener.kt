/*
 * Runs when the number-glow Lottie that totalMotivationAnimator plays has finished. It hides that
 * view and sets the container background to fully transparent, which drops any mask colour the
 * level 2 or 3 branches set.
 */
package com.selrirex.android.common.ui.widget.motivation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import com.airbnb.lottie.LottieAnimationView
import com.dallaren.android.ui.view.setInvisible

/**
 * glow 播放结束动画
 */
class GlowAnimationEndListener(
    private val lottieView: LottieAnimationView,
    private val stimulateView: StimulateView
): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        setInvisible(lottieView)
        stimulateView.clStimulateContainer.setBackgroundColor(Color.parseColor("#00000000"))
    }
}
