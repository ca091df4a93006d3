/*
 * Network-error view that centers its lytNetError block at 45% of the screen height through the
 * base class's hide, measure and show cycle, and skips its log calls when running in the layout
 * editor.
 */
package com.selrirex.android.standard.ui.modelview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.minddance.android.common.util.ScreenUtils
import com.selrirex.android.standard.ui.R
import com.dallaren.android.log.LogDelegator

/**
 * 默认居中页面，上方有view会消失的居中页面。
 */
open class CommonNetErrorView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CommonMarginTopView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "CommonNetErrorView"
    }

    override fun getLayoutId(): Int {
        LogDelegator.i(TAG, "$this.getLayoutId 19: ")
        return R.layout.layout_ui_error_view_common
    }


    /**
     * Worked case: screen height 1800, block height 600, parent Y 200 and no translation give 810
     * - 300 - 200 + 0 = 310. A negative result is kept as it is, since nothing clamps it.
     */
    override fun onHandlerMarginTop(topLocationYInScreen: Int, canDisappearViewHeight: Float) {
        val layoutParams = findViewById<ConstraintLayout>(R.id.lytNetError)?.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
            if (!isInEditMode) {
                LogDelegator.i(
                    TAG,
                    "$this.doOnPreDraw 48: ${findViewById<ConstraintLayout>(R.id.lytNetError).height}"
                )
            }
            layoutParams.topMargin =
                (ScreenUtils.getScreenHeight(context) * 0.45 -
                        findViewById<ConstraintLayout>(R.id.lytNetError).height / 2 -
                        topLocationYInScreen +
                        canDisappearViewHeight).toInt()
            if (!isInEditMode) {
                LogDelegator.i(
                    TAG,
                    "$this.doOnPreDraw 51: " + "${layoutParams.topMargin}"
                )
            }
            // Must precede super.setVisibility; while the flag is still false, the base override
            // would not forward VISIBLE to FrameLayout.
            onResetTopMarginSuccess = true
            super.setVisibility(View.VISIBLE)
        }
    }
}
