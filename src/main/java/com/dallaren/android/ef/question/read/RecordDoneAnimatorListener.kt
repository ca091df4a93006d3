/*
 * Listener for the end of the record-done animation. It runs the onEnd callback, then removes all
 * animator listeners from the motivate Lottie view found through lottieView.
 */
package com.dallaren.android.ef.question.read

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.dallaren.android.ef.question.R
import com.dallaren.android.ui.lottie.PrekLottieAnimationView

class RecordDoneAnimatorListener(
    private val lottieView: PrekLottieAnimationView,
    private val index: Int,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        onEnd()
        lottieView.findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneMotivate)
            .removeAllAnimatorListeners()
    }
}
