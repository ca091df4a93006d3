/*
 * Ends the 100 ms alpha fade that closeStarAndMaskAnimator runs on the feedback Lottie. It logs
 * whether the Lottie is still playing, hides the view and restores full alpha.
 */
package com.selrirex.android.common.ui.widget.motivation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.view.setInvisible

/**
 * 星空淡出结束后 隐藏星空并恢复透明度
 */
class HideStarFieldListener(
    private val lottieView: LottieAnimationView,
    private val stimulateView: StimulateView
): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        LogDelegator.d(
            "StimulateView",
            "animator onAnimationEnd: set star field invisible during motivate animation"
        )
        LogDelegator.d("StimulateView", "sti lottie animator isAnimating = ${lottieView.isAnimating}")
        setInvisible(lottieView)
        // Alpha returns to 1 after hiding so that the next setVisible in a start animator call
        // shows the view opaque rather than at the faded 0.
        lottieView.setAlpha(1f)
    }
}
