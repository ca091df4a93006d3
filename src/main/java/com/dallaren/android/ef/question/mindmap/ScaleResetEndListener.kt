/*
 * Runs onEnd when the animation ends, then returns the view to scale 1, so onEnd still sees the
 * animated scale.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class ScaleResetEndListener(
    private val onEnd: () -> Unit,
    private val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd.invoke()
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
