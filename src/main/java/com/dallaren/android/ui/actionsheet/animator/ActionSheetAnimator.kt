package com.dallaren.android.ui.actionsheet.animator

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.dallaren.android.ui.anim.AnimInterpolators

/**
 * Slides an action sheet vertically: [fromFraction] and [toFraction] are offsets in sheet heights
 * (1 is fully below its place, 0 is in place), so (1, 0) shows the sheet and (0, 1) hides it.
 */
class ActionSheetAnimator(private val fromFraction: Float, private val toFraction: Float) {

    var duration: Long = 300L

    private val listeners = mutableListOf<Animator.AnimatorListener>()

    fun addListener(listener: Animator.AnimatorListener) {
        listeners.add(listener)
    }

    fun animate(view: View) {
        val height = (if (view.height > 0) view.height else view.measuredHeight).toFloat()
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, height * fromFraction, height * toFraction)
        animator.duration = duration
        animator.interpolator = AnimInterpolators.STANDARD
        listeners.forEach { animator.addListener(it) }
        animator.start()
    }
}
