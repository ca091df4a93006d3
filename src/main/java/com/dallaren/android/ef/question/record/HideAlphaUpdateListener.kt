/*
 * Writes each frame's animated value onto the view's alpha, so the animator must produce non-null
 * Floats.
 */
package com.dallaren.android.ef.question.record

import android.animation.ValueAnimator
import android.view.View

class HideAlphaUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        view.alpha = animation!!.animatedValue as Float
    }
}
