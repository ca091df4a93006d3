/*
 * Each intercept check takes the listener's answer. With no listener set, the layout never
 * intercepts, so children receive every touch.
 */
package com.dallaren.android.ef.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

// Lets an optional listener decide whether touch events are intercepted.
class CustomConstraintLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The next touch event reads whatever value is set here at that moment.
     */
    var mOnInterceptTouchEventListener: OnInterceptTouchEventListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
            mOnInterceptTouchEventListener?.onInterceptTouchEvent(ev) ?: false

}
