/*
 * An Epoxy list item for the empty state, showing a description, an optional image and an optional
 * action button inside a LinearLayout. Each setter looks up its child by id on every call, so the
 * child views must already be present when Epoxy binds properties. The button label and the click
 * callback are set on the same tvActionBtn view.
 */
package com.dallaren.android.ef.ui.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.dallaren.android.ef.common.ui.R
import com.dallaren.android.ui.view.setThrottledClickListener

@ModelView
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @TextProp
    fun setEmptyText(charSequence: CharSequence?) {
        // A null description sets the text to null, which clears it.
        findViewById<TextView>(R.id.tvEmptyDescription).text = charSequence
    }

    @ModelProp
    fun setEmptyImage(@DrawableRes res: Int?) {
        // A null resource leaves whatever image the view already shows, so the image is never
        // cleared here.
        res?.let {
            findViewById<ImageView>(R.id.ivEmptyImage).setImageResource(it)
        }
    }

    // A null label hides the action button.
    @TextProp
    fun setEmptyButton(charSequence: CharSequence?) {
        if (charSequence != null) {
            findViewById<TextView>(R.id.tvActionBtn).text = charSequence
            findViewById<TextView>(R.id.tvActionBtn).visibility = VISIBLE
        } else {
            // The old label is cleared as well as hidden, so a later non-null label starts from
            // fresh text.
            findViewById<TextView>(R.id.tvActionBtn).text = null
            findViewById<TextView>(R.id.tvActionBtn).visibility = GONE
        }
    }

    @CallbackProp
    fun setEmptyClick(callback: ((View) -> Unit)?) {
        // The listener is always installed through setThrottledClickListener, even for a null
        // callback, in which case a tap does nothing.
        findViewById<TextView>(R.id.tvActionBtn).setThrottledClickListener {
            callback?.invoke(it)
        }
    }
}
