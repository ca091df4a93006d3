package com.dallaren.android.ui.widget.dialog

import android.view.View
import android.view.WindowInsets
import com.dallaren.android.ui.ScreenUtils
import com.dallaren.android.ui.view.setPaddingBottom
import java.util.WeakHashMap

object BottomInsetsListener : View.OnApplyWindowInsetsListener {

    private val originalPaddingBottom = WeakHashMap<View, Int>()

    override fun onApplyWindowInsets(view: View?, windowInsets: WindowInsets?): WindowInsets? {
        if (windowInsets == null) {
            return windowInsets
        }
        val navigationBarHeight = ScreenUtils.getNavigationBarHeight()
        val bottomInset = windowInsets.systemWindowInsetBottom
        // Padding is added only when the bottom inset equals the navigation bar height. It is
        // added to the view's original padding rather than set.
        if (bottomInset == navigationBarHeight) {
            val basePadding = originalPaddingBottom.getOrPut(view!!) { view.paddingBottom }
            view.setPaddingBottom(basePadding + bottomInset)
            view.requestLayout()
        }
        // The insets are returned unconsumed.
        return windowInsets
    }

}
