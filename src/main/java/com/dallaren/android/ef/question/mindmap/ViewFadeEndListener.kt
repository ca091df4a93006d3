package com.dallaren.android.ef.question.mindmap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Listener to handle end of individual view fade animation.
 *
 * Logic:
 * - When animation ends, sets view alpha to full (1.0)
 * - Calls the parent [ViewsFadeRunnable]'s [onDone] callback
 */
class ViewFadeEndListener(private val view: View, private val parent: ViewsFadeRunnable) : AnimatorListenerAdapter() {

    /**
     * Also reached on cancel, so the view is forced opaque and onDone still runs.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.alpha = 1f
        parent.onDone.invoke()
    }
}
