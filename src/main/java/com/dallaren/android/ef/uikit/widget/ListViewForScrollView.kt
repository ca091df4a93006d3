/*
 * A ListView that measures itself tall enough for all of its rows, so it can sit inside a
 * scrolling parent and show every item instead of its own scrolled window.
 */
package com.dallaren.android.ef.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListView

/**
 *  在同一个滚轴里面的ListView
 *
 */
open class ListViewForScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ListView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Int.MAX_VALUE shr 2 keeps the bound within the size bits of a MeasureSpec; with AT_MOST,
        // ListView adds up the item heights up to that bound.
        val expandSpec = View.MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2,
            View.MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
