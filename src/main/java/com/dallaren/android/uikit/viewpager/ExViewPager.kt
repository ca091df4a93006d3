/*
 * A ViewPager whose touch handling can be switched off at runtime through two flags, and which
 * swallows exceptions thrown while handling touches. Touches are only intercepted and consumed
 * while both flags are true. Otherwise the pager returns false, so children still receive events
 * through dispatchTouchEvent but the pages cannot be swiped. When reading the child drawing order
 * throws, it re-sorts the framework's private order list by reflection and asks again.
 */
package com.dallaren.android.uikit.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * *******
 * 可禁用/禁触ViewPager
 * *******
 **/
class ExViewPager: ViewPager {
    private val TAG = "ExViewPager"
    /**
     * Checked together with isCanTouch in both touch overrides, so clearing either flag blocks
     * swiping in the same way.
     */
    private var isCanScroll = true
    private var isCanTouch = true

    /**
     * 是否可滑动
     * @param isCanScroll 可滑动为true
     */
    @Suppress("unused")
    fun enableScroll(isCanScroll : Boolean){
        this.isCanScroll = isCanScroll
    }

    /**
     * 是否可以滑动&响应
     * @param isCanTouch 可响应为 true
     */
    @Suppress("unused")
    fun enableTouch(isCanTouch: Boolean){
        this.isCanTouch = isCanTouch
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)



    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With either flag false the event is not consumed, so it passes back up to the parent; an
        // exception from the framework is printed and also counts as not consumed.
        return if(isCanTouch && isCanScroll) try{super.onTouchEvent(event)}catch (e: Exception){e.printStackTrace();false} else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if(isCanTouch && isCanScroll)
            try{super.onInterceptTouchEvent(event)}catch (e: Exception){false} else false
    }

    /**
     * Still calls super whatever the flags are, so child views keep getting touches even while
     * swiping is disabled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try{
            super.dispatchTouchEvent(ev)
        }catch (e: Exception){
            false
        }
    }

    public override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        // 取绘制顺序出错时，若绘制顺序列表与子View数量不一致，则重新排序后再取
        return try{super.getChildDrawingOrder(childCount, i)}catch (e: Exception){
            try{
                // Reads ViewPager's private drawing-order list; a size that differs from the
                // current child count means the list no longer matches the children.
                val mDrawingOrderedChildrenField: Field = ViewPager::class.java.getDeclaredField("mDrawingOrderedChildren")
                mDrawingOrderedChildrenField.setAccessible(true)
                val mDrawingOrderedChildren = mDrawingOrderedChildrenField.get(this)
                if ((mDrawingOrderedChildren as ArrayList<*>).size != getChildCount()) {
                    val resetOrderMethod: Method = ViewPager::class.java.getDeclaredMethod("sortChildDrawingOrder")
                    resetOrderMethod.setAccessible(true)
                    resetOrderMethod.invoke(this)
                }
            } catch (e1: java.lang.Exception) {
            }
            // This retry is outside the inner try, so an exception thrown here reaches the caller.
            super.getChildDrawingOrder(childCount, i)
        }
    }
}
