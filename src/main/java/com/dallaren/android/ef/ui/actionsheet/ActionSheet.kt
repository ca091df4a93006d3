/*
 * A bottom-sheet dialog that wraps a caller-supplied view in a fixed layout with an optional title
 * and cancel button, coloured by an ActionSheetTheme, and slides the sheet in and out with its own
 * animators instead of window animations. show() opens the window, observes the host's lifecycle
 * when it has one, and starts the slide-in. dismiss() only starts a slide-out; when that slide
 * ends, onDismissComplete closes the real dialog, stops observing and notifies dismissListener.
 * onStart sets the peek height once the layout has been measured.
 */
package com.dallaren.android.ef.ui.actionsheet

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallaren.android.ef.common.ui.R
import com.dallaren.android.ef.ui.actionsheet.anim.SlideAnimator
import com.dallaren.android.ef.ui.dialog.DismissListener
import com.dallaren.android.executor.TaskDispatcher
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.view.setVisibleWhen
import kotlinx.android.synthetic.main.ef_common_ui_layout_action_sheet.*

/**
 * 底部弹出框，支持自定义View
 */
open class ActionSheet(
    private val hostContext: Context,
    val contentView: View,
    private val params: Params,
    private val dismissListener: DismissListener?
) : BottomSheetDialog(hostContext), LifecycleObserver {

    // Material's sheet container, looked up in onCreate and moved by both slide animators; while
    // it is null, show skips the slide and dismiss returns without closing anything.
    private var bottomSheet: FrameLayout? = null

    private var touchOutside: View? = null
    private var nextSheet: ActionSheet? = null
    private var callback: ActionSheetCallback? = null

    // Chooses the slide-out duration in dismiss: 200 when true, 400 otherwise.
    var fastDismiss = false
    // Non-null only while a slide-out runs, so a second dismiss call during the slide returns at
    // once instead of starting another animator.
    var dismissAnimator: SlideAnimator? = null
    // Non-null only while a slide-in runs; cleared in onAnimationEnd so a later show can animate
    // again.
    var showAnimator: SlideAnimator? = null
    private var TAG = this.javaClass.simpleName

    companion object

    // Read once in onCreate; a null title hides the title view, and cancelable is passed to
    // setCancelable.
    class Params(
        val title: String? = null,
        val showCancelButton: Boolean = true,
        val showTitleDivider: Boolean = false,
        val theme: ActionSheetTheme = ActionSheetTheme.WHITE,
        val cancelable: Boolean = true
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        //hide 进场和离场动画
        window?.setWindowAnimations(-1)
        super.onCreate(savedInstanceState)
        setCancelable(params.cancelable)
        /**
         * These flags let the window draw under the status bar, so the dim backdrop also covers
         * it.
         */
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        /**
         * With ADJUST_PAN the window is shifted rather than resized when the keyboard opens.
         */
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        /**
         * Zero decor padding lets the sheet reach the screen edges.
         */
        window?.decorView?.setPadding(0, 0, 0, 0)

        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        /**
         * For an Activity host, one dimension is replaced by the screen size from
         * AppContextHolder: the height when requestedOrientation equals ORIENTATION_PORTRAIT,
         * otherwise the width.
         */
        if (hostContext is Activity) {
            if (hostContext.requestedOrientation == Configuration.ORIENTATION_PORTRAIT) {
                attributes?.height = AppContextHolder.getScreenHeight()
            } else {
                attributes?.width = AppContextHolder.getScreenWidth()
            }
        }
        window?.attributes = attributes
        /**
         * The synthetic accessors such as actionSheetTitle and actionSheetCancelBtn are only
         * usable after this call.
         */
        setContentView(R.layout.ef_common_ui_layout_action_sheet)

        actionSheetTitle.text = params.title
        actionSheetTitle.setVisibleWhen { params.title != null }
        actionSheetTitle.setTextColor(Color.parseColor(params.theme.titleTextColor))

        /**
         * The cancel button goes through the animated dismiss, not straight to the dialog's close.
         */
        actionSheetCancelBtn.setOnClickListener {
            this.dismiss()
        }
        actionSheetCancelBtn.setVisibleWhen { params.showCancelButton }
        actionSheetCancelBtn.setBackgroundColor(Color.parseColor(params.theme.cancelBgColor))
        actionSheetCancelBtn.setTextColor(Color.parseColor(params.theme.cancelTextColor))

        /**
         * The container is made transparent so only actionSheetRootLayout's themed background
         * shows.
         */
        bottomSheet = window?.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(context.resources.getColor(android.R.color.transparent))
        touchOutside = window?.findViewById<View>(R.id.touch_outside)
        actionSheetTitle.background =
            if (params.showTitleDivider) context.resources.getDrawable(R.drawable.ef_common_ui_action_sheet_dialog_title_bg) else null


        /**
         * contentView must not already have a parent, since addView throws otherwise.
         */
        actionSheetContentLayout.addView(contentView)
        actionSheetRootLayout.background = context.resources.getDrawable(params.theme.contentBackground)

    }

    // The layout step is posted so it runs after measurement, when actionSheetRootLayout has a
    // real height to use as the peek height.
    open override fun onStart() {
        super.onStart()
        window?.setWindowAnimations(-1)
        actionSheetContentLayout?.post {
            applyBottomSheetLayout()
        }
    }

    private fun resetTranslation() {
        bottomSheet?.translationY = 0f
    }

    // Runs at the end of the slide-out; super.dismiss closes the window directly, bypassing this
    // class's animated dismiss, and any exception it throws is logged rather than rethrown.
    fun onDismissComplete() {
        TaskDispatcher.runNowOrOnMain {
            try {
                super.dismiss()
            } catch (e: Exception) {
                LogDelegator.e(TAG, e, "dismiss Exception")
            }
        }
        unregisterLifecycle()
        //dialog dismiss的时候  去清除callback
        callback = null
        dismissListener?.onDismiss()
    }

    // The slide runs from 1f to 0f, the reverse of dismiss's 0f to 1f, and is not restarted while
    // one is already running.
    override fun show() {
        super.show()
        registerLifecycle()
        bottomSheet?.let {
            if (showAnimator != null) {
                return
            }
            showAnimator = SlideAnimator(1f, 0f)
            showAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    callback?.onShowAnimationEnd()
                    showAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            showAnimator?.startFor(it)
        }
    }

    // On the host's ON_PAUSE the sheet is set back to translationY 0.
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pagePause() {
        resetTranslation()
    }

    // Only a LifecycleOwner host is observed; for any other context pagePause never fires.
    private fun registerLifecycle() {
        if (hostContext is LifecycleOwner) {
            (hostContext as LifecycleOwner).lifecycle.addObserver(this)
        }
    }

    private fun unregisterLifecycle() {
        if (hostContext is LifecycleOwner) {
            (hostContext as LifecycleOwner).lifecycle.removeObserver(this)
        }
    }

    // Does nothing when the dialog is not showing; otherwise the window is closed later, by
    // onDismissComplete, once the slide-out ends.
    override fun dismiss() {
        if (!isShowing) {
            return
        }
        bottomSheet?.let {
            if (dismissAnimator != null) {
                return
            }
            dismissAnimator = SlideAnimator(0f, 1f)
            dismissAnimator?.duration = if (fastDismiss) 200 else 400

            dismissAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The dim is cleared as the slide begins, so the backdrop vanishes at once
                    // while the sheet moves down.
                    window?.setDimAmount(0f)
                }

                override fun onAnimationEnd(animation: Animator) {
                    callback?.onDismissAnimationEnd()
                    onDismissComplete()
                    nextSheet?.show()
                    nextSheet = null
                    dismissAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            dismissAnimator?.startFor(it)
        }
    }

    // When there is no owner activity, or it is destroyed, neither the dim nor the peek height is
    // applied.
    private fun applyBottomSheetLayout() {
        val activity: Activity? = ownerActivity
        if (activity == null || activity.isDestroyed) {
            return
        }
        //黑色透明背景
        window?.setDimAmount(0.35f)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            // The peek height is the root layout's measured height, or 0 when that view is
            // missing; with skipCollapsed set, the sheet hides instead of stopping at a collapsed
            // state.
            behavior.setPeekHeight(actionSheetRootLayout?.height ?: 0)
            behavior.setSkipCollapsed(true)
        }
    }
}
