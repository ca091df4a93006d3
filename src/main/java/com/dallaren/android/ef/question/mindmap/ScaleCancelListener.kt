/*
 * Resets the view's scale to 1.0 when the pulse from createPulse is cancelled, so a stopped pulse
 * doesn't leave the view partly enlarged.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.ObjectAnimator

class ScaleCancelListener constructor(
    private val scaleX: ObjectAnimator,
    private val scaleY: ObjectAnimator,
    private val view: android.view.View
) : android.animation.AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: android.animation.Animator) {
        super.onAnimationCancel(animation)
        view.setScaleX(1.0f)
        view.setScaleY(1.0f)
    }
}
