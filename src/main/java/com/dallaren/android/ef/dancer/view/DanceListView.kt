/*
 * Hosts a vertical list of user dances inflated from a layout and forwards events to a
 * DanceWorkActions listener registered through setOnItemClickListener. Row taps come back through
 * DanceRecyclerAdapter's callback as onItemClick. The close icon calls onDeleteConfirmed.
 * Scrolling down to the last row calls onDeleteCancelled. setDanceInfoList passes data to the
 * adapter and switches the error view.
 */
package com.dallaren.android.ef.dancer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible

class DanceListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Null until setOnItemClickListener runs; every callback uses a safe call, so events before
     * then are dropped.
     */
    private var onItemClickListener: DanceWorkActions? = null

    /**
     * The lambda reads the field at tap time, so a listener set after construction still receives
     * row clicks.
     */
    private val danceAdapter = DanceRecyclerAdapter { danceInfo ->
            onItemClickListener?.onItemClick(danceInfo)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.ef_dancer_impl_layout_dance_list, this)
        findViewById<ImageView>(R.id.ivCloseList)?.setDelayedClickListener {
            onItemClickListener?.onDeleteConfirmed()
        }
        findViewById<RecyclerView>(R.id.rvDanceList)?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.rvDanceList)?.adapter = danceAdapter

        // 添加滚动监听器
        findViewById<RecyclerView>(R.id.rvDanceList)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 当滚动发生时调用该方法来检查是否需要加载更多数据
                triggerLoadMoreIfNeeded(dy)
            }
        })
    }

    /**
     * Acts only on downward scrolls (dy > 0) when the last visible position reaches the final
     * adapter index; with 10 items, seeing position 9 fires it, and it can fire again on each
     * further downward scroll callback while the end stays visible.
     */
    private fun triggerLoadMoreIfNeeded(dy: Int) {
        // 检查是否向下滚动
        if (dy > 0) {
            val layoutManager = findViewById<RecyclerView>(R.id.rvDanceList)?.layoutManager as? LinearLayoutManager
            layoutManager?.let { lm ->
                val adapter = findViewById<RecyclerView>(R.id.rvDanceList)?.adapter ?: return
                // 如果最后一个可见的item是最后一个item
                if (lm.findLastVisibleItemPosition() >= adapter.itemCount - 1 && adapter.itemCount > 0) {
                    // 触发加载更多
                    onItemClickListener?.onDeleteCancelled()
                }
            }
        }
    }

    // 设置ItemClickListener
    fun setOnItemClickListener(listener: DanceWorkActions) {
        onItemClickListener = listener
    }

    // 暴露出方法来更新数据和位置
    fun setDanceInfoList(danceInfoList: List<Pb_EfApiCommon.UserDanceInfo>?, seletedDanceId: Long) {
        // A non-empty list replaces the adapter data and hides the error view; a null or empty
        // list leaves the current rows untouched and shows the error view only when the adapter
        // holds no rows yet.
        if ((danceInfoList?.size ?: 0) > 0) {
            findViewById<ConstraintLayout>(R.id.errorView)?.setGone()
            danceAdapter.updateDanceList(danceInfoList, seletedDanceId)
        } else {
            // 如果当前没有数据，则展示错误布局
            if(danceAdapter.itemCount == 0) {
                findViewById<ConstraintLayout>(R.id.errorView)?.setVisible()
            }
        }
    }
}
