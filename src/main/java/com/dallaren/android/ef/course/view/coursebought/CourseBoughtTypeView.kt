/*
 * A vertical list of course names, where one row is drawn in the highlight colour as the
 * selection. The selected index lives in the adapter and is written in two places: `setData`, from
 * the `pick` flags, and each row's click handler. A tap changes the selection, calls the outside
 * listener with the row position and redraws only the old and new rows.
 */
package com.dallaren.android.ef.course.view.coursebought

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ef.ef_api_user_v1_get_course_list.proto.Pb_EfApiUserV1GetCourseList
import com.dallaren.android.ef.course.R
import com.dallaren.android.ui.view.setThrottledClickListener

class CourseBoughtTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val courseTypeAdapter = Adapter()

    init {
        View.inflate(context, R.layout.layout_course_bought_type_view, this)
        findViewById<RecyclerView>(R.id.rvCourseType).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = courseTypeAdapter
        }
    }


    /**
     * If several entries are flagged `pick`, the last one wins. If none is flagged, the previous
     * `selectedIndex` stays, starting at 0. Null data shows an empty list. Every call redraws the
     * whole list.
     */
    fun setData(data: List<Pb_EfApiUserV1GetCourseList.CourseList>?) {
        courseTypeAdapter.data = data
        data?.forEachIndexed { index, courseList ->
            if (courseList.pick) {
                courseTypeAdapter.selectedIndex = index
            }
        }
        courseTypeAdapter.notifyDataSetChanged()
    }

    /**
     * The listener runs after `selectedIndex` has already moved to the tapped row and before the
     * rows are redrawn.
     */
    fun setClick(listener: ((View, Int) -> Unit)?) {
        courseTypeAdapter.onItemClickListener = listener
    }


    private class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course_type,
            parent,
            false)) {
        val courseTypeView: TextView = itemView.findViewById(R.id.tvCourseType)
    }

    private class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var onItemClickListener: ((View, Int) -> Unit)? = null

        var data: List<Pb_EfApiUserV1GetCourseList.CourseList>? = null
        /**
         * This defaults to 0, so the first row is highlighted until data or a tap says otherwise.
         */
        var selectedIndex: Int = 0

        override fun getItemCount(): Int {
            return data?.size ?: 0
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            return ViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // When data is null, the row is left unbound.
            val courseList = data?.get(position) ?: return
            (holder as ViewHolder).also {
                it.courseTypeView.text = courseList.courseName
                // The handler is reinstalled on every bind. It reads `adapterPosition` at tap time
                // rather than the captured `position`.
                it.itemView.setThrottledClickListener { view ->
                    val oldSelectIndex = selectedIndex
                    selectedIndex = it.adapterPosition
                    onItemClickListener?.invoke(view, it.adapterPosition)
                    // Tapping the row that is already selected still calls the listener but
                    // redraws nothing. For example, if selection 2 changes to 0, only rows 2 and 0
                    // are rebound.
                    if (oldSelectIndex != selectedIndex) {
                        notifyItemChanged(oldSelectIndex)
                        notifyItemChanged(selectedIndex)
                    }
                }

                // The colour is recomputed on every bind, so rebinding the old and new rows is
                // enough to move the highlight.
                it.courseTypeView.setTextColor(ContextCompat.getColor(it.itemView.context,
                    if (selectedIndex == position) {
                        R.color.ef_common_ui_colorBtnYellowPressed
                    } else {
                        R.color.ef_common_ui_colorTitle
                    }))
            }
        }
    }
}
