package com.bytedance.minddance.android.common.ui

import android.view.View
import android.view.ViewGroup

/**
 * Layout helpers shared by the list items.
 */
object GlobalConfig {

    /** Sets the view's bottom margin in pixels; a view without margin parameters is left as is. */
    @JvmStatic
    fun setMarginBottom(view: View, margin: Int) {
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.bottomMargin = margin
        view.layoutParams = lp
    }
}
