/*
 * Runs as a delayed task after a correct tap. It fades the option's indicator from transparent to
 * opaque over 100 ms, then reveals and plays the Lottie check mark inside that option view.
 */
package com.dallaren.android.ef.question.clickinteraction.interaction

import android.animation.ObjectAnimator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ui.view.setVisible

internal class CheckAnimationRunnable(
    private val indicator: View,
    private val optionView: View
) : Runnable {

    override fun run() {
        val indicatorAnimator = ObjectAnimator.ofFloat (
            indicator, View.ALPHA,
            0.0f, 1.0f
        ).setDuration(100)
        indicatorAnimator.start()
        val checkAnimationView = optionView.findViewById<LottieAnimationView>(R.id.lavCheck)
        checkAnimationView.setVisible()
        checkAnimationView.playAnimation()
    }
}
