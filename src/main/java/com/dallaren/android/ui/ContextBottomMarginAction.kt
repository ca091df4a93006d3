/*
 * Adds the navigation bar height from NavigationBarHelper to the view's bottom margin when
 * invoked. It does nothing when no bar is reported, below KitKat, or when the height is not
 * positive.
 */
package com.dallaren.android.ui

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup

class ContextBottomMarginAction(private val context: Context, private val view: View) : () -> Unit {

    override fun invoke() {
        if (!NavigationBarHelper.hasNavigationBar(context)) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val navigationBarHeight: Int = NavigationBarHelper.getNavigationBarHeight(context)
            if (navigationBarHeight > 0) {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                // This adds to the current margin rather than setting it, so each invocation
                // raises the margin by another bar height.
                params.bottomMargin += navigationBarHeight
                view.requestLayout()
            }
        }
    }
}
