/*
 * Lottie view that limits playback to a frame range and can switch to another range after the
 * first loop. Each method sets its range right away. The two one-shot methods also add a listener
 * whose first onAnimationRepeat swaps in a second range, so the first pass plays one range and
 * later loops play another. The swap only happens if the animation actually repeats, which depends
 * on the view's repeat count.
 */
package com.dallaren.android.ef.ui.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class FrameControlableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LottieAnimationView(context, attrs, defStyle) {
    private var minFrames = INIT_MIN_FRAME
    private var maxFrames = INIT_MAX_FRAME

    fun refreshFrameOneShot(minFrame: Int, maxFrame: Int) {
        minFrames = minFrame
        maxFrames = maxFrame
        setMinFrame(minFrame)
        setMaxFrame(maxFrame)

        // The listener below captures this flag and clears it on the first repeat, so the range is
        // reset once and not on every loop.
        var firstRepeat = true
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
                if (firstRepeat) {
                    firstRepeat = false
                    // Playback falls back to the companion defaults, frames 0 to 99, and progress
                    // is rewound to 0.
                    setMinFrame(initMinFrame)
                    setMaxFrame(initMaxFrame)
                    setProgress(0F)
                }
            }
        })
    }

    fun setOneShotAndRepeatFrame(
        oneShotMinFrame: Int,
        oneShotMaxFrame: Int,
        repeatMinFrame: Int,
        repeatMaxFrame: Int
    ) {
        setMinAndMaxFrame(oneShotMinFrame, oneShotMaxFrame)
        var firstRepeat = true
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
                if (firstRepeat) {
                    firstRepeat = false
                    // For example, setOneShotAndRepeatFrame(0, 30, 30, 60) plays frames 0 to 30
                    // once, then loops frames 30 to 60.
                    setMinAndMaxFrame(repeatMinFrame, repeatMaxFrame)
                }
            }
        })
    }

    fun refreshFrame(minFrame: Int, maxFrame: Int) {
        minFrames = minFrame
        maxFrames = maxFrame
        setMinAndMaxFrame(minFrame, maxFrame)
    }

    companion object {
        private val INIT_MIN_FRAME = 0
        private var INIT_MAX_FRAME = 99
        val initMinFrame: Int
            get() = INIT_MIN_FRAME
        val initMaxFrame: Int
            get() = INIT_MAX_FRAME
    }
}
