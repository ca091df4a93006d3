/*
 * Footer view for paged lists that shows a spinning indicator with a hint while loading, then a
 * final message on finish or error. It inflates its layout into itself and starts invisible. The
 * first call to onLoading, onLoadFinish or onLoadError makes it visible. Two string resource ids
 * hold the loading hint and the no-more hint.
 */
package com.selrirex.android.standard.ui.loadmore

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selrirex.android.standard.ui.R

/**
 * 加载更多布局 View
 */
class CircleProgressLoadMoreView : LinearLayout {
  /**
   * setLoadMoreHint replaces both ids, and the new text appears only on the next state call.
   */
  private var loadMoreStrId = R.string.ig_load_more
  private var noMoreStrId = R.string.ig_no_more

  private lateinit var mLoadingIndicatorIv: ImageView
  private lateinit var mLoadingHintTv: TextView
  private lateinit var mLoadingAnimation: Animation

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    View.inflate(context, R.layout.layout_ui_load_more_item_view, this)
    mLoadingIndicatorIv = findViewById(R.id.loadingIndicatorIv)
    mLoadingHintTv = findViewById(R.id.loadingHintTv)
    // Invisible rather than gone, so it keeps its space in the layout until a state call shows it.
    visibility = INVISIBLE
    mLoadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_ui_rotate_unlimited)
  }

  fun setLoadMoreHint(loadMoreStrId: Int, noMoreStrId: Int) {
    this.loadMoreStrId = loadMoreStrId
    this.noMoreStrId = noMoreStrId
  }

  fun setBackground(bgColorId: Int) {
    setBackgroundResource(bgColorId)
  }

  fun onLoading() {
    mLoadingHintTv.setText(loadMoreStrId)
    visibility = VISIBLE
    showLoadingIv()
  }

  /**
   * hideLoadingIv clears this animation, so a hidden indicator does not keep spinning.
   */
  private fun showLoadingIv() {
    mLoadingIndicatorIv.startAnimation(mLoadingAnimation)
    mLoadingIndicatorIv.visibility = VISIBLE
  }

  private fun hideLoadingIv() {
    mLoadingIndicatorIv.clearAnimation()
    mLoadingIndicatorIv.visibility = GONE
  }

  /**
   * 加载数据成功的回调函数
   */
  fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean, msg: String?) {
    visibility = VISIBLE
    hideLoadingIv()
    // Without more data, a non-null msg takes priority over the no-more hint. For example, hasMore
    // false with msg null shows noMoreStrId. With more data the hint is blanked, and the view
    // stays visible with no text.
    if (!hasMore) {
      if (msg != null) {
        mLoadingHintTv.text = msg
      } else {
        mLoadingHintTv.setText(noMoreStrId)
      }
    } else {
      mLoadingHintTv.text = ""
    }
  }

  /**
   * 加载只也失败的回调函数
   *
   * @param errorCode    错误码
   * @param errorMessage 错误信息
   */
  fun onLoadError(errorCode: Int, errorMessage: String?) {
    visibility = VISIBLE
    hideLoadingIv()
    // A null errorMessage leaves the hint empty.
    mLoadingHintTv.text = errorMessage
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops the rotation when the view leaves the window, so it does not keep running off-screen.
    mLoadingIndicatorIv.clearAnimation()
  }
}
