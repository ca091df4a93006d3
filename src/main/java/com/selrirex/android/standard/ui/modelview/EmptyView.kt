/*
 * Epoxy model view for an empty state, built on CommonEmptyView. Each prop setter finds a child by
 * id and fills it. The sub text and button props hide their view when null and show it otherwise.
 * The image and background setters skip null and keep whatever was set before. The button's taps
 * go through a throttled listener to the model's callback.
 */
package com.selrirex.android.standard.ui.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.selrirex.android.standard.ui.R
import com.selrirex.android.standard.ui.modelview.view.CommonEmptyView
import com.dallaren.android.ui.view.setThrottledClickListener

@ModelView
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonEmptyView(context, attrs, defStyleAttr) {
    @TextProp
    fun setEmptyText(charSequence: CharSequence?) {
        findViewById<TextView>(R.id.tvEmptyText).text = charSequence
    }

    @TextProp
    fun setSubEmptyText(subText: CharSequence?) {
        // Null hides and clears the sub text; any non-null text, even empty, is shown.
        subText?.let {
            findViewById<TextView>(R.id.tvSubEmptyText).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvSubEmptyText).text = it
        } ?: kotlin.run {
            findViewById<TextView>(R.id.tvSubEmptyText).visibility = View.GONE
            findViewById<TextView>(R.id.tvSubEmptyText).text = null
        }
    }

    @ModelProp
    fun setEmptyImage(@DrawableRes res: Int?) {
        // A null image leaves the earlier image in place, so a reused view can keep an image from
        // a previous model.
        res?.let {
            findViewById<ImageView>(R.id.ivEmptyImage).setImageResource(it)
        }
    }

    @TextProp
    fun setEmptyButton(charSequence: CharSequence?) {
        charSequence?.let {
            findViewById<TextView>(R.id.btnEmpty).text = it
            findViewById<TextView>(R.id.btnEmpty).visibility = View.VISIBLE
        } ?: kotlin.run {
            findViewById<TextView>(R.id.btnEmpty).text = null
            findViewById<TextView>(R.id.btnEmpty).visibility = View.GONE
        }
    }

    @ModelProp
    fun setEmptyBackgroundColor(@ColorRes color: Int?) {
        // A null color likewise keeps the earlier background.
        color?.let {
            setBackgroundResource(it)
        }
    }

    @CallbackProp
    fun setEmptyClick(callback: View.OnClickListener?) {
        // The listener is set even when the callback is null; taps then do nothing.
        findViewById<TextView>(R.id.btnEmpty).setThrottledClickListener { v ->
            callback?.onClick(v)
        }
    }
}
