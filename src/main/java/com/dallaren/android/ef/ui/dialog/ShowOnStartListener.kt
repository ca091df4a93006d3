/*
 * Animator listener that sets its view to VISIBLE when the animation it is attached to starts. A
 * view kept hidden beforehand therefore appears only once that animation begins. The repeat, end
 * and cancel callbacks do nothing.
 */
package com.dallaren.android.ef.ui.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShowOnStartListener(
    private val view: View,
    private val animator: ObjectAnimator,
    private val animator1: ObjectAnimator
) : Animator.AnimatorListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 9954).isSupported) {
            return
        }
        view.visibility = View.VISIBLE
    }
}
