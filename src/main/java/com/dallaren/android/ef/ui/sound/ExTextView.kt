/*
 * A text view, open for subclassing, that wraps each click listener in ThrottledClickListener, so
 * subclasses inherit the click sound and the one-second click throttle unless they override
 * setOnClickListener again.
 */
package com.dallaren.android.ef.ui.sound

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class ExTextView : AppCompatTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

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
                10314
            ).isSupported
        ) {
            return
        }
        // Rapid repeated taps keep pushing lastTime forward, so a run of clicks each under a
        // second apart forwards only the first one.
        super.setOnClickListener(ThrottledClickListener(l))
    }
}
