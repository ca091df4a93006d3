/*
 * A ViewPager subclass whose paging gestures can be switched off with two flags, and which
 * swallows exceptions thrown during touch handling. When either flag is false,
 * onInterceptTouchEvent and onTouchEvent both return false without calling the base class. The
 * pager then neither takes a gesture from its children nor consumes one itself, so events go to
 * the children or back up to the parent. getChildDrawingOrder retries once after using reflection
 * to force the base class to rebuild its ordered child list, but only when that list's size no
 * longer matches the child count.
 */
package com.dallaren.android.ef.uikit.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field

/**
 * Description : 支持禁止Touch事件
 */
class ExViewPager : ViewPager {
    private val TAG = "ExViewPager"
    //enableTouch 禁止ViewPager以及嵌套的子View滑动、touch


    private var isCanScroll = true //滑动
    private var isCanTouch = true //touch


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun enableScroll(isCanScroll: Boolean) {
        this.isCanScroll = isCanScroll
    }

    fun enableTouch(isCanTouch: Boolean) {
        this.isCanTouch = isCanTouch
    }


    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        var result = false
        // Both flags must be true; enableScroll(false) and enableTouch(false) have the same effect
        // here.
        if (isCanTouch && isCanScroll) {
            // An exception from the base handler is printed and the event is reported as not
            // consumed.
            try {
                result = super.onTouchEvent(ev)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //如果 !isCanTouch ,supper不去走touch、scroll流程，但是事件向上传递
        return result
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var result = false
        //如果 !isCanTouch ，inSuper不去走touch、scroll流程，但是事件向上传递
        if (isCanTouch && isCanScroll) {
            try {
                result = super.onInterceptTouchEvent(ev)
            } catch (e: Exception) {
            }
        }
        return result
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var result = false
        // Any exception during dispatch is dropped and reported as unhandled.
        try {
            result = super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
        }
        return result
    }


    override fun getChildDrawingOrder(childCount: Int, index: Int): Int {
        try {
            return super.getChildDrawingOrder(childCount, index)
        } catch (e: Exception) {
            // 子View列表与排序列表不一致时，通过反射重新排序后再取
            try {
                val f: Field
                f = ViewPager::class.java.getDeclaredField("mDrawingOrderedChildren")
                f.isAccessible = true
                val o = f[this]
                // The sort is forced only when the cached list size differs from getChildCount();
                // reflection failures are ignored.
                if ((o as ArrayList<*>).size != getChildCount()) {
                    val sortmethod =
                        ViewPager::class.java.getDeclaredMethod("sortChildDrawingOrder")
                    sortmethod.isAccessible = true
                    sortmethod.invoke(this)
                }
            } catch (ex: Exception) {
            }
            // This retry is not guarded, so a second failure propagates to the caller.
            return super.getChildDrawingOrder(childCount, index)
        }
    }
}
