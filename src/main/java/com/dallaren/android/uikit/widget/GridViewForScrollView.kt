/*
 * A GridView that lays out at the full height of all its rows, so it can sit inside a scrolling
 * parent without scrolling itself.
 */
package com.dallaren.android.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class GridViewForScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    GridView(context, attrs, defStyleAttr) {
    // 重写 onMeasure 方法，设置 MeasureSpec.AT_MOST
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(widthMeasureSpec, heightMeasureSpec),
                this,
                changeQuickRedirect,
                false,
                13052
            ).isSupported) {
            return
        }
        // MeasureSpec keeps the mode in its top two bits, so MAX_VALUE shifted right by 2 is the
        // largest size it can hold. With AT_MOST the grid takes as much height as its rows need,
        // while the width spec passes through unchanged.
        val expandSpec = MeasureSpec.makeMeasureSpec(
            Integer.MAX_VALUE shr 2,
            MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
