/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a looping Lottie loading animation.
 * onInitialized loads the animation and sets it to repeat forever. onStateChanged plays it when a
 * pull begins from idle and cancels it when the layout returns to idle, notifying the optional
 * status listener at both points. The drag, release and color callbacks are empty, so the header
 * reacts only to state changes.
 */
package com.dallaren.android.ef.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.NonNull
import com.airbnb.lottie.LottieDrawable
import com.dallaren.android.appcontext.AppConfigDelegate as AppContext
import com.dallaren.android.ef.ui.R
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.selrirex.android.standard.ui.refresh.OnRefreshStatusListener as RefreshStatusListener
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class PrekSmartRefreshHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0), RefreshHeader {

    /**
     * The listener is optional and stays null until setOnRefreshStatusListener is called. The
     * null-checked calls below skip notification while it is unset.
     */
    private var listener: RefreshStatusListener? = null

    init {
        gravity = Gravity.CENTER
        inflate(context, R.layout.layout_ex_refresh_header_view, this)

        //Header标准高度(单位Px)
        val density = AppContext.getContext().resources.displayMetrics.density
        // This converts 120 dp to pixels, rounded to the nearest pixel: at density 2.0, 120 * 2 +
        // 0.5 = 240.5, which truncates to 240.
        minimumHeight = (120 * density + 0.5f).toInt()
    }

    @NonNull
    override fun getView(): View {
        return this;
    }

    @NonNull
    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    public override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        findViewById<PrekLottieAnimationView>(R.id.lottieRefreshStatus).setAnimation(R.raw.global_loading)
        // INFINITE with RESTART loops the animation from its first frame until onStateChanged
        // cancels it.
        findViewById<PrekLottieAnimationView>(R.id.lottieRefreshStatus).repeatCount = LottieDrawable.INFINITE
        findViewById<PrekLottieAnimationView>(R.id.lottieRefreshStatus).repeatMode =
            LottieDrawable.RESTART
    }

    public override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    public override fun onReleased(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    public override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    public override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // Returning 0 asks the layout for no extra delay before the header closes after a refresh
        // finishes.
        return 0;
    }

    public override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    public override fun isSupportHorizontalDrag(): Boolean {
        //是否支持水平拖动 （既下拉又右拉）
        return false
    }

    public override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState, newState: RefreshState
    ) {
        // The animation starts only on the move from None to PullDownToRefresh, so a pull that
        // begins from any other state neither replays it nor notifies onStart again. Any move into
        // None, whatever the previous state, cancels the animation and calls onComplete.
        if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
            //初始状态下拉刷新
            findViewById<PrekLottieAnimationView>(R.id.lottieRefreshStatus).playAnimation()

            listener?.onStart()
        } else if (newState == RefreshState.None) {
            //刷新完成状态
            findViewById<PrekLottieAnimationView>(R.id.lottieRefreshStatus).cancelAnimation()
            listener?.onComplete()
        }
    }

    public override fun setPrimaryColors(@ColorInt vararg colors: Int) {
    }

    fun setOnRefreshStatusListener(listener: RefreshStatusListener) {
        this.listener = listener
    }
}
