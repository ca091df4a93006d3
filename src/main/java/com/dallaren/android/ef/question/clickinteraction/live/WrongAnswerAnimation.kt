/*
 * Plays the wrong-answer feedback: it fades the target view in over 100 ms and plays the
 * wrong-answer Lottie animation in the container's lavCheck view.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.animation.ObjectAnimator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ui.view.setVisible

class WrongAnswerAnimation(
    private val targetView: View,
    private val containerView: View
) :
    Runnable {

    override fun run() {
        // The fade and Lottie setup match the right-answer animation; only the animation file
        // differs.
        ObjectAnimator.ofFloat(targetView, View.ALPHA, 0F, 1F).setDuration(100).start()
        val lottieView = containerView.findViewById<LottieAnimationView>(R.id.lavCheck)
        lottieView.imageAssetsFolder = "clickeffect/images"
        lottieView.setAnimation("clickeffect/wrong.json")
        lottieView.setVisible()
        lottieView.playAnimation()
    }

}
