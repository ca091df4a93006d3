/*
 * Centres a transparent image view on a given point through its left and top margins and turns it
 * by the given angle in degrees, doing nothing until the view has been measured. The margins and
 * the rotation are updated together, only when the point differs from the stored one.
 */
package com.dallaren.android.ef.question.topiccopy.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView

class LittleImageView : AppCompatImageView {

    private var lastExpectPointX = 0f
    private var lastExpectPointY = 0f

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
    }

    fun showViewInPointer(expectPointX: Float, expectPointY: Float, rotate: Double) {
        if (com.meituan.robust.PatchProxy.proxy(
                arrayOf<Any>(
                    expectPointX,
                    expectPointY,
                    rotate
                ),
                this,
                changeQuickRedirect,
                false,
                7915
            ).isSupported
        ) {
            return
        }
        if (measuredWidth <= 0) {
            return
        }
        // lastExpectPointX and lastExpectPointY start at 0f and are only read here, so a call at
        // exactly (0f, 0f) changes neither position nor rotation.
        if (lastExpectPointX != expectPointX || lastExpectPointY != expectPointY) {
            val lp = layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                // Example: point (100.5, 80) with a 40×30 measured size gives leftMargin 80 and
                // topMargin 65, since 40 / 2 and 30 / 2 are integer halves and toInt() truncates.
                lp.leftMargin = (expectPointX - measuredWidth / 2).toInt()
                lp.topMargin = (expectPointY - measuredHeight / 2).toInt()
                // Reassigning the layout params requests a new layout, which moves the view.
                setLayoutParams(lp)
            }
            setRotation(rotate.toFloat())
            invalidate()
        }
    }

}
