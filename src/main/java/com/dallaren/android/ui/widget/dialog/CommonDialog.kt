/*
 * Full-screen dialog that animates in and out: a view with id outsideBgView fades between alpha 0
 * and 0.5, and the content view set by setContent either slides up from the bottom or scales from
 * the centre. dismiss only starts the closing animation; the window closes through dismissSuper
 * when the content's alpha animator ends or is cancelled, and without content it closes at once.
 * Only one AnimatorSet runs at a time. onShowAnimationEnd fires after an uninterrupted show
 * animation, or right away when none is played.
 */
package com.dallaren.android.ui.widget.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.R
import com.dallaren.android.ui.ScreenUtils

open class CommonDialog : BaseDialog {

    /**
     * The most recently started set. It is cancelled before a new one starts. A dismiss set
     * cancelled by another dismiss still closes the dialog, because its alpha listener also
     * dismisses on cancel.
     */
    private var animatorSet : AnimatorSet? = null
    private var hasContent = false
    /**
     * Set by hide and cleared after show, so showing a hidden dialog again skips the entry
     * animation: hide followed by show calls onShowAnimationEnd at once.
     */
    private var hiding = false
    private var outsideBgView : View? = null
    private var contentView : View? = null
    /**
     * How far the bottom sheet content slides: 250 dp passed through ScreenUtils.dpToPxFloat.
     */
    private val slideDistance : Float
    private var fromBottom = false

    constructor(context : Context, themeResId : Int) : super(context, themeResId) {
        slideDistance = ScreenUtils.dpToPxFloat(context, 250f)
        // Both flags start false here, so taps outside do nothing until
        // setCanceledOnTouchOutside(true) is called, and the theme attribute is never read.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
    }

    constructor(context: Context, themeResId: Int, fromBottom: Boolean) : this(context, themeResId) {
        this.fromBottom = fromBottom
    }

    fun setContent(contentView: View) {
        this.contentView = contentView
        this.hasContent = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configWins = window
        configWins?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        outsideBgView = findViewById(R.id.outsideBgView)
        if (outsideBgView != null) {
            outsideBgView!!.setOnClickListener { v: View? ->
                if (shouldWindowCloseOnTouchOutside()) {
                    if (hasContentView(this)) {
                        dismissViaAnimation(this)
                    } else {
                        dismissOrAnimate(true)
                    }
                }
            }
        }
        val decorWindow = getWindow()
        if (decorWindow != null) {
            val decorView = decorWindow.getDecorView()
            if (decorView != null) {
                // The shared BottomInsetsListener pads the decor view when the bottom inset
                // matches the navigation bar height.
                decorView.setOnApplyWindowInsetsListener(BottomInsetsListener)
            }
        }
    }

    override fun show() {
        showWithAnimation()
        hiding = false
    }

    override fun hide() {
        hiding = true
        super.hide()
    }

    /**
     * true skips the animation and goes to BaseDialog.dismiss; false goes through the animated
     * dismiss.
     */
    fun dismissOrAnimate(direct: Boolean) {
        if (direct) {
            super.dismiss()
        } else {
            dismiss()
        }
    }

    override fun dismiss() {
        animateDismiss()
    }

    private fun showWithAnimation() {
        // The window is shown first, and the entry animation then starts on its views.
        super.show()
        if (hasContent && !hiding) {
            if (fromBottom) {
                playBottomSheetAnimation(true)
            } else {
                playCenterAnimation(true)
            }
        } else {
            onShowAnimationEnd()
        }
    }

    /**
     * With content, plays the closing animation of the style chosen at construction; without
     * content, closes immediately.
     */
    private fun animateDismiss() {
        if (hasContent) {
            if (fromBottom) {
                playBottomSheetAnimation(false)
            } else {
                playCenterAnimation(false)
            }
        } else {
            super.dismiss()
        }
    }

    /**
     * 底部弹框动画：背景透明度0.5↔0，内容透明度+平移（从底部滑入）
     */
    private fun playBottomSheetAnimation(show: Boolean) {
        val animatorList: MutableList<Animator> = ArrayList()

        if (outsideBgView != null) {
            // The background fades from 0 to 0.5 on show and back on dismiss, both over 120 ms.
            val start = if (show) 0f else 0.5f
            val end = if (show) 0.5f else 0f
            val duration = 120L
            val bgAnimator = ObjectAnimator.ofFloat(outsideBgView, View.ALPHA, start, end)
            bgAnimator.interpolator = LinearInterpolator()
            bgAnimator.duration = duration
            animatorList.add(bgAnimator)
        }

        if (contentView != null) {
            val startAlpha = if (show) 0f else 1f
            val endAlpha = if (show) 1f else 0f
            val startY = if (show) slideDistance else 0f
            val endY = if (show) 0f else slideDistance

            val alphaAnimator = ObjectAnimator.ofFloat(contentView, View.ALPHA, startAlpha, endAlpha)
            alphaAnimator.interpolator = LinearInterpolator()
            alphaAnimator.duration = 120L
            // On dismiss the window closes when this 120 ms alpha animator ends or is cancelled,
            // so the 700 ms slide stops after 120 ms.
            if (!show) {
                alphaAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) { dismissSuper() }
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) { dismissSuper() }
                })
            }
            animatorList.add(alphaAnimator)

            // Slides from slideDistance below to the resting position on show, and back down on
            // dismiss.
            val translateAnimator = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, startY, endY)
            translateAnimator.interpolator = com.dallaren.android.ui.anim.EaseInterpolator(0.92f)
            translateAnimator.duration = 700L
            animatorList.add(translateAnimator)
        }

        // Before a show, the old set's child listeners are dropped, so cancelling a running
        // dismiss does not close the dialog that is being shown again.
        if (show) animatorSet?.childAnimations?.forEach { it.removeAllListeners() }
        animatorSet?.cancel()
        val set = AnimatorSet()
        set.playTogether(animatorList)
        if (show) {
            set.addListener(object : AnimatorListenerAdapter() {
                // Cancelling an AnimatorSet also delivers onAnimationEnd, so this flag keeps a
                // superseded show from reporting onShowAnimationEnd.
                private var cancelled = false
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!cancelled) onShowAnimationEnd()
                }
            })
        }
        set.start()
        animatorSet = set
    }

    /**
     * 默认弹框动画：背景透明度0.5↔0，内容缩放+透明度
     */
    private fun playCenterAnimation(show: Boolean) {
        val animatorList: MutableList<Animator> = ArrayList()

        if (outsideBgView != null) {
            val start = if (show) 0f else 0.5f
            val end = if (show) 0.5f else 0f
            // On show the fades run for 180 ms; on dismiss they run for 120 ms.
            val duration = if (show) 180L else 120L
            val bgAnimator = ObjectAnimator.ofFloat(outsideBgView, View.ALPHA, start, end)
            bgAnimator.interpolator = LinearInterpolator()
            bgAnimator.duration = duration
            animatorList.add(bgAnimator)
        }

        if (contentView != null) {
            val startAlpha = if (show) 0f else 1f
            val endAlpha = if (show) 1f else 0f
            val duration = if (show) 180L else 120L
            // The content grows from scale 0 to 1 on show and shrinks back to 0 on dismiss.
            val startScale = if (show) 0f else 1f
            val endScale = if (show) 1f else 0f

            val alphaAnimator = ObjectAnimator.ofFloat(contentView, View.ALPHA, startAlpha, endAlpha)
            alphaAnimator.interpolator = LinearInterpolator()
            alphaAnimator.duration = duration
            if (!show) {
                // Closing is tied to the alpha fade, so dismiss closes the window at 120 ms while
                // the 509 ms scale-down is still running.
                alphaAnimator.addListener(DismissAnimatorListener(duration, this, show, animatorList))
            }
            animatorList.add(alphaAnimator)

            val scaleX = ObjectAnimator.ofFloat(contentView, View.SCALE_X, startScale, endScale)
            scaleX.interpolator = com.dallaren.android.ui.anim.EaseInterpolator(1.78f)
            scaleX.duration = 509L
            animatorList.add(scaleX)

            val scaleY = ObjectAnimator.ofFloat(contentView, View.SCALE_Y, startScale, endScale)
            scaleY.interpolator = com.dallaren.android.ui.anim.EaseInterpolator(1.78f)
            scaleY.duration = 509L
            animatorList.add(scaleY)

        }

        // Listener handling here is the same as in the bottom sheet animation.
        if (show) animatorSet?.childAnimations?.forEach { it.removeAllListeners() }
        animatorSet?.cancel()
        val set = AnimatorSet()
        set.playTogether(animatorList)
        if (show) {
            set.addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!cancelled) onShowAnimationEnd()
                }
            })
        }
        set.start()
        animatorSet = set
    }

    /**
     * Hook for subclasses; runs after an uncancelled show animation, or straight after show when
     * no animation is played.
     */
    open fun onShowAnimationEnd() {
        LogDelegator.d("CommonDialog", "onShowAnimationEnd")
    }

    /**
     * Reaches BaseDialog.dismiss past this class's animated dismiss; the dismiss listeners call it
     * to close the window.
     */
    fun dismissSuper() {
        super.dismiss()
    }

    companion object {
        /**
         * These helpers give the outside-click listener access to the private hasContent flag and
         * to animateDismiss.
         */
        fun hasContentView(dialog: CommonDialog): Boolean {
            return dialog.hasContent
        }

        fun dismissViaAnimation(dialog: CommonDialog) {
            dialog.animateDismiss()
        }

    }

}
