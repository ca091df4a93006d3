/*
 * Plays the correct-answer feedback: it fades the target view in over 100 ms and plays the
 * right-answer Lottie animation in the container's lavCheck view.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.animation.ObjectAnimator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ui.view.setVisible

class RightAnswerAnimation(
    private val targetView: View,
    private val containerView: View
) :
    Runnable {

    override fun run() {
        ObjectAnimator.ofFloat(targetView, View.ALPHA, 0F, 1F).setDuration(100).start()
        val lottieView = containerView.findViewById<LottieAnimationView>(R.id.lavCheck)
        // The image assets folder is set before the animation so that images referenced by the
        // Lottie file can be resolved.
        lottieView.imageAssetsFolder = "clickeffect/images"
        lottieView.setAnimation("clickeffect/right.json")
        lottieView.setVisible()
        lottieView.playAnimation()
    }

}
