/*
 * Draws a row of white rounded bars that marks the current banner page. The constructor inflates a
 * layout and keeps its container, init(count) fills it with bars, and setSelected(index) sizes and
 * fades them. Call setSelected after init, because new bars start at 0 by 0 pixels and stay
 * invisible until then.
 */
package com.dallaren.android.ef.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.common.ui.R
import com.dallaren.android.ui.widget.RoundView

// Converts a dp value to pixels, rounded to the nearest pixel.
private val Float.dp: Int
    get() = (AppContextHolder.context.resources.displayMetrics.density * this + 0.5f).toInt()

class BannerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val layContainer: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.ef_common_ui_layout_banner_indicator, this)
        layContainer = findViewById(R.id.layContainer)
    }

    // Each bar gets a 4dp start margin, a white fill and a 2dp corner radius, which is half the
    // 4dp height, so the bar ends come out round.
    private fun createIndicatorView(): View {
        val indicatorView = RoundView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                0, 0
            ).apply {
                marginStart = MARGIN.dp
            }
            setBackgroundColor(Color.WHITE)
            setRadius(AppContextHolder.context.resources.displayMetrics.density * RADIUS)
        }
        return indicatorView
    }

    fun init(count: Int) {
        // Clearing first makes repeated calls replace the bars rather than add to them, and a
        // count of zero or less leaves the row empty.
        layContainer.removeAllViews()
        for (i in 0 until count) {
            layContainer.addView(createIndicatorView())
        }
    }

    fun setSelected(index: Int) {
        val count = layContainer.childCount
        // An index outside the current bar range returns without touching any bar, so the previous
        // selection stays shown.
        if (index in 0 until count) {
            for (i in 0 until layContainer.childCount) {
                val isSelected = index == i
                val childView = layContainer.getChildAt(i)
                val param = childView.layoutParams
                if (isSelected) {
                    // At density 2.0, 8dp becomes (2*8+0.5).toInt() = 16px for the selected bar,
                    // and the other bars get 8px.
                    param.width = SELECTED_WIDTH_IN_DP.dp
                    childView.alpha = 0.9f
                } else {
                    param.width = UNSELECTED_WIDTH_IN_DP.dp
                    childView.alpha = 0.4f
                }
                param.height = HEIGHT_IN_DP.dp
                childView.layoutParams = param
            }
        }
    }

    companion object {
        private const val SELECTED_WIDTH_IN_DP = 8f
        private const val UNSELECTED_WIDTH_IN_DP = 4f
        private const val HEIGHT_IN_DP = 4f
        private const val MARGIN = 4f
        private const val RADIUS = 2f
    }
}
