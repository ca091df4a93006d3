/*
 * Lets an EpoxyRecyclerView that is already at its end be pulled further upward: the list follows
 * the finger through translationY, the footer moves down by half that amount, and lifting the
 * finger animates both back to 0. Each method first asks PatchProxy and returns its result instead
 * of running the body when it is supported.
 */
package com.ss.android.ex.ui.widget.loadmore

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.core.view.ViewCompat

import com.airbnb.epoxy.EpoxyRecyclerView
import com.bytedance.common.utility.UIHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ex.mvrx.R
import com.ss.android.ex.ui.mvrx.MvRxConfigProxy

import kotlin.math.abs

class DragRecyclerView : EpoxyRecyclerView {

    private var mScrollState = -1

    private var mLastY: Float = -1F // 之前处理的Y
    private var mDownY: Float = -1f // 手指按下时候的Y
    private var mCurrentY: Float = -1F // 当前的Y
    /**
     * Minimum upward travel from the down point, in pixels, before a pull can start.
     */
    private var mScaleTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    override fun onScrollStateChanged(state: Int) {
        mScrollState = state
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onTouchEvent(e: MotionEvent?): Boolean {

        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 13971)
        if (result.isSupported) {
            return result.result as Boolean
        }

        when (e!!.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownY = e.rawY
                mLastY = mDownY
                mCurrentY = mLastY
            }
            MotionEvent.ACTION_MOVE -> {
                mLastY = mCurrentY
                mCurrentY = e.rawY

                // A move that arrives before any ACTION_DOWN finds the initial -1 and takes the
                // current Y as the start point.
                if (mDownY < 0) {
                    mDownY = mCurrentY
                }
                // Pull up when the finger has risen more than the slop since down, this step is
                // upward, and the list cannot scroll further down. With slop 24, down at 800, last
                // 780 and current 770: 30 > 24 and 770 < 780, so the list is dragged and the event
                // consumed.
                if ((mDownY - mCurrentY > mScaleTouchSlop && mCurrentY < mLastY && !canScrollVertically(1))) {
                    handleTouchMove(true)
                    return true
                }
                // Once the list is shifted up, a downward step moves it back toward rest instead
                // of scrolling it.
                if (this.translationY < 0 && mCurrentY > mLastY) {
                    handleTouchMove(false)
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                resetTransState()
            }
        }
        return super.onTouchEvent(e)
    }

    /**
     * 重置Y轴
     */
    private fun resetTransState() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13972).isSupported) {
            return
        }
        getFooter()?.let { ViewCompat.animate(it).translationY(0F).setDuration(180).start() }
        ViewCompat.animate(this).translationY(0F).setDuration(180).start()
    }

    /**
     * 处理滑动移动
     * @param isHidden 是通过滑动变换View的.隐藏元素 true隐藏, 显示时候直接滑动view
     */
    private fun handleTouchMove(isHidden: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (isHidden) 1 else 0).toByte()), this, changeQuickRedirect, false, 13973).isSupported) {
            return
        }
        // The limit is checked before the step is applied, so one step may carry the offset past
        // MAX_TRANSLATE_Y; downward moves skip the check.
        if (isHidden && abs(translationY) > MAX_TRANSLATE_Y) {
            // 到达最大上移
            return
        } else {
            // Adds this move's delta (negative when moving up) and clamps at 0. The footer moves
            // half as far the opposite way, e.g. -40 gives the footer 20.
            translationY = (translationY + mCurrentY - mLastY).coerceAtMost(0f)
            getFooter()?.translationY = -translationY / 2
        }
    }

    private fun getFooter(): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13974)
        if (result.isSupported) {
            return result.result as View?
        }
        return findViewById(R.id.footer)
    }


    @SuppressLint("CI_ByteDanceKotlinRules_Companion_Variable_Must_Static_Final")
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val MAX_TRANSLATE_Y = UIHelper.dip2Px(MvRxConfigProxy.context, 100f)
    }

}
