/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates a layout holding a Lottie animation
 * and drives it from the layout's callbacks. onStateChanged resets, shows or loops the animation
 * depending on the state, and onMoving scales it with the pull percent. Both also notify optional
 * listeners. Most other RefreshHeader callbacks are left empty.
 */
package com.selrirex.android.standard.ui.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.selrirex.android.standard.ui.R
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.view.visible
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class PrekSmartSwipeRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(
    context,
    attrs,
    0
), com.scwang.smart.refresh.layout.api.RefreshHeader {

    /**
     * Receives onStart and onComplete from onStateChanged; when it is null, no one is told.
     */
    private var listener: OnRefreshStatusListener? = null
    var onRefreshMoveListener: OnRefreshMoveListener? = null

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate  //不能null
    }

    override fun getView(): View {
        return this  //真实的视图就是自己，不能null
    }

    /**
     * Colors supplied by the layout are ignored.
     */
    override fun setPrimaryColors(vararg colors: Int) {
    }

    init {
        gravity = Gravity.CENTER
        // Inflates into this LinearLayout, so rlvRefreshStatus is later found with findViewById on
        // this view.
        inflate(context, R.layout.layout_ui_refresh_header_view, this)
    }

    override fun onInitialized(
        kernel: RefreshKernel, height: Int, maxDragHeight: Int
    ) {
        // Converts 20dp to pixels with rounding. At density 3, 20 * 3 + 0.5 = 60.5, which becomes
        // 60 px. The padding goes on the left, right and bottom, with none on top.
        val density = AppConfigDelegate.getContext().getResources().getDisplayMetrics().density
        setPadding(
            (20 * density + 0.5f).toInt(),
            0,
            (20 * density + 0.5f).toInt(),
            (20 * density + 0.5f).toInt()
        )
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Zero asks the layout for no extra delay once refreshing finishes.
        return 0;
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        // Tells the layout that this header takes no horizontal drag.
        return false
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState
    ) {
        when (newState) {
            // Idle and the start of a pull both rewind the animation to its first frame, so each
            // pull starts from the same pose.
            RefreshState.None -> {
                findViewById<PrekLottieAnimationView>(R.id.rlvRefreshStatus)?.cancelAnimation()
                findViewById<PrekLottieAnimationView>(R.id.rlvRefreshStatus)?.setFrame(0)
            }
            RefreshState.PullDownToRefresh -> {
                findViewById<PrekLottieAnimationView>(R.id.rlvRefreshStatus)?.cancelAnimation()
                findViewById<PrekLottieAnimationView>(R.id.rlvRefreshStatus)?.setFrame(0)
            }
            RefreshState.PullDownCanceled -> {
            }
            RefreshState.ReleaseToRefresh -> {
                // Only made visible here; playback starts in Refreshing.
                findViewById<PrekLottieAnimationView>(R.id.rlvRefreshStatus)?.visible()
            }
            RefreshState.ReleaseToTwoLevel -> {
            }
            RefreshState.RefreshReleased -> {
            }
            RefreshState.Refreshing -> {
                // Restarts from frame 0 and loops until a later state rewinds it.
                findViewById<PrekLottieAnimationView>(R.id.rlvRefreshStatus)?.cancelAnimation()
                findViewById<PrekLottieAnimationView>(R.id.rlvRefreshStatus)?.setFrame(0)
                findViewById<PrekLottieAnimationView>(R.id.rlvRefreshStatus)?.playAnimation()
                findViewById<PrekLottieAnimationView>(R.id.rlvRefreshStatus)?.loop(true)
            }
            RefreshState.RefreshFinish -> {
            }
            RefreshState.TwoLevelReleased -> {
            }
            RefreshState.LoadReleased -> {
            }
            RefreshState.Loading -> {
            }
            RefreshState.LoadFinish -> {
            }
            else -> {
            }
        }

        // 只处理下拉刷新
        if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            // Fires only when a pull begins from idle.
            listener?.onStart()
        } else if (newState == RefreshState.None) {
            // Any return to None fires this, including the end of a load, which never fired
            // onStart.
            listener?.onComplete()
        }
    }

    override fun onMoving(
        isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int
    ) {
        // Scale follows the pull percent capped at 1: percent 0.4 gives 0.4, and percent 1.3 gives
        // 1. The pivot sits 1 px below the view's top.
        findViewById<PrekLottieAnimationView>(R.id.rlvRefreshStatus)?.scaleX = if (percent >= 1) 1F else percent
        findViewById<PrekLottieAnimationView>(R.id.rlvRefreshStatus)?.scaleY = if (percent >= 1) 1F else percent
        findViewById<PrekLottieAnimationView>(R.id.rlvRefreshStatus)?.pivotY = (1F)

        // The raw pixel offset is passed on every move, whether dragging or not.
        onRefreshMoveListener?.onRefreshMove(offset)
    }

    fun setOnRefreshStatusListener(listener: OnRefreshStatusListener?) {
        this.listener = listener
    }
}
