/*
 * Draws a row of small indicator dots for a banner, one per page, inside a LinearLayout inflated
 * from a layout resource. init(count) clears the row and rebuilds it; setSelected(position) then
 * swaps each dot's drawable and width so only the chosen dot is wide. Call init first, because
 * until the row has children setSelected returns and does nothing. Sizes are converted from dp to
 * px with the density from AppContext, not from this view's own context.
 */
package com.dallaren.android.ef.homepage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.dallaren.android.appcontext.AppConfigDelegate as AppContext
import com.dallaren.android.ef.homepage.R

class TabHomeBannerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Sizes are in dp and become px as density times dp plus 0.5, then truncated; at density 1.5 a
     * selected dot is 12.5, which becomes 12 px, and an unselected dot is 6.5, which becomes 6 px.
     */
    companion object {
        const val SELECTED_WIDTH_IN_DP = 8.0f
        const val UNSELECTED_WIDTH_IN_DP = 4.0f
        /**
         * Also in dp, and used as each dot's start margin, so the first dot is also offset from
         * the row's start.
         */
        const val MARGIN = 4.0f
        const val HEIGHT_IN_DP = 4.0f
    }

    private val layContainer: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_homepage_indicator, this)
        layContainer = findViewById(R.id.layContainer)
    }

    /**
     * Each dot starts at the selected width; setSelected later narrows every dot except the chosen
     * one.
     */
    private fun createIndicatorView(position: Int): View = ImageView(context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(
            (AppContext.context.resources.displayMetrics.density * SELECTED_WIDTH_IN_DP + 0.5f).toInt(),
            (AppContext.context.resources.displayMetrics.density * HEIGHT_IN_DP + 0.5f).toInt()
        ).apply {
            marginStart = (AppContext.context.resources.displayMetrics.density * MARGIN + 0.5f).toInt()
        }
    }

    /**
     * Removing all views first means repeated calls never pile up dots; a count of zero or less
     * leaves the row empty.
     */
    fun init(count: Int) {
        layContainer.removeAllViews()
        for (i in 0 until count) {
            layContainer.addView(createIndicatorView(i).apply {
                isSelected = false
            })
        }
    }

    /**
     * Positions outside the current children, including any call made before init, are ignored and
     * keep the current look.
     */
    fun setSelected(position: Int) {
        if (position < 0 || position >= layContainer.childCount) {
            return
        }

        for (i in 0 until layContainer.childCount) {
            val selected = position == i
            (layContainer.getChildAt(i) as ImageView).apply {
                setImageResource(if (selected) R.drawable.ic_homepage_banner_selected else R.drawable.ic_homepage_banner_unselected)
                if (selected) {
                    layoutParams.width = (AppContext.context.resources.displayMetrics.density * SELECTED_WIDTH_IN_DP + 0.5f).toInt()
                } else {
                    layoutParams.width = (AppContext.context.resources.displayMetrics.density * UNSELECTED_WIDTH_IN_DP + 0.5f).toInt()
                }
            }
        }
    }
}
