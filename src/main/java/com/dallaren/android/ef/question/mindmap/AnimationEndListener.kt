/*
 * Wraps a no-argument callback as an animator listener that invokes it whenever the animation
 * ends.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener (private val callback: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        callback()
    }
}
