package com.dallaren.android.ui.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Records the left, top and right system-window insets and zeroes them before the layout applies
 * them. The layout then pads only for the bottom inset, and callers read the recorded values
 * through getMInsets.
 */
open class ConstraintLayoutStatusBar : ConstraintLayout {

    /**
     * Order is left, top, right; index 3 is never written and stays 0.
     */
    private val mInsets = IntArray(4)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    public fun getMInsets(): IntArray {
        // Returns the live array, so callers see later updates and share writes.
        return mInsets
    }

    override fun fitSystemWindows(insets: Rect): Boolean {
        // Below KITKAT nothing is recorded and all insets pass through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mInsets[0] = insets.left
            mInsets[1] = insets.top
            mInsets[2] = insets.right
            insets.left = 0
            insets.top = 0
            insets.right = 0
        }
        return super.fitSystemWindows(insets)
    }
}
