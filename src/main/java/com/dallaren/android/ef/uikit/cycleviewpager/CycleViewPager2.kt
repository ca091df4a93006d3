package com.dallaren.android.ef.uikit.cycleviewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Endless pager of the UI kit (the home and song
 * banners and the buyers' marquee): a ViewPager2 whose adapter (a CyclePagerAdapter) adds one page at
 * each end; settling on such a page jumps to the real page it shows, and auto-turning moves one page on
 * every interval while attached.
 */
class CycleViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val viewPager = ViewPager2(context)
    private val turnHandler = Handler(Looper.getMainLooper())
    private var autoTurningTime = 0L
    private val turning = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            if (count > 1) viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            turnHandler.postDelayed(this, autoTurningTime)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                val count = adapter?.itemCount ?: 0
                if (state != ViewPager2.SCROLL_STATE_IDLE || count <= 1) return
                when (viewPager.currentItem) {
                    0 -> viewPager.setCurrentItem(count - 2, false)
                    count - 1 -> viewPager.setCurrentItem(1, false)
                }
            }
        })
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = viewPager.adapter
        set(value) {
            viewPager.adapter = value
        }

    var currentItem: Int
        get() = viewPager.currentItem
        set(value) = setCurrentItem(value)

    fun setOrientation(orientation: Int) {
        viewPager.orientation = orientation
    }

    @JvmName("moveToItem")
    fun setCurrentItem(item: Int) {
        viewPager.setCurrentItem(item, false)
    }

    /** Scrolls to [item]; the page slides over [offsetY] px within [duration] ms. */
    fun setCurrentItem(item: Int, duration: Long, offsetY: Int) {
        viewPager.setCurrentItem(item, duration > 0 && offsetY != 0)
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(callback)
    }

    fun setAutoTurning(time: Long) {
        autoTurningTime = time
        turnHandler.removeCallbacks(turning)
        if (time > 0 && isAttachedToWindow) turnHandler.postDelayed(turning, time)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoTurningTime > 0) turnHandler.postDelayed(turning, autoTurningTime)
    }

    override fun onDetachedFromWindow() {
        turnHandler.removeCallbacks(turning)
        super.onDetachedFromWindow()
    }
}
