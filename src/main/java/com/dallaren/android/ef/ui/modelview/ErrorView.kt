/*
 * An Epoxy list item for the error state where the whole layout acts as one tap target that hands
 * taps to the supplied callback.
 */
package com.dallaren.android.ef.ui.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView
import com.dallaren.android.ui.view.setThrottledClickListener

@ModelView
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setCallBack(callback: ((View) -> Unit)?) {
        setThrottledClickListener {
            // The callback gets this ErrorView, not the listener's argument, and a null callback
            // makes taps do nothing.
            callback?.invoke(this)
        }
    }
}
