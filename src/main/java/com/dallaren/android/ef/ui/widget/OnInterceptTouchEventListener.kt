package com.dallaren.android.ef.ui.widget

import android.view.MotionEvent

/** Lets the owner of a layout take its touch events before the children get them. */
interface OnInterceptTouchEventListener {
    /** True to take the gesture from the children. */
    fun onInterceptTouchEvent(ev: MotionEvent?): Boolean
}
