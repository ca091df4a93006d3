/*
 * Keeps a transparent Lottie animation view centred on a target point by rewriting the start and
 * top margins in its parent's MarginLayoutParams. Both moveView overloads lead to the
 * three-argument one, which needs the view measured first and skips a point equal to the last one
 * applied. Each moveView first calls PatchProxy.proxy and returns at once when the result reports
 * isSupported.
 */
package com.dallaren.android.ef.question.topiccopy.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.dallaren.android.ui.lottie.SoftwareRenderHelper

class FollowFingerView : LottieAnimationView {
    private var lastExpectPointX = Float.NaN
    /**
     * Both start as NaN, and NaN never equals any Float, so the first moveView call after
     * measurement always passes the change check.
     */
    private var lastExpectPointY = Float.NaN

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setBackgroundColor(Color.TRANSPARENT)
        SoftwareRenderHelper.applySoftwareRenderMode(this)
    }

    fun moveView(expectPointX: Float, expectPointY: Float) {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(
                    expectPointX,
                    expectPointY
                ),
                this,
                changeQuickRedirect,
                false,
                7912
            ).isSupported
        ) {
            return
        }
        moveView(expectPointX, expectPointY, 0)
    }

    fun moveView(expectPointX: Float, expectPointY: Float, delayTop: Int) {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(expectPointX, expectPointY, delayTop),
                this,
                changeQuickRedirect,
                false,
                7910
            ).isSupported
        ) {
            return
        }
        // An unmeasured view drops the call without recording the point, so repeating the same
        // point once measured still moves the view.
        if (measuredWidth <= 0) {
            return
        }
        if (lastExpectPointX != expectPointX || lastExpectPointY != expectPointY) {
            val lp = layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                // Center the view on the expected point, shifted down by delayTop
                lp.marginStart = (expectPointX - measuredWidth / 2).toInt()
                // measuredWidth / 2 is integer division and toInt() truncates: x 200.7 with width
                // 81 gives 200.7 - 40 = 160.7, margin 160; delayTop is added after truncation.
                lp.topMargin = (expectPointY - measuredHeight / 2).toInt() + delayTop
                setLayoutParams(layoutParams)
            }
            invalidate()
            // Recorded even when the layout params are not margin params, so a repeat of that
            // point is then skipped.
            lastExpectPointX = expectPointX
            lastExpectPointY = expectPointY
        }
    }
}
