/*
 * Makes a ViewPager page vertically by letting the stock horizontal logic run on swapped touch
 * coordinates. swapXY converts a vertical drag into the horizontal distance the base class
 * measures, keeping its position proportional across the two axes. The page transformer cancels
 * each page's horizontal slide and moves it vertically by the same fraction instead. Over-scroll
 * effects are disabled.
 */
package com.dallaren.android.uikit.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

//将ViewPager改为纵向，因此重写onInterceptTouchEvent和onTouchEvent，这两个事件分别決定子控件是否拦截处理以及自身是否响应点击事件的处理，另外还需要设置PageTransformer对VerticalViewPager子控件的视觉效果进行处理.
class VerticalViewPager : ViewPager {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    private class VerticalPageTransformer : ViewPager.PageTransformer {
        /**
         * For position 0.5 on a 400×800 page, translationX = -200 undoes the sideways offset and
         * translationY = 400 shifts it half a page down; pages beyond one page away are hidden.
         */
        override fun transformPage(view: View, position: Float) {
            if (position < -1) {
                view.alpha = 0f
            } else if (position <= 1) {
                view.alpha = 1f
                view.translationX = view.width * -position
                view.translationY = position * view.height
            } else {
                view.alpha = 0f
            }
        }
    }

    /**
     * The event is changed in place. In a 400×800 view, (100, 400) becomes (200, 200), and
     * swapping again returns it to (100, 400).
     */
    private fun swapXY(ev: MotionEvent): MotionEvent {
        val xWidth = width.toFloat()
        val yWidth = height.toFloat()
        val swappedX = ev.y / yWidth * xWidth
        val swappedY = ev.x / xWidth * yWidth
        ev.setLocation(swappedX, swappedY)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        swapXY(ev) // return touch coordinates to original reference frame for any child views
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The swapped event is handed on without being swapped back.
        return super.onTouchEvent(swapXY(ev))
    }

}
