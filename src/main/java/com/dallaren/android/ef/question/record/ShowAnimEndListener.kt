/*
 * When the show animation ends, snaps the view to full scale and opacity, so no partial value from
 * the last frame remains.
 */
package com.dallaren.android.ef.question.record

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ShowAnimEndListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        view.apply {
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
        }
    }
}
