/*
 * Pull-to-refresh header that the refresh layout drives through callbacks. Only onStateChanged
 * does real work: it swaps the status text for the looping loading animation while pulling,
 * released or refreshing, and shows the text again when idle. It also tells an optional listener
 * when a pull starts and when the header returns to idle. The other callbacks return fixed answers
 * or do nothing.
 */
package com.dallaren.android.ef.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.common.ui.R
import com.scwang.smart.refresh.layout.api.RefreshHeader as d
import com.scwang.smart.refresh.layout.api.RefreshKernel as e
import com.scwang.smart.refresh.layout.api.RefreshLayout as f
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle as b
import kotlinx.android.synthetic.main.ef_common_ui_layout_ui_ef_refresh_header_view.view.*

/**
 * Pull-to-refresh header that shows a status text and a Lottie loading animation.
 */
class EfSmartSwipeRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0), d {

    init {
        gravity = Gravity.CENTER
        inflate(context, R.layout.ef_common_ui_layout_ui_ef_refresh_header_view, this)
        // 120dp converted to pixels, rounded
        val density = AppContextHolder.context.resources.displayMetrics.density
        // Adding 0.5 before the truncating toInt rounds to the nearest pixel: at density 1.33, 120
        // dp gives 159.6, plus 0.5 is 160.1, truncated to 160.
        minimumHeight = (density * 120f + 0.5f).toInt()
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): b = b.Translate

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onFinish(layout: f, success: Boolean): Int = 0

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun onInitialized(
        kernel: e,
        height: Int,
        maxScrollHeight: Int
    ) {
        // Clears any leftover status text each time the layout initialises the header.
        tvRefreshStatus.text = null
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: f, height: Int, maxDragHeight: Int) {}

    override fun onStartAnimator(refreshLayout: f, height: Int, maxDragHeight: Int) {}

    override fun onStateChanged(
        refreshLayout: f,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Only these four states change visibility; any other state leaves the views as they were,
        // so the animation stays visible until the state returns to None.
        when (newState) {
            RefreshState.None -> {
                tvRefreshStatus.text = null
                tvRefreshStatus.visibility = View.VISIBLE
                lavRefreshLoading.visibility = View.GONE
            }
            RefreshState.PullDownToRefresh, RefreshState.ReleaseToRefresh, RefreshState.Refreshing -> {
                tvRefreshStatus.visibility = View.GONE
                lavRefreshLoading.visibility = View.VISIBLE
                // Pull, release and refreshing all land in this branch, so without the guard each
                // step between them would restart the animation from its first frame.
                if (!lavRefreshLoading.isAnimating) {
                    lavRefreshLoading.playAnimation()
                }
            }
            else -> {}
        }
        // onStart fires only on the first pull out of idle. onComplete fires on any move into
        // None, including a pull that is let go without refreshing.
        if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            //onStart
            listener?.onStart()
        } else if (newState == RefreshState.None) {
            listener?.onComplete()
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {}

    private var listener: ProgressListener? = null

    /**
     * 设置进度监听器
     */
    fun setOnRefreshStatusListener(listener: ProgressListener) {
        // Replaces any earlier listener; only one is kept.
        this.listener = listener
    }
}
