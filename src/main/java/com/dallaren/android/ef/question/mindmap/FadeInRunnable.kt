package com.dallaren.android.ef.question.mindmap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Runnable to fade in a view.
 *
 * Logic:
 * - Starts a scale-fade animation for the view (from 0 to 1 alpha, 0.9 to 1.0 scale)
 * - Adds a listener to set alpha to 1.0 when it ends
 * - Starts the animation
 */
class FadeInRunnable(private val view: View) : Runnable {

    override fun run() {
        val fadeInAnimator = MindMapAnimations.createScaleFade(
            view, 
            400L, 
            0f, 
            1f, 
            0.9f,
            1f
        )
        // Also runs on cancel, so the view ends fully opaque even if the fade is interrupted.
        // Scale is not reset.
        fadeInAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.alpha = 1f
            }
        })
        fadeInAnimator.start()
    }
}
