/*
 * Loading view that centers llLoadingContent by the same rule as the empty view: the block's
 * middle lands at 45% of the screen height, adjusted for the parent's position and any
 * refresh-layout offset passed in by the base class.
 */
package com.selrirex.android.standard.ui.modelview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.minddance.android.common.util.ScreenUtils
import com.selrirex.android.standard.ui.R
import com.dallaren.android.log.LogDelegator

open class CommonLoadingView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonMarginTopView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "CommonLoadingView"
    }

    override fun getLayoutId(): Int {
        LogDelegator.i(TAG, "$this.getLayoutId 19: ")
        return R.layout.layout_ui_loading_view_common
    }

    override fun onHandlerMarginTop(topLocationYInScreen: Int, canDisappearViewHeight: Float) {
        val layoutParams = findViewById<LinearLayout>(R.id.llLoadingContent)?.layoutParams
        // Only FrameLayout params hold a topMargin here; with any other params nothing changes and
        // onResetTopMarginSuccess stays false.
        if (layoutParams is FrameLayout.LayoutParams) {
            LogDelegator.i(
                TAG,
                "$context $this.doOnPreDraw 48: ${findViewById<LinearLayout>(R.id.llLoadingContent).height}"
            )
            // The parent's Y is subtracted because the margin is measured inside the parent, and
            // the offset is added, so 100 px of translation raises the margin by 100.
            layoutParams.topMargin =
                (ScreenUtils.getScreenHeight(context) * 0.45 -
                        findViewById<LinearLayout>(R.id.llLoadingContent).height / 2 -
                        topLocationYInScreen +
                        canDisappearViewHeight).toInt()
            LogDelegator.i(
                TAG,
                "$context $this.doOnPreDraw 51: ${layoutParams.topMargin}"
            )
            // Must come first so the overridden setVisibility below passes VISIBLE through rather
            // than intercepting it.
            onResetTopMarginSuccess = true
            super.setVisibility(View.VISIBLE)
        }
    }
}
