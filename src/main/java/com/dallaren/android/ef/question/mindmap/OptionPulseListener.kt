/*
 * When an earlier animation ends, it starts a pulse on the option's full view. The pulse is kept
 * as the group's lastAnimatorSet so other code can cancel it.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class OptionPulseListener(
    val answerContent: AnswerContent,
    private val group: MindMapViewGroup,
    private  val index:Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val animatorSet = MindMapAnimations.createPulse(answerContent.fullView)
        animatorSet.addListener(OptionPulseCancelListener(this))
        animatorSet.start()
        group.lastAnimatorSet = animatorSet
        // If moveView is attached, the pulse is cancelled at once, and OptionPulseCancelListener
        // then restores its scale.
        if (group.moveView.parent != null) {
            group.lastAnimatorSet?.cancel()
        }
    }
}
