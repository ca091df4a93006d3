/*
 * Pop-in animation for a dialog view: it scales from 0 to 1 on both axes while fading in, and
 * makes the view visible once the scale animation starts.
 */
package com.dallaren.android.ef.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ui.anim.OvershootInterpolator

object DialogAnimator {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun animateIn(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 9953).isSupported) {
            return
        }
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        alpha.duration = 180
        alpha.interpolator = LinearInterpolator()
        val popupSet = AnimatorSet()
        // AnimatorSet duration and interpolator apply to its children. Both scales therefore run
        // 500 ms with the imported OvershootInterpolator, while alpha keeps its own 180 ms linear
        // timing because the outer set sets neither.
        popupSet.duration = 500
        popupSet.interpolator = OvershootInterpolator()
        popupSet.addListener(ShowOnStartListener(view, scaleX, scaleY))
        popupSet.play(scaleX).with(scaleY)
        val set = AnimatorSet()
        set.play(alpha).with(popupSet)
        set.start()
    }
}
