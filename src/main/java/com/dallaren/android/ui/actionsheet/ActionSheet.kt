/*
 * Shows a caller's view inside a full-window bottom sheet dialog, with an optional title, an
 * optional cancel button and theme colors, and slides it in and out with its own animators.
 * onCreate builds the layout from the config and caches the material bottom sheet container, and
 * onStart posts the behavior setup until after layout. show() runs the open animator on that
 * container. dismiss() runs the closing animator and calls finishDismiss() only when it ends;
 * finishDismiss() closes the dialog, removes the lifecycle observer added in show() and notifies
 * the listener. Each animator field also marks a running animation, so repeated calls are ignored.
 */
package com.dallaren.android.ui.actionsheet

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallaren.android.executor.TaskDispatcher
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.R
import com.dallaren.android.ui.ScreenUtils
import com.dallaren.android.ui.actionsheet.animator.ActionSheetAnimator
import com.dallaren.android.ui.anim.SimpleAnimatorListener
import com.dallaren.android.ui.view.setVisibleWhen
import com.dallaren.android.ui.widget.dialog.DialogDismissListener

/**
 * Title: 通用 ActionSheet
 *
 * Use cases:
 * 1. showCancelButton = true 时,默认有个取消按钮,用户点击取消按钮时,ActionSheet会关闭
 * 2. showCancelButton = false 时,不显示取消按钮,各 client 如果要关闭 ActionSheet, 请自行拓展。
 *
 *
 * @param context 传ActivityContext
 * @param contentView 给内嵌的自定义View
 */
open class ActionSheet(
    private val context: Context,
    val contentView: View,
    private val config: ActionSheetConfig,
    private val dismissListener: DialogDismissListener?) : BottomSheetDialog(context), LifecycleObserver {

    /**
     * Container found by the material id in onCreate; it is the target of both animations and the
     * view whose BottomSheetBehavior is configured.
     */
    private var bottomSheetView: FrameLayout? = null
    private var touchOutsideView: View? = null
    /**
     * Picks the dismiss duration: 200 when true, 400 otherwise.
     */
    private var fastDismiss: Boolean = false
    /**
     * Shown once this sheet's dismiss animation ends, then cleared, so one sheet can follow
     * another.
     */
    private var pendingSheet: ActionSheet? = null
    /**
     * Told when each animation ends; finishDismiss() sets it to null, so it fires at most once per
     * dismiss.
     */
    private var callback: ActionSheetCallback? = null
    /**
     * Non-null only while a dismiss animation runs; dismiss() returns early while it is set, so a
     * double tap on cancel starts only one animation.
     */
    private var dismissAnimator: ActionSheetAnimator? = null
    private var showAnimator: ActionSheetAnimator? = null

    companion object

    /**
     * Defaults give no title, a visible cancel button, no title divider and the WHITE theme.
     */
    class ActionSheetConfig(
        val title: String? = null,
        val isShowCancelButton: Boolean = true,
        val isShowTitleDivider: Boolean = false,
        val theme: ActionSheetTheme = ActionSheetTheme.WHITE)

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.setWindowAnimations(-1)
        super.onCreate(savedInstanceState)
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)   //RESIZE/PAN 之间看业务如何取舍

        window?.decorView?.setPadding(0, 0, 0, 0)
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT

        // 此处用构造传入的 context：Dialog 自身的 getContext() 是主题包装，从不是 Activity
        if (context is Activity){
            // Only an explicit portrait request pins the height to the real screen height;
            // landscape and unspecified orientations fall to the else branch and pin the width
            // instead.
            if (context.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                params?.height = ScreenUtils.getRealScreenHeight()
            }else{
                params?.width = ScreenUtils.getRealScreenWidth()
            }
        }
        window?.attributes = params

        setContentView(R.layout.common_ui_layout_action_sheet)

        /**
         * Each `!!` lookup throws if the layout lacks the id; the title view is hidden whenever
         * config.title is null.
         */
        findViewById<TextView>(R.id.actionSheetTitle)!!.text = config.title
        findViewById<TextView>(R.id.actionSheetTitle)!!.setVisibleWhen { config.title != null }
        findViewById<TextView>(R.id.actionSheetTitle)!!.setTextColor(Color.parseColor(config.theme.titleTextColor))

        /**
         * The cancel button goes through the animated dismiss(), not straight to the dialog's
         * close.
         */
        findViewById<TextView>(R.id.actionSheetCancelBtn)!!.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.actionSheetCancelBtn)!!.setVisibleWhen { config.isShowCancelButton }
        /**
         * Color.parseColor throws IllegalArgumentException if a theme string is not a valid color.
         */
        findViewById<TextView>(R.id.actionSheetCancelBtn)!!.setBackgroundColor(Color.parseColor(config.theme.cancelBgColor))
        findViewById<TextView>(R.id.actionSheetCancelBtn)!!.setTextColor(Color.parseColor(config.theme.cancelTextColor))


        /**
         * Stays null if the window has no such view; show() and dismiss() then skip their
         * animations.
         */
        bottomSheetView = window?.findViewById(R.id.design_bottom_sheet)
        bottomSheetView?.setBackgroundColor(getContext().resources.getColor(android.R.color.transparent))  //设置 #design_bottom_sheet 背景为透明
        touchOutsideView = window?.findViewById(R.id.touch_outside)

        findViewById<TextView>(R.id.actionSheetTitle)!!.background  = if (config.isShowTitleDivider) getContext().resources.getDrawable(R.drawable.common_ui_bg_action_sheet_title) else null
        /**
         * contentView must have no parent here, because addView throws for a view that is already
         * attached elsewhere.
         */
        findViewById<FrameLayout>(R.id.actionSheetContentLayout)!!.addView(contentView)
        findViewById<LinearLayout>(R.id.actionSheetRootLayout)!!.background = getContext().resources.getDrawable(config.theme.contentBackground)


    }

    override fun onStart() {
        super.onStart()
        window?.setWindowAnimations(-1)
        // Posting waits until the root layout has been measured; run directly, its height would
        // still be 0 and so would peekHeight.
        findViewById<FrameLayout>(R.id.actionSheetContentLayout)?.post {
            configureBottomSheetBehavior()
        }
    }

    private fun resetTranslation() {
        bottomSheetView?.translationY = 0F
    }

    /**
     * Public, so callers can close without an animation; callback is cleared and the listener
     * notified after super.dismiss() is handed to the dispatcher, and any exception it throws is
     * logged, not rethrown.
     */
    fun finishDismiss() {
        TaskDispatcher.runNowOrOnMain {
            try {
                super.dismiss()
            } catch (e: Exception) {
                LogDelegator.e("ActionSheet", e, "dismiss Exception")
            }
        }
        unregisterLifecycle()
        callback = null
        dismissListener?.onDismiss()
    }

    private fun registerLifecycle() {
        // A context that is not a LifecycleOwner gets no pause handling.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    private fun unregisterLifecycle() {
        if (context is LifecycleOwner) {
            context.lifecycle.removeObserver(this)
        }
    }

    override fun show() {
        // The first super.show() runs onCreate, which sets bottomSheetView before it is read
        // below.
        super.show()
        registerLifecycle()
        bottomSheetView?.let { dialogView ->
            if (this.showAnimator != null) return
            showAnimator = ActionSheetAnimator(1F, 0F)
            showAnimator?.addListener(object : Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) {}
                override fun onAnimationStart(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {
                    callback?.onShown()
                    setShowAnimator(null)
                }
            })
            showAnimator?.animate(dialogView)

        }
    }


    /**
     * While the sheet is registered, a pause of the owning page snaps the sheet back to its
     * resting position.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pagePause() {
        resetTranslation()
    }

    override fun dismiss() {
        if (!isShowing) return
        bottomSheetView?.let {
            if (dismissAnimator != null) {
                return
            }

            // Built with the reverse pair of values that show() uses.
            dismissAnimator = ActionSheetAnimator(
                0F,
                1F
            )
            dismissAnimator?.duration = if (this.fastDismiss) 200 else 400 //隐藏动画时间
            dismissAnimator?.addListener(object : SimpleAnimatorListener() {
                // callback is used before finishDismiss() nulls it, and the animator is cleared
                // last so a later dismiss can run again.
                override fun onAnimationEnd(animation: Animator?) {
                    callback?.onDismissed()
                    finishDismiss()
                    pendingSheet?.show()
                    pendingSheet = null
                    setDismissAnimator(null)
                }

                override fun onAnimationStart(animation: Animator?) {
                    // The scrim goes away as soon as the slide starts, not after it ends.
                    window?.setDimAmount(0F)
                }
            })
            dismissAnimator?.animate(it)
        }
        if (bottomSheetView == null) dismissListener?.onDismiss()
    }

    /**
     * 设置dismiss动画
     */
    fun setDismissAnimator(animator: ActionSheetAnimator?) {
        // Setting a non-null animator from outside makes dismiss() return early until it is
        // cleared.
        this.dismissAnimator = animator
    }

    /**
     * 设置打开动画
     */
    fun setShowAnimator(animator: ActionSheetAnimator?) {
        this.showAnimator = animator
    }

    private fun configureBottomSheetBehavior() {
        val windowDimAmount = 0.35F
        val dimAmount = windowDimAmount
        window?.setDimAmount(dimAmount)//蒙层透明度
        bottomSheetView?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            val rootView = findViewById<View>(R.id.actionSheetRootLayout)
            // The peek height equals the whole root layout, and skipCollapsed stops a half-open
            // state, so the sheet opens fully or not at all.
            behavior.peekHeight = rootView?.height ?: 0
            behavior.skipCollapsed = true //防止中间展示状态
        }
    }

}
