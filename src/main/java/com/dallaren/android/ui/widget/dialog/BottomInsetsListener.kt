package com.dallaren.android.ui.widget.dialog

import android.view.View
import android.view.WindowInsets
import com.dallaren.android.ui.ScreenUtils
import com.dallaren.android.ui.view.setPaddingBottom

object BottomInsetsListener : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View?, windowInsets: WindowInsets?): WindowInsets? {
        if (windowInsets == null) {
            return windowInsets
        }
        val navigationBarHeight = ScreenUtils.getNavigationBarHeight()
        val bottomInset = windowInsets.systemWindowInsetBottom
        // Padding is added only when the bottom inset equals the navigation bar height. It is
        // added to the current padding rather than set.
        if (bottomInset == navigationBarHeight) {
            view!!.setPaddingBottom(view.paddingBottom + bottomInset)
            view.requestLayout()
        }
        // The insets are returned unconsumed.
        return windowInsets
    }

}
