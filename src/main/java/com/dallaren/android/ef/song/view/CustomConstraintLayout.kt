/*
 * A ConstraintLayout that hands its touch-interception decision to an optional listener, so the
 * owner chooses at runtime whether touch events stop here or go on to the children.
 */
package com.dallaren.android.ef.song.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

class CustomConstraintLayout: ConstraintLayout {
    var mOnInterceptTouchEventListener: OnInterceptTouchEventListener? = null

    constructor(context: Context): this(context, null)

    constructor(context: Context, attr: AttributeSet?): super(context, attr)


    /**
     * With no listener set this returns false, so touch events always pass on to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return mOnInterceptTouchEventListener?.onInterceptTouchEvent(ev) ?: false
    }
}
