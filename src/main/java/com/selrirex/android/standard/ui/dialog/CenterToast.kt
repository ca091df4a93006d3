/*
 * Shows a floating, untouchable toast window with text and an optional icon, and fades it in and
 * out with alpha animators. create builds an instance and fills it through updateContent. show
 * adds the inflated container to the WindowManager once and fades it in. dismiss fades it out, and
 * if a removal is still requested when the fade ends, removeView detaches it. The dismissRequested
 * flag links these steps: show clears it so that a cut-short fade-out leaves the window attached,
 * and the dismiss listener checks it before removing. A loading type keeps a rotation animator
 * running until a later update or a removal cancels it.
 */
package com.selrirex.android.standard.ui.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.selrirex.android.standard.ui.R
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible

/**
 * @ClassName CenterToast
 */
class CenterToast private constructor(val context: Context) {
    /**
     * Inflated with no parent; it only appears on screen once show adds it to the window manager.
     */
    private val container: View = View.inflate(context, R.layout.layout_ui_center_toast, null)
    private val messageView: TextView = container.findViewById(R.id.tvToast)
    private val iconView: ImageView = container.findViewById(R.id.ivToast)

    private lateinit var animShow: ObjectAnimator
    private lateinit var animDismiss: ObjectAnimator

    /**
     * True only while animDismiss runs, so isShowing reports a toast that is fading out as not
     * showing.
     */
    private var dismissing = false
    var loadingAnimator: ObjectAnimator? = null
        private set

    /**
     * 优先级
     */
    var priority = 0
        private set

    /**
     * 为 true 时，退出动画结束后移除 view
     */
    private var dismissRequested = true

    /**
     * Assigned by the first show that attaches the container; until then, removeView has nothing
     * to call through it.
     */
    var windowManager: WindowManager? = null

    init {
        // 初始化动画
        setupAnimators()
    }

    /**
     * 更新toast相关内容
     *
     * @param type         类型, 1：成功, 2：失败, 3：loading, 4：警告
     * @param text    toast文本
     * @param priority     toast优先级
     * @param iconRes      传入的资源ID，自定义展示弹窗icon，-1 走按toastType展示的图片
     */
    fun updateContent(
        type: Int,
        text: String,
        @DrawableRes iconRes: Int?,
        priority: Int,
    ) {
        this.priority = priority
        messageView.text = text
        // Icon choice: null hides the icon, and any value other than -1 is used as the drawable.
        // -1 picks the icon by type, so type 2 gives the fail drawable, while type 7 gives null
        // and also hides it.
        iconRes?.let {
            if (it == -1) {
                when (type) {
                    1 -> R.drawable.ic_center_toast_success
                    2 -> R.drawable.ic_center_toast_fail
                    3 -> R.drawable.ic_center_toast_loading
                    4 -> R.drawable.ic_center_toast_warning
                    else -> null
                }
            } else {
                it
            }
        }?.let {
            iconView.setVisible()
            iconView.setImageResource(it)
        } ?: iconView.setGone()
        // loading 加载中添加转圈动画，其他 type 去除旋转
        if (type == 3) {
            // INFINITE spins forever, one full turn every 2000 ms, until cancel() in
            // removeView or in a later update.
            loadingAnimator?.cancel()
            loadingAnimator = ObjectAnimator.ofFloat(iconView, View.ROTATION, 0f, 360f).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                duration = 2000
                start()
            }
        } else {
            // Non-loading types stop any spin and reset the angle, so an icon left mid-turn is not
            // shown tilted.
            loadingAnimator?.cancel()
            iconView.rotation = 0f
        }
    }

    fun show() {
        DelayScheduler.runSafely {
            // remove 动画未执行就去 show
            if (dismissRequested) {
                // Cleared before cancel, because cancelling an animator also fires onAnimationEnd,
                // which would otherwise call removeView and detach the toast that is being shown.
                dismissRequested = false
                animDismiss.cancel()
            }
            // The container is attached only once; repeated show calls while it is attached just
            // replay the fade-in.
            if (!container.isAttachedToWindow) {
                windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.flags =
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                layoutParams.format = PixelFormat.TRANSLUCENT
                layoutParams.title = "Toast"
                // Offset by a negated twentieth of the screen height, so a 2000 px screen gives y
                // = -100.
                layoutParams.y = -(AppContextHolder.getScreenHeight() / 20)
                windowManager?.addView(container, layoutParams)
            }
            animShow.start()
        }
    }

    fun dismiss() {
        // Set before the fade starts so that the end listener knows to detach the view.
        dismissRequested = true
        animDismiss.start()
        // Priority drops to 0 at once, while the fade is still running.
        priority = 0
    }

    /**
     *
     * 设置动画
     */
    private fun setupAnimators() {
        animShow = ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f).apply {
            duration = 200
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {
                    // Makes the container visible again, since a finished fade-out leaves it GONE.
                    container.setVisible()
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        animDismiss = ObjectAnimator.ofFloat(container, View.ALPHA, 1f, 0f).apply {
            duration = 200
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {
                    dismissing = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    dismissing = false
                    // The view is hidden on every end, including one caused by cancel, but it is
                    // detached only when removal is still requested.
                    container.setGone()
                    if (dismissRequested) {
                        removeView()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    val isShowing: Boolean
        get() {
            return container.isAttachedToWindow && !dismissing
        }

    private fun removeView() {
        DelayScheduler.runSafely {
            // Stops an infinite loading spin before the view leaves the window.
            loadingAnimator?.cancel()
            windowManager?.removeView(container)
        }
    }

    companion object {
        fun create(
            context: Context,
            type: Int,
            text: String,
            @DrawableRes iconRes: Int,
            priority: Int,
        ): CenterToast {
            // create always passes a non-null iconRes, so the icon comes from the type only when
            // -1 is given.
            val instance = CenterToast(context)
            instance.updateContent(
                type = type,
                text = text,
                iconRes = iconRes,
                priority = priority,
            )
            return instance
        }
    }
}
