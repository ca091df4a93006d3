/*
 * A button whose click listeners are wrapped in ThrottledClickListener, so every click plays the
 * UI click sound and the wrapped listener runs only for clicks more than a second after the
 * previous one.
 */
package com.dallaren.android.ef.ui.sound

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExButton : AppCompatButton {
    constructor(context: Context) : super(context)

    /**
     * When inflated from XML, this constructor uses the platform borderless button style as its
     * default style instead of the usual button style.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        android.R.attr.borderlessButtonStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun setOnClickListener(l: OnClickListener?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(l),
                this,
                changeQuickRedirect,
                false,
                10305
            ).isSupported
        ) {
            return
        }
        super.setOnClickListener(ThrottledClickListener(l))
    }
}
