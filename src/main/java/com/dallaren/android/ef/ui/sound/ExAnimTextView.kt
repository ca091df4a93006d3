/*
 * Presses the view down by moving its top margin down and shrinking its height by the same amount,
 * so its bottom edge stays put, then lifts it back on release. The first layout records the
 * height, and a delayed task works out the offset from it. onTouchEvent starts a 100 ms press
 * animation on DOWN and a return animation on UP or CANCEL. Two flags link the touch handling to
 * the animator callbacks: if the release comes before the press animation finishes, the
 * animation's end listener starts the return. Each method first lets PatchProxy take the call and
 * returns early when it does.
 */
package com.dallaren.android.ef.ui.sound

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 按下时顶部下移、高度减小，下边界不动；抬起后恢复原位。
 */
class ExAnimTextView : ExTextView {

    /**
     * Holds the animator that is currently running. Each startPropertyAnimation call replaces it,
     * and onTouchEvent ends or cancels it before starting another one.
     */
    private var mValueAnimator: ValueAnimator? = null
    /**
     * Set when any animation ends. UP and CANCEL start the return right away only when this is
     * true.
     */
    private var isDownAnimEnd = false
    /**
     * Marks that the finger was lifted or the gesture was cancelled. It also stops a CANCEL that
     * follows an UP from starting a second return.
     */
    private var isAcitonUp = false

    //初始高度
    private var mHeight = 0
    private var mMarginTop: Int = 0
    /**
     * Pixels moved per press: 2% of the initial height, truncated, so 150 px gives 3 and 40 px
     * gives 0. It stays 0 until the delayed task runs, and until then a press moves nothing.
     */
    private var mOffset: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (PatchProxy.proxy(
                arrayOf((if (changed) 1 else 0).toByte(), left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                9660
            ).isSupported
        ) {
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        // Only the first layout with a nonzero height sets mHeight. While it is still 0, every
        // layout tries again.
        if (mHeight == 0) {
            mHeight = this.height
            // The margin and the offset are read 200 ms after the layout pass. The cast needs the
            // parent to supply MarginLayoutParams, or it throws ClassCastException.
            postDelayed(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9667)
                            .isSupported
                    ) {
                        return
                    }
                    val params = this@ExAnimTextView.layoutParams as ViewGroup.MarginLayoutParams
                    mMarginTop = params.topMargin
                    //向下的偏移量
                    mOffset = (mHeight * 0.02).toInt()
                }
            }, 200)
        }
    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9661).isSupported) {
            return
        }
        super.onAttachedToWindow()
        // Turns clickable on at attach time, whatever the layout attributes said.
        isClickable = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Unlike the other methods, here the patch also supplies the return value.
        val patch = PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 9662)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        // A disabled view skips the animation and gets only the default handling.
        if (!isEnabled) {
            return super.onTouchEvent(event)
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Ending a press animation runs its end listener, which may start a return
                // animation and store it in mValueAnimator. The loop therefore keeps ending
                // animators until none is running. end() jumps each one to its final value, so its
                // margin and height change is applied in full.
                while (mValueAnimator?.isRunning == true) mValueAnimator?.end()
                isAcitonUp = false
                isDownAnimEnd = false
                // Both animations count from 0 up to mOffset; isDown decides which way the margin
                // and height change.
                startPropertyAnimation(this, 0, mOffset, true)
            }

            MotionEvent.ACTION_UP -> {
                isAcitonUp = true
                // If the press animation is still running, only the flag is set, and
                // onAnimationEnd starts the return.
                if (isDownAnimEnd) {
                    mValueAnimator?.cancel()
                    startPropertyAnimation(this, 0, mOffset, false)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // Skipped when UP already came, so one gesture never starts two returns.
                if (!isAcitonUp) {
                    isAcitonUp = true
                    if (isDownAnimEnd) {
                        mValueAnimator?.cancel()
                        startPropertyAnimation(this, 0, mOffset, false)
                    }
                }
            }
        }
        // Every event is still passed to the superclass, and its result is returned.
        return super.onTouchEvent(event)
    }

    private fun startPropertyAnimation(
        targetView: View,
        startValue: Int,
        endValue: Int,
        isDown: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf(targetView, startValue, endValue, (if (isDown) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                9663
            ).isSupported
        ) {
            return
        }
        mValueAnimator = ValueAnimator.ofInt(startValue, endValue)
        mValueAnimator?.duration = 100
        // MATCH_PARENT and WRAP_CONTENT heights are negative, so they are replaced by the recorded
        // pixel height before the update listener adds to or subtracts from it.
        if (targetView.layoutParams!!.height <= 0) {
            targetView.layoutParams!!.height = mHeight
        }
        // Captured by the listener to turn each frame's absolute value into a step. The steps
        // always add up to endValue minus startValue, whatever the frame count: values 0, 1, 3
        // give steps 1 and 2, for a total of 3.
        var lastValue = startValue
        mValueAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                if (PatchProxy.proxy(arrayOf(animator), this, changeQuickRedirect, false, 9668)
                        .isSupported
                ) {
                    return
                }
                val animatorValue: Int = (animator.animatedValue as Int) - lastValue
                lastValue = animator.animatedValue as Int
                if (isDown) {
                    val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin += animatorValue
                    targetView.layoutParams!!.height -= animatorValue
                } else {
                    // The return step is skipped on any frame where the height is already above
                    // mHeight.
                    if (targetView.layoutParams!!.height <= mHeight) {
                        val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin -= animatorValue
                        targetView.layoutParams!!.height += animatorValue
                    }

                }
                // Makes the changed layout params take effect.
                targetView.requestLayout()
            }
        })
        mValueAnimator?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 9669)
                        .isSupported
                ) {
                    return
                }
                // Set when press and return animations alike end.
                isDownAnimEnd = true
                // An UP or CANCEL that came during the press animation is answered here by
                // starting the return animation.
                if (isDown && isAcitonUp) {
                    isAcitonUp = false
                    startPropertyAnimation(targetView, 0, mOffset, false)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        mValueAnimator?.start()
    }

    companion object {
        const val TAG = "ExAnimTextView"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
