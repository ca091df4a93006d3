/*
 * Wraps a callback as an animator listener that calls it when the animation ends, after the
 * superclass handling.
 */
package com.dallaren.android.ef.question.widget

import android.animation.Animator
import com.dallaren.android.ui.anim.SimpleAnimatorListener

class CountDownEndListener(
    private val onEnd: () -> Unit
) : SimpleAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        onEnd()
    }
}
