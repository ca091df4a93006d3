/*
 * Supplies a list of StartTime entries to a GridView, one cell per entry in list order. getView
 * reuses a recycled cell when it gets one and reads that cell's StartTimeViewHolder from the view
 * tag. Otherwise it inflates a new cell and stores a fresh holder in the tag. It then binds the
 * entry's text and focus flag.
 */
package com.dallaren.android.ef.coursedetail.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.R

class StartTimeAdapter(context: Context, private val startTimeList: MutableList<StartTime>) : BaseAdapter() {
    private val inflater = LayoutInflater.from(context)

    /**
     * Goes through getStartTime, so a patch on that method also changes what getItem returns.
     */
    override fun getItem(position: Int): Any {
        return getStartTime(position)
    }

    /**
     * Ids are just positions, so they follow an entry only while the list order stays the same.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2205)
        if (result.isSupported) {
            return result.result as Int
        }
        return startTimeList.size
    }

    fun getStartTime(pos: Int): StartTime {
        val result = PatchProxy.proxy(arrayOf(pos), this, changeQuickRedirect, false, 2206)
        if (result.isSupported) {
            return result.result as StartTime
        }
        return startTimeList[pos]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val result = PatchProxy.proxy(arrayOf(position, convertView, parent), this, changeQuickRedirect, false, 2207)
        if (result.isSupported) {
            return result.result as View
        }
        val view: View
        val holder: StartTimeViewHolder?
        if (convertView == null) {
            // Inflated without a parent, so the cell's root layout params from XML are not applied
            // against the grid.
            view = inflater.inflate(R.layout.ef_coursedetail_item_session_start_time, null)
            holder = StartTimeViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // If the tag holds anything other than a holder, this yields null and binding below is
            // skipped, leaving the recycled cell's old text.
            holder = convertView.tag as? StartTimeViewHolder
        }
        holder?.startTimeView?.text = startTimeList[position].getTimeStr()
        // The enabled state carries the focus flag: only the focused entry's text view is enabled,
        // so enabled/disabled styling in the cell layout marks it.
        holder?.startTimeView?.isEnabled = startTimeList[position].getFocus()
        return view
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
