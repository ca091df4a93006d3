/*
 * Empty-state view that places its llEmptyContent block so the block's middle sits at 45% of the
 * screen height. The base class first hides the view and waits for the next pre-draw, then calls
 * onHandlerMarginTop here, which sets the margin and shows the view.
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

open class CommonEmptyView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonMarginTopView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "CommonEmptyView"
    }

    override fun getLayoutId(): Int {
        LogDelegator.i(TAG, "$this.getLayoutId 19: ")
        return R.layout.layout_ui_empty_view_common
    }

    /**
     * Called once per attach by the base pre-draw listener. Example: screen height 2000, content
     * height 401, parent Y 300 and translation 100 give 900 - 200 - 300 + 100 = 500, because
     * height / 2 is integer division.
     */
    override fun onHandlerMarginTop(topLocationYInScreen: Int, canDisappearViewHeight: Float) {
        val layoutParams = findViewById<LinearLayout>(R.id.llEmptyContent)?.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            LogDelegator.i(
                TAG,
                "$this.doOnPreDraw 48: ${findViewById<LinearLayout>(R.id.llEmptyContent).height}" + " , $canDisappearViewHeight"
            )
            layoutParams.topMargin =
                (ScreenUtils.getScreenHeight(context) * 0.45 -
                        findViewById<LinearLayout>(R.id.llEmptyContent).height / 2 -
                        topLocationYInScreen +
                        canDisappearViewHeight).toInt()
            LogDelegator.i(
                TAG,
                "$this.doOnPreDraw 51: " + layoutParams.topMargin
            )
            // The flag is set before super.setVisibility, so the base override forwards VISIBLE
            // straight to FrameLayout instead of taking its deferred path.
            onResetTopMarginSuccess = true
            super.setVisibility(View.VISIBLE)
        }
    }
}
