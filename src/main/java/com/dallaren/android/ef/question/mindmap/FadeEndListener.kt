/*
 * End listener for the set built by MindMapAnimations.createSlideAnimation; it receives the
 * slide's animators and flag, but its only action is to call onEnd when the slide set ends.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.ObjectAnimator

/**
 * Slide animation ending listener.
 * Invokes [onEnd] when the slide animation ends.
 */
public class FadeEndListener constructor(
    private val settle: Boolean,
    private val translateX: ObjectAnimator,
    private val translateY: ObjectAnimator,
    private val scaleX: ObjectAnimator?,
    private val view: android.view.View,
    private val scaleY: ObjectAnimator?,
    private val onEnd: () -> Unit
) : android.animation.AnimatorListenerAdapter() {

    public override fun onAnimationEnd(animation: android.animation.Animator) {
        super.onAnimationEnd(animation)
        onEnd()
    }
}
