/*
 * Sizes each child as it attaches so that numViewsToShowOnScreen items, plus the spacing between
 * them, fill the carousel's inner width when it scrolls horizontally or its inner height
 * otherwise; snapping is disabled.
 */
package com.ss.android.ex.ui.widget.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.Carousel
import com.ss.android.ex.mvrx.R

/**
 * 轮播组件封装，按可见数量与分割线间距计算 item 尺寸
 */


class ExCarousel  @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr)  {

    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? {
        // 返回 null，不使用 SnapHelper
        return null
    }

    /**
     * 按可见数量计算子 View 的宽度（横向）或高度（纵向）
     */
    override fun onChildAttachedToWindow(child: View) {
        val layoutParams = child.layoutParams
        // 记录子 View 的初始宽度
        child.setTag(R.id.epoxy_recycler_view_child_initial_size_id, layoutParams?.width)
        val dividerSize = spacingDecorator.pxBetweenItems
        // Gaps sit only between visible items, so 3 views with 10px spacing give 20px; the count
        // is truncated, so 2.5 views give one gap.
        val dividerSpaceTotal = if (dividerSize > 0) dividerSize * (numViewsToShowOnScreen - 1).toInt() else 0
        // A missing layout manager is treated as vertical.
        val isHorizontal = layoutManager?.canScrollHorizontally() == true
        val spaceForChildren = if (isHorizontal) getSpaceForChildren() else getTotalHeightPx(this) - paddingTop - paddingBottom
        // Example: 1000px of space, 20px of gaps and 3 views give (1000-20)/3 = 326.67, truncated
        // to 326px.
        val itemSize =  ((spaceForChildren - dividerSpaceTotal) / numViewsToShowOnScreen).toInt()
        if (isHorizontal) {
            layoutParams?.width = itemSize
        } else {
            layoutParams?.height = itemSize
        }
    }

    private fun getSpaceForChildren(): Int {
        return getTotalWidthPx(this) - paddingLeft - paddingRight
    }

    private fun getTotalWidthPx(view: View): Int {
        // Falls back from the laid-out size to the measured size to the screen size, so a value
        // exists before the carousel has been laid out.
        return when {
            view.width > 0 -> view.width
            view.measuredWidth > 0 -> view.measuredWidth
            else -> view.context.resources.displayMetrics.widthPixels
        }
    }

    private fun getTotalHeightPx(view: View): Int {
        return when {
            view.height > 0 -> view.height
            view.measuredHeight > 0 -> view.measuredHeight
            else -> view.context.resources.displayMetrics.heightPixels
        }
    }

}
