/*
 * Epoxy model view that wraps a CircleProgressLoadMoreView in a frame and drives it from a
 * LoadMoreState. The state prop maps the loading, finish and error codes onto the inner view's
 * callbacks. The hint prop swaps its two string ids. The whole frame takes a throttled click
 * callback and a background color.
 */
package com.selrirex.android.standard.ui.modelview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.selrirex.android.standard.ui.R
import com.selrirex.android.standard.ui.loadmore.CircleProgressLoadMoreView
import com.dallaren.android.util.ResourceUtils as ResourceHelper
import com.dallaren.android.ui.view.setThrottledClickListener

@ModelView
class LoadMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Codes for LoadMoreState.state; any other value leaves the inner view unchanged.
         */
        const val STATE_LOADING = 1
        const val STATE_FINISH  = 2
        const val STATE_ERROR   = 3
    }

    private val circleProgressLoadMoreView = CircleProgressLoadMoreView(context)

    init {
        val v20 = ResourceHelper.getDimensionPixelSize(R.dimen.size_20_dp)
        val v28 = ResourceHelper.getDimensionPixelSize(R.dimen.size_28_dp)

        // Only the vertical padding is chosen here: 20dp on top and 28dp at the bottom. The side
        // padding comes from the inner view's left and right positions, which are still zero
        // before layout.
        circleProgressLoadMoreView.setPadding(circleProgressLoadMoreView.left, v20,
            circleProgressLoadMoreView.right, v28)
        circleProgressLoadMoreView.gravity = Gravity.CENTER
        addView(circleProgressLoadMoreView)

        id = R.id.footer
    }

    data class LoadMoreState(
        val state: Int,
        val msg: String? = null,
        val hasMore: Boolean = false
    )

    @ModelProp
    fun setLoadMoreHintRes(hints: Array<Int>?){
        /**
         * Index 0 is the loading hint and index 1 the no-more hint. A null array, or one with
         * fewer than two items, leaves the hints unchanged.
         */
        if (hints != null && hints.size >= 2) {
            circleProgressLoadMoreView.setLoadMoreHint(hints[0], hints[1])
        }
    }

    @ModelProp
    fun state(loadMoreState: LoadMoreState?) {
        loadMoreState?: return
        when(loadMoreState.state) {
            STATE_LOADING -> circleProgressLoadMoreView.onLoading()
            // Finish always passes dataEmpty as false. Error passes code 0 with msg, so a null msg
            // shows an empty hint.
            STATE_FINISH -> circleProgressLoadMoreView.onLoadFinish(false, loadMoreState.hasMore, loadMoreState.msg)
            STATE_ERROR -> circleProgressLoadMoreView.onLoadError(0, loadMoreState.msg)
        }
    }

    fun setClickCallback(callback: View.OnClickListener?) {
        // Taps anywhere on the footer frame reach this callback.
        setThrottledClickListener { v
            -> callback?.onClick(v)
        }
    }

    @ModelProp
    fun setLoadMoreBgkColor(@ColorInt color: Int) {
        setBackgroundColor(color)
    }
}
