/*
 * A horizontal gallery that shows a list of items as 800‑pixel pages in a FrameLayout.
 * Neighbouring pages stay visible because clipping is turned off, and a transformer scales and
 * fades them. updateData repeats short lists until there are at least five entries, inflates one
 * view per entry and starts a self-reposting runnable that moves forward one page every four
 * seconds. It also swaps in a slower scroller by reflection. The adapter reuses those views for an
 * Int.MAX_VALUE page count by taking the page position modulo the view count.
 */
package com.dallaren.android.uikit.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field

class ExViewPagerGallery<T>: FrameLayout {
    private var mViewPager: ViewPager? = null
    private val mDataList: MutableList<T> = mutableListOf()
    private var mAdapter: GalleryAdapter<T>? = null
    private var mCircle = true
    private val duration = 4000L
    /**
     * Posted on the ViewPager, so removeCallbacks on that same view is what cancels it.
     */
    private val runnable = AutoScrollRunnable()
    private var mScroller: ScrollSpeedScroller? = null
    private var onItemViewAction: OnItemViewAction<T>? = null

    constructor(context: Context): super(context){
        init(context)
    }


    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        init(context)
    }

    /**
     * 初始化 ViewPager
     */
    private fun init(context: Context){
        clipChildren = false
        // The pager is narrower than this layout and centred; with clipChildren false on both,
        // pages to either side draw in the outer area.
        mViewPager = ViewPager(context).also {
            val layoutParams = LayoutParams(MAX_VP_WIDTH, LayoutParams.MATCH_PARENT)
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            addView(it, layoutParams)
            mAdapter = GalleryAdapter(context)
            it.adapter = mAdapter
            it.pageMargin = 84
            it.offscreenPageLimit = 2
            val scaleAlphaPageTransformer = ScaleAlphaPageTransformer()
            scaleAlphaPageTransformer.setAlphaRange(true,0.40f, 1f)
            scaleAlphaPageTransformer.setScaleRange(true,0.90f, 1f)
            it.setPageTransformer(true, scaleAlphaPageTransformer)
            it.clipChildren = false
            it.clipToPadding = false
        }
        // Forwards touches that land on the frame outside the narrow pager, so swipes on the
        // visible side pages move it too.
        setOnTouchListener { v, event ->
            mViewPager?.dispatchTouchEvent(event)?:false
        }
    }

    /**
     * 刷新显示
     */
    fun notifyDataSetChanged(){
        mAdapter?.notifyDataSetChanged()
    }


    /**
     * 更新数据
     * @param [dataList] 数据列表
     * @param [layoutId] 数据显示布局id
     */
    fun updateData(dataList: List<T>, @LayoutRes layoutId: Int){
        // An empty list returns before clear(), so the previous items stay on screen.
        val size = dataList.size
        if (size <= 0) return
        mAdapter?.clear()
        // Repeats short lists so the loop has enough distinct views: 1 item becomes 6 entries, 2
        // become 6, 3 become 6, 4 become 8; five or more are used once.
        when(size){
            1 -> {
                mDataList.addAll(dataList)
                mDataList.addAll(dataList)
                mDataList.addAll(dataList)
                mDataList.addAll(dataList)
                mDataList.addAll(dataList)
                mDataList.addAll(dataList)
            }
            in 2..2 -> {
                mDataList.addAll(dataList)
                mDataList.addAll(dataList)
                mDataList.addAll(dataList)
            }
            in 3..4 -> {
                mDataList.addAll(dataList)
                mDataList.addAll(dataList)
            }
            else -> {
                mDataList.addAll(dataList)
            }
        }
        // Every branch above leaves at least five entries, so this is true whenever the method
        // gets this far.
        mCircle = mDataList.size >= 5
        mAdapter?.populateItems(layoutId, mCircle)
        if (mCircle) {
            // Removing first keeps repeated updateData calls from stacking several auto-scroll
            // loops.
            mViewPager?.removeCallbacks(runnable)
            // Jumps ten pages ahead with animation, so there are earlier pages to swipe back to.
            mViewPager?.setCurrentItem((mViewPager?.currentItem ?: 0) + 10, true)
            mViewPager?.postDelayed(runnable, duration)
            checkScrollSpeed()
        }
    }

    private fun checkScrollSpeed(){
        try {
            val viewPagerClazz: Class<*> = ViewPager::class.java
            // Replaces ViewPager's private scroller with a ScrollSpeedScroller passed 1200, which
            // paces both the jump and the auto-scroll; if reflection fails the default scroller
            // stays.
            val scrollerField: Field = viewPagerClazz.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scrollerField.declaringClass

            mScroller = ScrollSpeedScroller(mViewPager?.context)
            scrollerField[mViewPager] = mScroller
            mScroller?.setDuration(1200)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun resetScrollSpeed(){
        mScroller?.setDuration(500)
    }

    private inner class AutoScrollRunnable : Runnable {
        override fun run() {
            // Moves forward one page, then re-posts itself, giving one step every `duration`
            // milliseconds until its callbacks are removed.
            mViewPager?.setCurrentItem((mViewPager?.currentItem ?: 0) + 1, true)
            mViewPager?.removeCallbacks(this)
            mViewPager?.postDelayed(this, duration)
        }
    }

    inner class GalleryAdapter<T>(private val context: Context): PagerAdapter() {
        @LayoutRes
        private var layoutId = 0
        private var circular: Boolean = true // 是否循环播放
        private val itemViews: MutableList<View> = mutableListOf()
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * In circular mode a non-empty list reports Int.MAX_VALUE pages, so the pager never
         * reaches an end; positions are mapped back onto the real entries in instantiateItem.
         */
        override fun getCount(): Int {
            return if (circular) {
                if (mDataList.size > 0) {
                    Int.MAX_VALUE
                } else {
                    0
                }
            } else {
                mDataList.size
            }
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged re-instantiate every page rather than keep old
         * ones.
         */
        override fun getItemPosition(any: Any): Int {
            // 刷新数据时让所有条目重新创建
            return POSITION_NONE
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // 条目视图会被复用，这里不移除
        }

        /**
         * For example, with 6 views, position 13 gives index 13 % 6 = 1; the data entry uses the
         * same index because populateItems inflates exactly one view per entry.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var index = position
            if (circular) {
                index %= itemViews.size
                if (index < 0) {
                    index += itemViews.size
                }
                (itemViews[index].parent as ViewGroup?)?.removeView(itemViews[index])
                container.addView(itemViews[index])
            } else {
                container.addView(itemViews[position])
            }
            // The listener receives the raw pager position, which can be far larger than the list
            // size, together with the item at the wrapped index.
            onItemViewAction?.onItemShown(itemViews[index], position, mDataList[index])

            // The click listener is replaced on every instantiation, so it always reports the most
            // recent position for this view.
            itemViews[index].setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onItemViewAction?.onItemClicked(itemViews[index], position, mDataList[index])
                }
            })
            return itemViews[index]

        }


        /**
         * Clears the outer class's shared list as well as this adapter's views, so it must run
         * before updateData appends the new entries.
         */
        fun clear() {
            mDataList.clear()
            itemViews.clear()
            mViewPager?.removeAllViews()
        }

        fun populateItems(@LayoutRes layoutId: Int, circular: Boolean) {
            this.circular = circular
            this.layoutId = layoutId
            itemViews.clear()
            for (item in mDataList) {
                // Inflating with a null parent means the layout's root LayoutParams are not
                // applied.
                val itemView = LayoutInflater.from(context).inflate(this.layoutId, null, false)
                itemViews.add(itemView)
            }
            notifyDataSetChanged()
        }

    }


    /**
     * Item 点击监听
     */
    interface OnItemViewAction<T>{
        fun onItemShown(view: View, position: Int, item: T)
        fun onItemClicked(view: View, position: Int, item: T)
    }

    fun setOnItemViewAction(action: OnItemViewAction<T>){
        this.onItemViewAction = action
    }

    companion object{
        private var MAX_VP_WIDTH = 800
    }
}
