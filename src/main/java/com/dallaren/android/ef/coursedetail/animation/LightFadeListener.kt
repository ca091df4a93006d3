/*
 * Fades a child's light image out once its rotation animation ends. It is attached as that
 * rotation's listener, finds R.id.ivLight in the given view, and starts a 200 ms linear fade to 0
 * after 700 ms; the other callbacks do nothing.
 */
package com.dallaren.android.ef.coursedetail.animation

import android.animation.Animator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.dallaren.android.ef.coursedetail.R

/**
 * 光效旋转结束后淡出
 */
class LightFadeListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // The light's fade-in shares this listener and ends mid-spin; only the spin's end fades.
        if (view.findViewById<ImageView>(R.id.ivLight).rotation != -360f) return
        view.findViewById<ImageView>(R.id.ivLight).animate()
                .alpha(0f)
                .setStartDelay(700L)
                .setDuration(200L)
                .setInterpolator(LinearInterpolator())
                .setListener(null)
                .start()
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
