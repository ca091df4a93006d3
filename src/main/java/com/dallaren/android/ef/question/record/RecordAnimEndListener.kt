/*
 * When the one-shot intro of the recording Lottie view ends, the listener detaches itself, narrows
 * playback to frames 56–174 and replays that range endlessly, so the intro becomes a continuous
 * loop.
 */
package com.dallaren.android.ef.question.record

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieDrawable
import com.dallaren.android.ui.lottie.PrekLottieAnimationView

class RecordAnimEndListener(private val view: PrekLottieAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        view.removeAnimatorListener(this)
        view.setMaxFrame(174)
        view.setMinFrame(56)
        view.repeatCount = LottieDrawable.INFINITE
        view.playAnimation()
    }
}
