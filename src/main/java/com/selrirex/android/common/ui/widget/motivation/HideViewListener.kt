/*
 * Sets a TextView to INVISIBLE when its animation ends or is cancelled, so an interrupted fade
 * never leaves the label showing.
 */
package com.selrirex.android.common.ui.widget.motivation

import android.animation.Animator
import android.view.View
import android.widget.TextView

import com.dallaren.android.ui.anim.SimpleAnimatorListener

class HideViewListener(private val textView: TextView) : SimpleAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        textView.visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
        textView.visibility = View.INVISIBLE
    }
}
