/*
 * Animator listener that closes a CommonDialog through dismissSuper whether the animation ends
 * normally or is cancelled, so an interrupted closing animation still closes the window.
 */
package com.dallaren.android.ui.widget.dialog

import android.animation.Animator

class DismissAnimatorListener(
    private val duration: Long,
    private val dialog: CommonDialog,
    private val show: Boolean,
    private val animatorList: MutableList<Animator>
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        dialog.dismissSuper()
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
        dialog.dismissSuper()
    }

}
