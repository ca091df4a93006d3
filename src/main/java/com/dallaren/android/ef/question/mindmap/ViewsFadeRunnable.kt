package com.dallaren.android.ef.question.mindmap

import android.view.View

/**
 * Runnable to fade in multiple views.
 *
 * Logic:
 * - Iterates through the list of views
 * - Creates a simple fade animation for each view
 * - Sets a listener that calls [onDone] whenever a view finishes fading in
 */
class ViewsFadeRunnable(private val views: List<View>, val onDone: () -> Unit) : Runnable {

    override fun run() {
        views.forEach { view ->
            val fadeAnimator = MindMapAnimations.createFade(
                view, 
                400L, 
                0f, 
                1f
            )
            // onDone fires once per view, not once for the list. Three views call it three times;
            // an empty list never calls it.
            fadeAnimator.addListener(ViewFadeEndListener(view, this))
            fadeAnimator.start()
        }
    }
}
