/*
 * When its pulse is cancelled, it restores the option's full view to scale 1, so the option is not
 * left mid-pulse.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class OptionPulseCancelListener(
    private val host: OptionPulseListener
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        host.answerContent.fullView.scaleX = 1f
        host.answerContent.fullView.scaleY = 1f
    }
}
