package com.dallaren.android.ef.question.mindmap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listener that executes a callback when animation ends.
 *
 * Behavior:
 * - When animation completes, executes a provided callback
 * - Used to trigger subsequent actions after scale animation
 */
public class DelayEndListener constructor(
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {

    /**
     * Also runs when the animator is cancelled, because cancel is followed by onAnimationEnd.
     */
    public override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        onEnd.invoke()
    }
}
