/*
 * Base adapter for a looping pager. Subclasses give the page count and bind pages by their real
 * index. When there are two or more pages, the adapter adds a wrap-around copy at each end. Every
 * adapter position used for binding, view type or item id is first mapped to a page index through
 * CyclePositionUtils.getRealPosition.
 */
package com.dallaren.android.uikit.cycleviewpager.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dallaren.android.uikit.cycleviewpager.utils.CyclePositionUtils

abstract class CyclePagerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // 第0个位置是最后一页,第pageCount+1个位置是第一页
        // [0,pageCount+1] 有pageCount+2种取值
        // pageCount为0时,CyclePagerAdapter是一个空的适配器
        return when {
            // Example: 3 pages give 5 items. A single page gives 1 item, so it gets no wrap copies
            // and cannot loop.
            getPageCount() > 1 -> getPageCount() + 2
            else -> getPageCount()
        }
    }

    /**
     * pageCount = 3
     * // [0, pageCount+1]
     *  0 1 2
     *  0 1 2 3 4
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindPageViewHolder(holder as VH, CyclePositionUtils.getRealPosition(position, getPageCount()))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The default payload overload calls the two-argument onBindViewHolder above, so partial
        // rebinds also go through the position mapping.
        super.onBindViewHolder(holder as VH, position, payloads)
    }

    override fun getItemViewType(position: Int): Int {
        return getPageViewType(CyclePositionUtils.getRealPosition(position, getPageCount()))
    }

    override fun getItemId(position: Int): Long {
        return getPageItemId(CyclePositionUtils.getRealPosition(position, getPageCount()))
    }

    /**
     * All pages return view type 0, so one kind of ViewHolder serves every page.
     */
    private fun getPageViewType(position: Int): Int {
        return 0
    }

    private fun getPageItemId(position: Int): Long {
        // -1 equals RecyclerView.NO_ID, so pages report no stable ids.
        return -1L
    }

    abstract fun getPageCount(): Int

    abstract fun bindPageViewHolder(holder: VH?, position: Int)
}
