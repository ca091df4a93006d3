package com.bytedance.minddance.android.common.ui

import android.view.View
import android.view.ViewGroup

/**
 * Applies a dimension to a view's start margin, e.g. to make room for a badge in front of it.
 */
object DimenHelper {

    @JvmStatic
    fun applyDimen(view: View?, px: Int) {
        view ?: return
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.marginStart = px
        view.layoutParams = lp
    }
}
