/*
 * Applies each Float frame value to both scale axes. If the view is not visible when a frame
 * arrives, it first calls animatedVisible, so a hidden view appears as soon as the show animation
 * starts and then follows the animated scale. Frames whose value is null or not a Float are
 * ignored.
 */
package com.dallaren.android.ef.question.record

import android.animation.ValueAnimator
import android.view.View
import com.dallaren.android.ui.ext.animatedVisible
import com.dallaren.android.util.view.isVisible

class ShowScaleUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val value = animation?.animatedValue
        if (value is Float) {
            view.apply {
                if (!isVisible) {
                    animatedVisible()
                    scaleX = 0.7f
                    scaleY = 0.7f
                }
                scaleX = value
                scaleY = value
            }
        }
    }
}
