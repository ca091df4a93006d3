/*
 * Footer view for load-more lists: it starts invisible, onLoading shows a spinning indicator with
 * the load-more hint, and onLoadFinish or onLoadError stop the spin and change the hint text.
 * setLoadMoreHint only stores the two string ids. They are read the next time the hint is written,
 * so set them before loading starts.
 */
package com.dallaren.android.ef.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.dallaren.android.ef.ui.R

class CircleProgressLoadMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var mLoadingIndicatorIv: ImageView
    private var mLoadingHintTv: TextView
    private var mLoadingAnimation: Animation
    private var loadMoreStrId = R.string.ig_load_more
    private var noMoreStrId = R.string.ig_no_more

    init {
        inflate(context, R.layout.layout_ui_load_more_item_view, this)
        mLoadingIndicatorIv = findViewById(R.id.loadingIndicatorIv)
        mLoadingHintTv = findViewById(R.id.loadingHintTv)
        // The view stays hidden until the first onLoading, onLoadFinish or onLoadError call, and
        // INVISIBLE keeps its layout space reserved in the meantime.
        visibility = INVISIBLE
        mLoadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_ui_rotate_unlimited)
    }

    fun setLoadMoreHint(@StringRes loadMoreStrId: Int, @StringRes noMoreStrId: Int) {
        this.loadMoreStrId = loadMoreStrId
        this.noMoreStrId = noMoreStrId
    }

    fun setBackground(@ColorRes bgColorId: Int) {
        setBackgroundResource(bgColorId)
    }

    fun onLoading() {
        mLoadingHintTv.setText(loadMoreStrId)
        visibility = VISIBLE
        // The animation starts before the indicator becomes visible, and hideLoadingIv undoes both
        // steps in the same pairing.
        showLoadingIv()
    }

    private fun showLoadingIv() {
        mLoadingIndicatorIv.startAnimation(mLoadingAnimation)
        mLoadingIndicatorIv.visibility = VISIBLE
    }

    private fun hideLoadingIv() {
        mLoadingIndicatorIv.clearAnimation()
        mLoadingIndicatorIv.visibility = GONE
    }

    fun onLoadFinish(
        dataEmpty: Boolean, hasMore: Boolean, msg: String?
    ) {
        visibility = VISIBLE
        hideLoadingIv()
        // When hasMore is true the hint keeps its current text, normally the load-more string. A
        // non-null msg replaces noMoreStrId only when there is nothing more to load.
        if (!hasMore) {
            if (msg != null) {
                mLoadingHintTv.text = msg
            } else {
                mLoadingHintTv.setText(noMoreStrId)
            }
        }
    }

    fun onLoadError(errorCode: Int, errorMessage: String) {
        visibility = VISIBLE
        hideLoadingIv()
        mLoadingHintTv.text = errorMessage
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Any running rotation on the indicator is stopped once the view leaves the window.
        mLoadingIndicatorIv.clearAnimation()
    }
}
