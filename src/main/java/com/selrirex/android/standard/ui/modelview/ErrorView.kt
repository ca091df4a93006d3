/*
 * Epoxy model view for a network error state, built on CommonNetErrorView. The whole view and its
 * button each get throttled click listeners that forward to the given callbacks. The error and
 * sub-error lines hide when their text is null or empty. The button shows only when a click
 * callback is given. A null image or null button text keeps the previous value.
 */
package com.selrirex.android.standard.ui.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.selrirex.android.standard.ui.R
import com.selrirex.android.standard.ui.modelview.view.CommonNetErrorView
import com.dallaren.android.image.display.loadResource
import com.dallaren.android.ui.view.gone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.visible

@ModelView
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonNetErrorView(context, attrs, defStyleAttr){
    /**
     * Taps anywhere on the view, not only on the button, reach this callback.
     */
    fun setCallBack(callback: View.OnClickListener?) {
        setThrottledClickListener { v
            -> callback?.onClick(v)
        }
    }

    @ModelProp
    fun setErrorImage(resInt: Int?) {
        resInt?.let {
            loadResource(findViewById<ImageView>(R.id.ivError), it)
        }
    }

    fun setTvNetError(tvError: CharSequence?) {
        // The text is still assigned when the line is hidden, so old text is cleared.
        findViewById<TextView>(R.id.tvNetError).visibility =
            if (tvError == null || tvError.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvNetError).text = tvError
    }

    fun setTvSubNetError(tvSubError: CharSequence?) {
        findViewById<TextView>(R.id.tvSubNetError).visibility =
            if (tvSubError == null || tvSubError.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvSubNetError).text = tvSubError
    }

    fun setBtnText(btnText: CharSequence?) {
        btnText?.let {
            findViewById<TextView>(R.id.btnError).text = btnText
        }
    }

    fun setBtnClick(callback: View.OnClickListener?) {
        // Button visibility follows the callback, not the button text.
        if (callback != null) {
            findViewById<TextView>(R.id.btnError).visible()
        } else {
            findViewById<TextView>(R.id.btnError).gone()
        }

        findViewById<TextView>(R.id.btnError).setThrottledClickListener { v ->
            callback?.onClick(v)
        }
    }

}
