/*
 * An image view that routes each click listener through ThrottledClickListener, which adds the UI
 * click sound and a one-second gap between forwarded clicks.
 */
package com.dallaren.android.ef.ui.sound

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExImageView : AppCompatImageView {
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
                10308
            ).isSupported
        ) {
            return
        }
        // The wrapper is non-null even when l is null, so the view still becomes clickable and a
        // tap still plays the click sound.
        super.setOnClickListener(ThrottledClickListener(l))
    }
}
