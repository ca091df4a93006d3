package com.dallaren.android.ef.homepage.view.cycleviewpager.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dallaren.android.ef.uikit.cycleviewpager.util.CycleIndexUtil as CycleUtils

abstract class CyclePagerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract fun getRealItemCount(): Int

    abstract fun bindItem(realHolder: VH, realPosition: Int)

    /**
     * This is not open, so every position reports view type 0.
     */
    fun getRealItemViewType(realPosition: Int): Int = 0

    /**
     * This is not open, so every item reports NO_ID.
     */
    fun getRealItemId(realPosition: Int): Long = RecyclerView.NO_ID

    // With more than one real item, one extra item is added at each end
    override fun getItemCount(): Int {
        // For example, 3 real items give 5 adapter positions, while 0 or 1 items get no padding.
        return if (getRealItemCount() > 1) {
            getRealItemCount() + 2
        } else {
            getRealItemCount()
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Adapter positions include the padding items, so they are mapped to a real index before
        // binding.
        bindItem(holder, CycleUtils.getRealPosition(position, getRealItemCount()))
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(
            holder, position, payloads
        )
    }

    override fun getItemViewType(position: Int): Int {
        return getRealItemViewType(CycleUtils.getRealPosition(position, getRealItemCount()))
    }

    override fun getItemId(position: Int): Long {
        return getRealItemId(CycleUtils.getRealPosition(position, getRealItemCount()))
    }
}
