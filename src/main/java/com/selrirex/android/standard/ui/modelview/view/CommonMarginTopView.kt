/*
 * Base for full-screen state views that stay hidden until their content has been positioned. On
 * attach, or on setVisibility(VISIBLE), the view hides itself and registers a one-shot pre-draw
 * listener. That listener reads the parent's Y and any translation of a surrounding refresh
 * layout, then hands both to the subclass's onHandlerMarginTop, which sets a top margin and shows
 * the view. Until that succeeds, visibility requests are deferred; afterwards they go straight to
 * FrameLayout. Detaching clears the state so the next attach measures again.
 */
package com.selrirex.android.standard.ui.modelview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.bytedance.minddance.android.common.extend.getLocationYInWindow
import com.selrirex.android.standard.ui.refresh.PrekSmartRefreshLayout
import com.selrirex.android.standard.ui.refresh.PrekSmartSwipeRefreshHeader
import com.dallaren.android.log.LogDelegator

abstract class CommonMarginTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Runs from the init block during construction, so getLayoutId overrides must not rely on
     * subclass properties, which are not yet initialized.
     */
    private fun init() {
        LayoutInflater.from(context)
            .inflate(getLayoutId(), this, true)
    }

    companion object {
        private const val TAG = "CommonMarginTopView"
    }

    /**
     * Set by subclasses once the margin is applied; while it is false, setVisibility is
     * intercepted.
     */
    protected var onResetTopMarginSuccess: Boolean = false
    /**
     * Prevents a second ResetTopMarginListener from being registered within one attach.
     */
    private var isAddListener = false
    private var canShow = true

    protected abstract fun getLayoutId(): Int

    init {
        init()
    }


    /**
     * Before the margin is set, VISIBLE starts measurement instead of showing the view, and any
     * other value is applied on the next pre-draw rather than at once; each such call adds its own
     * listener.
     */
    override fun setVisibility(visibility: Int) {
        canShow = visibility == View.VISIBLE
        if (!onResetTopMarginSuccess) {
            if (canShow) {
                resetTopMargin()
            } else {
                viewTreeObserver.let {
                    it.addOnPreDrawListener(
                        VisibilityOnPreDrawListener(
                            this,
                            it,
                            this,
                            visibility
                        )
                    )
                }
            }
        } else {
            super.setVisibility(visibility)
        }
    }

    /**
     * Uses the visibility the view has at attach time, so a view that is VISIBLE stays hidden
     * until it has been measured.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        canShow = visibility == View.VISIBLE
        if (canShow)
            resetTopMargin()
    }

    /**
     * Clearing every flag makes the next attach run the measurement again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onResetTopMarginSuccess = false
        canShow = true
        isAddListener = false
    }

    protected abstract fun onHandlerMarginTop(topLocationYInScreen: Int, canDisappearViewHeight: Float)

    /**
     * Only the first call per attach registers a listener; later calls do nothing until
     * onDetachedFromWindow clears isAddListener.
     */
    private fun resetTopMargin() {
        if (!isAddListener) {
            isAddListener = true
            super.setVisibility(View.INVISIBLE)
            //先隐藏布局，再在绘制前通过监听获取容器的位置
            viewTreeObserver.let { it.addOnPreDrawListener(ResetTopMarginListener(this, it, this)) }
        }
    }

    // 取最近的刷新组件中内容布局的 translationY，没有时为 0
    private fun getCanDisappearViewTranslationY(): Float {
        var canDisappearViewTranslationY = 0f
        var targetView: View? = parent as? View
        // Walks from the parent up to the root. A refresh layout whose content translation is 0
        // does not end the walk, so an outer one can still supply the value: inner 0 and outer 120
        // returns 120.
        while (targetView != null) {
            if (targetView is PrekSmartRefreshLayout) {
                // Child 0 is cast as the header and only logged; child 1's translationY is the
                // result, and fewer than two children give 0.
                canDisappearViewTranslationY =
                    (if (targetView.childCount > 1) {
                        (targetView.getChildAt(0) as? PrekSmartSwipeRefreshHeader).let { header ->
                            (targetView as PrekSmartRefreshLayout).getChildAt(1)
                                .apply {
                                    LogDelegator.i(
                                        TAG,
                                        "${this@CommonMarginTopView}.getCanDisappearViewHeight 147: " +
                                                "${header?.scrollY} , ${header?.height} , ${this?.translationY} "
                                    )
                                }
                        }?.translationY
                    } else 0f)
                        ?: 0f
            }
            if (0f != canDisappearViewTranslationY) {
                break
            }
            targetView = targetView.parent as? View
        }
        return canDisappearViewTranslationY
    }

    /**
     * Applies a deferred non-VISIBLE request through FrameLayout.setVisibility, bypassing the
     * override, and then removes itself so it runs once.
     */
    internal inner class VisibilityOnPreDrawListener(
        private val view: View,
        private val observer: ViewTreeObserver,
        private val target: CommonMarginTopView,
        private val visibility: Int
    ) :
        ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            super@CommonMarginTopView.setVisibility(visibility)
            // The captured observer may no longer be alive, so the listener is removed from the
            // view's current observer instead.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            return true
        }
    }


    internal inner class ResetTopMarginListener(
        private val view: View,
        private val observer: ViewTreeObserver,
        private val target: CommonMarginTopView
    ) :
        ViewTreeObserver.OnPreDrawListener {
        /**
         * Runs on the first pre-draw after resetTopMargin. If the view has no View parent, only
         * the self-removal happens and the view stays INVISIBLE.
         */
        override fun onPreDraw(): Boolean {
            if (!isInEditMode)
                LogDelegator.i(
                    TAG,
                    "$target.doOnPreDraw 44: $view"
                )
            (parent as? View)?.let {
                val topLocationYInScreen = it.getLocationYInWindow()
                // The view stays hidden from here on; only the subclass's onHandlerMarginTop makes
                // it visible again.
                super@CommonMarginTopView.setVisibility(View.GONE)
                LogDelegator.i(
                    TAG,
                    "$target.doOnPreDraw 44: $topLocationYInScreen"
                )
                // Stretches this view to fill its parent before the subclass computes the content
                // margin.
                target.layoutParams?.height = LayoutParams.MATCH_PARENT
                target.layoutParams?.width = LayoutParams.MATCH_PARENT
                val canDisappearViewTranslationY =
                    target.getCanDisappearViewTranslationY()
                LogDelegator.i(
                    TAG,
                    "$target.resetTopMargin 99: $canDisappearViewTranslationY"
                )
                target.onHandlerMarginTop(
                    topLocationYInScreen,
                    canDisappearViewTranslationY
                )
            }
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            // Returning true lets the current frame draw.
            return true
        }
    }
}
