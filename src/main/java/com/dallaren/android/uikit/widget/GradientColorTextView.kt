/*
 * Draws its text with a horizontal two-color gradient instead of a flat color. Every constructor
 * resolves the two colors in init, taking them from the ExGradientColorTextView attributes or from
 * the default color resources. onLayout builds a LinearGradient across the measured width and
 * installs it as the text paint's shader whenever the layout bounds change.
 */
package com.dallaren.android.uikit.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.uikit.R

class GradientColorTextView : AppCompatTextView {
    /**
     * 渐变色值列表 #RGB
     */
    private var mColors = intArrayOf(R.color.colorGradientStart, R.color.colorGradientEnd)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    /**
     * Colors come from the ExGradientColorTextView attributes. Without attrs the default
     * gradient colors are used.
     */
    private fun init(attrs: AttributeSet?) {
        if (PatchProxy.proxy(arrayOf<Any?>(attrs), this, changeQuickRedirect, false, 13048).isSupported) {
            return
        }
        attrs?.let {
            val ta =
                context.obtainStyledAttributes(attrs, R.styleable.ExGradientColorTextView)
            // Each attribute falls back to its own default resource color, so setting only one of
            // the two still yields a full pair.
            mColors = intArrayOf(
                ta.getInt(
                    R.styleable.ExGradientColorTextView_graditentStartColor,
                    ContextCompat.getColor(context, R.color.colorGradientStart)
                ),
                ta.getInt(
                    R.styleable.ExGradientColorTextView_graditentEndColor,
                    ContextCompat.getColor(context, R.color.colorGradientEnd)
                )
            )
            // Returns the TypedArray once both values are read.
            ta.recycle()
        } ?: run {
            mColors = intArrayOf(
                ContextCompat.getColor(context, R.color.colorGradientStart),
                ContextCompat.getColor(context, R.color.colorGradientEnd)
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>((if (changed) 1 else 0).toByte(), left, top, right, bottom),
                this,
                changeQuickRedirect,
                false,
                13049
            ).isSupported) {
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        // Rebuilt only when the bounds changed, so a width change gets a new gradient. The null
        // positions spread both colors evenly, and REPEAT starts the blend over past the measured
        // width.
        if (changed) {
            // Stretch the gradient across the measured width
            paint.shader =
                LinearGradient(
                    0f,
                    0f,
                    measuredWidth.toFloat(),
                    0f,
                    mColors,
                    null,
                    Shader.TileMode.REPEAT
                )
        }
    }
}
