package com.bytedance.minddance.android.common.ui

import android.view.View

/**
 * Soft keyboard helpers.
 */
object KeyboardUtils {

    /** Focuses the view and shows the keyboard for it. */
    @JvmStatic
    fun showSoftInput(view: View) = AppContextHolder.showSoftInput(view)

    @JvmStatic
    fun hideSoftInput(view: View) = AppContextHolder.hideSoftInput(view)
}
