/*
 * Grows a view's bottom margin by ScreenUtils.getNavigationBarHeight when NavigationBarHelper
 * reports a bar for its context. A zero height, as when the dimen is missing, leaves the margin
 * untouched.
 */
package com.dallaren.android.ui

import android.view.View
import android.view.ViewGroup

class ViewBottomMarginAction(private val view: View) : () -> Unit {
    override fun invoke() {
        if (NavigationBarHelper.hasNavigationBar(view.context)) {
            val navigationBarHeight = ScreenUtils.getNavigationBarHeight()
            if (navigationBarHeight > 0) {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin += navigationBarHeight
                view.requestLayout()
            }
        }
    }
}
