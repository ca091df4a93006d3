/*
 * A plain View whose setOnClickListener always passes the superclass a ClickListenerWrapper around
 * the given listener, a null listener included, unless a patch takes the call first.
 */
package com.dallaren.android.ef.ui.sound

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setOnClickListener(l: OnClickListener?) {
        if (PatchProxy.proxy(arrayOf(l), this, changeQuickRedirect, false, 9682).isSupported) {
            return
        }
        super.setOnClickListener(
            ClickListenerWrapper(
                l
            )
        )
    }

    companion object {
        /**
         * Patch hook used by the PatchProxy check; it is null unless set from outside.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
