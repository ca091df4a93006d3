/*
 * Applies each Float frame value to both scale axes of the view, ignoring frames whose value is
 * null or not a Float.
 */
package com.dallaren.android.ef.question.record

import android.animation.ValueAnimator
import android.view.View

class HideScaleUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val value = animation?.animatedValue
        view.apply {
            if (value is Float) {
                scaleX = value
                scaleY = value
            }
        }
    }
}
