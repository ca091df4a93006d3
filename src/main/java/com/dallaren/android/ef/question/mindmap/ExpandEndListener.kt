/*
 * Chains the later stages of the nudge built by MindMapAnimations.createNudgeAnimation. When that
 * set ends, this listener plays the five shake steps one after another, then starts a 527 ms reset
 * that returns the view's translation to zero, and only then calls onEnd. The settle flag decides
 * whether the reset also brings the scale from 1.5 back to 1.0. Each stage is a new AnimatorSet
 * started from the previous stage's end callback, so the stages always run in this order.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.dallaren.android.ui.anim.OvershootInterpolator

/**
 * Plays the shake sequence after the nudge, then moves the view back
 * (and scales it back to 1.0 when it did not settle) before calling [onEnd].
 */
class ExpandEndListener constructor(
    private val translateX: ObjectAnimator,
    private val translateY: ObjectAnimator,
    private val scaleX: ObjectAnimator,
    private val scaleY: ObjectAnimator,
    private val shakeStep1: ObjectAnimator,
    private val shakeStep2: ObjectAnimator,
    private val shakeStep3: ObjectAnimator,
    private val shakeStep4: ObjectAnimator,
    private val shakeStep5: ObjectAnimator,
    private val settle: Boolean,
    private val resetTranslateX: ObjectAnimator,
    private val resetTranslateY: ObjectAnimator,
    private val view: android.view.View,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    /**
     * Cancelling an Animator also reports end, so this chain runs after a cancelled nudge as well
     * as after a finished one.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        AnimatorSet().apply {
            // Each step takes 150 ms, so the shake lasts 750 ms and finishes back at tx, which is
            // where the translation reset starts from.
            playSequentially(
                listOf<Animator>(
                    shakeStep1,
                    shakeStep2,
                    shakeStep3,
                    shakeStep4,
                    shakeStep5
                )
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    AnimatorSet().apply {
                        // The set pushes its duration and interpolator onto every child, so all
                        // the reset animators run for 527 ms on the same curve.
                        setDuration(527L)
                        setInterpolator(OvershootInterpolator(4.0f))
                        if (settle) {
                            playTogether(listOf<Animator>(resetTranslateX, resetTranslateY))
                        } else {
                            // The scale starts at 1.5 because a nudge that isn't a return scales
                            // the view up to 1.5; here it shrinks back to 1.0 while the
                            // translation returns.
                            val scaleXAnimator = ObjectAnimator.ofFloat(
                                view, View.SCALE_X, 1.5f, 1.0f
                            )
                            val scaleYAnimator = ObjectAnimator.ofFloat(
                                view, View.SCALE_Y, 1.5f, 1.0f
                            )
                            scaleXAnimator.setInterpolator(
                                OvershootInterpolator(4.0f)
                            )
                            scaleYAnimator.setInterpolator(
                                OvershootInterpolator(4.0f)
                            )
                            scaleXAnimator.setDuration(
                                527L
                            )
                            scaleYAnimator.setDuration(
                                527L
                            )
                            playTogether(
                                listOf<Animator>(
                                    resetTranslateX,
                                    resetTranslateY,
                                    scaleXAnimator,
                                    scaleYAnimator
                                )
                            )
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // This runs after the nudge (200 ms), the shake (750 ms) and the
                                // reset (527 ms), about 1477 ms after the nudge started.
                                onEnd()
                            }
                        })
                        start()
                    }
                }
            })
            start()
        }
    }
}
