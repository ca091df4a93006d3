/*
 * A loading indicator that delays showing itself so that fast loads never flash it. One shared
 * callBack runnable makes it visible, and each lifecycle hook schedules or cancels that runnable
 * so at most one timer is pending.
 */
package com.dallaren.android.ef.ui.modelview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible

@ModelView
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Stays hidden and only appears once loading has taken a second.
    override fun onFinishInflate() {
        super.onFinishInflate()
        setGone()
        postDelayed(callBack, 1000)
    }

    /**
     * The pending timer is removed before it is re-posted, so reattaching restarts the one-second
     * wait instead of stacking a second runnable.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(callBack)
        postDelayed(callBack, 1000)
    }

    /**
     * Cancelling here stops the runnable from running on a view that is no longer attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(callBack)
    }

    /**
     * Only shows the view, and nothing in this class hides it again once it is visible.
     */
    private val callBack = Runnable {
        setVisible()
    }
}
