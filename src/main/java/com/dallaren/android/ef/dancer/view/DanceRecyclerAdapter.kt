/*
 * Backs the dance list by wrapping each UserDanceInfo in a SelectableDanceInfo that carries a
 * selection flag. On update it marks the entry matching the given id. Rows show either a 1-based
 * number or a note icon depending on that flag. Tapping an unselected row reports it through the
 * constructor callback, moves the selected flag to that row and refreshes only the rows whose
 * state changed.
 */
package com.dallaren.android.ef.dancer.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.setGoneIf
import com.bytedance.minddance.android.common.ui.setVisibleIf
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ui.view.setDelayedClickListener

class DanceRecyclerAdapter(private val clickResult: (Pb_EfApiCommon.UserDanceInfo?) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rebuilt in place by updateDanceList and mutated by row clicks; updateDanceList marks at most
     * one item, and each click clears the first selected item before marking the tapped one.
     */
    private var danceItems: MutableList<SelectableDanceInfo> = mutableListOf()

    // 更新动画列表数据
    fun updateDanceList(
        newDanceInfoList: List<Pb_EfApiCommon.UserDanceInfo>?,
        seletedDanceId: Long
    ) {
        danceItems.clear()
        newDanceInfoList?.forEach {
            danceItems.add(SelectableDanceInfo(it, false))
        }

        // 找出选中的动画
        danceItems.find { it.userDanceInfo?.danceDetail?.danceId == seletedDanceId }?.run {
            // Only the first item whose danceId equals seletedDanceId is marked; if none matches,
            // no row starts selected.
            isSelected = true
        }
        // A full refresh is used because every row's content and numbering may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DanceItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ef_dancer_impl_item_dance_list, parent, false)
        return DanceItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return danceItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DanceItemViewHolder.
        holder as DanceItemViewHolder
        holder.bind(danceItems[position], position, clickResult)
    }

    inner class DanceItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val layoutItem: View = itemView.findViewById(R.id.layDanceItem)
        private val numberText: TextView = itemView.findViewById(R.id.tvNum)
        private val noteIcon: ImageView = itemView.findViewById(R.id.ivNote)
        private val nameText: TextView = itemView.findViewById(R.id.tvDanceName)

        fun bind(
            danceDetailWrapper: SelectableDanceInfo,
            position: Int,
            clickResult: (Pb_EfApiCommon.UserDanceInfo?) -> Unit
        ) {
            nameText.text = danceDetailWrapper.userDanceInfo?.danceDetail?.name
            nameText.isSelected = danceDetailWrapper.isSelected

            // Control visibility of numberText and noteIcon
            numberText.setGoneIf(danceDetailWrapper.isSelected)
            // A selected row swaps its number for the note icon; unselected rows show position +
            // 1, so position 0 reads "1".
            noteIcon.setVisibleIf(danceDetailWrapper.isSelected)

            // Adjust numbering based on DanceDetail index in the list
            numberText.text = (position + 1).toString()

            // Handle click on the item
            layoutItem.setDelayedClickListener {
                // Taps on the row that is already selected do nothing; the callback runs before
                // any flags change.
                if (!danceDetailWrapper.isSelected) {
                    clickResult(danceDetailWrapper.userDanceInfo)
                    // Unselect the previously selected item
                    var previousSelectedPosition: Int = 0
                    // The labelled run lets the return end the scan at the first selected item; if
                    // none is selected, previousSelectedPosition stays 0, so row 0 is also
                    // refreshed when another row is tapped.
                    run findSelected@{
                        danceItems.forEachIndexed { index, item ->
                            if (item.isSelected) {
                                item.isSelected = false
                                previousSelectedPosition = index
                                return@findSelected
                            }
                        }
                    }
                    danceItems[position].isSelected = true
                    notifyItemChanged(position)
                    // Equal only when nothing was selected and row 0 was tapped, which avoids
                    // refreshing the same row twice.
                    if(previousSelectedPosition != position) { // 保证选择的是新数据
                        notifyItemChanged(previousSelectedPosition)
                    }
                }
            }
        }
    }
}
