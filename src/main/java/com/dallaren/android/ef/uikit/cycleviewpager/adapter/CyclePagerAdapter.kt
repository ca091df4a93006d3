/*
 * Lets a RecyclerView-backed pager loop by reporting two extra positions whenever there is more
 * than one real item, and by mapping every adapter position back to a real index through
 * CycleIndexUtil.getRealPosition before binding and before view-type and id lookups. Subclasses
 * supply only the real count and the binding of a real index. Each overridden method first calls
 * PatchProxy.proxy, and when that result isSupported, the proxy's result (or doing nothing)
 * replaces the method body.
 */
package com.dallaren.android.ef.uikit.cycleviewpager.adapter

import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.uikit.cycleviewpager.util.CycleIndexUtil

abstract class CyclePagerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10580)
        return if (result.isSupported) {
            result.result as Int
        } else {
            // Counts of 0 or 1 get no extra positions; for example, 3 real items give 5 adapter
            // positions.
            if (getRealItemCount() > 1)
                getRealItemCount() + 2
            else
                getRealItemCount()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!PatchProxy.proxy(arrayOf(holder, position), this, changeQuickRedirect, false, 10581).isSupported) {
            // The holder is cast to the subclass's VH, so the subclass binds by real index without
            // knowing the padded positions.
            bindRealViewHolder(
                holder as VH,
                CycleIndexUtil.getRealPosition(position, getRealItemCount())
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (!PatchProxy.proxy(arrayOf(holder, Integer.valueOf(position), payloads), this, changeQuickRedirect, false, 10582).isSupported) {
            // Passes the unmapped position; the base implementation forwards to the two-argument
            // overload above, which does the mapping, so payloads are not used.
            super.onBindViewHolder(holder as VH, position, payloads)
        }
    }

    abstract fun bindRealViewHolder(holder: VH, position: Int)

    abstract fun getRealItemCount(): Int

    override fun getItemViewType(position: Int): Int {
        val result = PatchProxy.proxy(arrayOf(Integer.valueOf(position)), this, changeQuickRedirect, false, 10583)
        return if (result.isSupported) {
            result.result as Int
        } else {
            // getRealItemViewType always returns 0, so every position shares one view type.
            getRealItemViewType(CycleIndexUtil.getRealPosition(position, getRealItemCount()))
        }
    }

    override fun getItemId(position: Int): Long {
        val result = PatchProxy.proxy(arrayOf(Integer.valueOf(position)), this, changeQuickRedirect, false, 10584)
        return if (result.isSupported) {
            result.result as Long
        } else {
            // getRealItemId always returns -1, which is RecyclerView.NO_ID.
            getRealItemId(CycleIndexUtil.getRealPosition(position, getRealItemCount()))
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun getRealItemViewType(realPosition: Int): Int {
        return 0
    }

    @Suppress("UNUSED_PARAMETER")
    private fun getRealItemId(realPosition: Int): Long {
        return -1
    }

    companion object {
        /**
         * Shared by every PatchProxy.proxy call in this class; nothing here assigns it, so it
         * stays null unless set elsewhere.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
