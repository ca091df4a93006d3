/*
 * Bottom button group of the settlement screen, with a restart icon and a next group, whose sizes,
 * icons and colors come from one of two ButtonStyle presets picked by the whiteTheme attribute and
 * applied once by renderSelf during init. startCountDown drives a 3-second ValueAnimator that
 * shows 3, 2, 1 in tvCountDownTime, then calls onFinish only if this view's context is still the
 * current activity. play slides the group up and fades it in after an optional delay on the main
 * thread. While attached, the group observes its FragmentActivity's lifecycle, so ON_PAUSE stops
 * the countdown, and detaching cancels it.
 */
package com.selrirex.android.common.ui.widget.settlementV2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Lifecycle

import com.selrirex.android.common.ui.R
import com.dallaren.android.appcontext.lifecycle.AppLifecycleMonitor
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.anim.SimpleAnimatorListener
import com.dallaren.android.ui.drawable.build
import com.dallaren.android.ui.drawable.builder.DrawableBuilder
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.view.pxToDp
import com.dallaren.android.ui.view.visible

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * 结算页底部按钮组（Restart, Next）
 */
class SettlementButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {
    /**
     * COUNT_DOWN_TIME is the countdown length in milliseconds, one second for each shown number 3,
     * 2 and 1.
     */
    companion object {
        const val TAG = "SettlementButtonGroup"

        const val COUNT_DOWN_TIME = 3000L
    }

    /**
     * Sizes and margins hold pixels already converted by dpToPx, while backgroundColor,
     * cornerRadius and textColor hold resource ids that renderSelf resolves.
     */
    inner class ButtonStyle {
        var width = 0
        var height = 0

        var restartIconRes = 0

        var nextGroupWidth = 0
        var nextGroupHeight = 0
        var nextGroupMarginStart = 0

        var backgroundColor = 0
        var cornerRadius = 0

        var nextIconRes = 0
        var nextImageWidth = 0
        var nextImageHeight = 0
        var nextImageMarginStart = 0

        var textSize = 0f
        var textColor = 0
        var textMarginStart: Int = 0
    }

    private var countDownAnimator: ValueAnimator? = null
    /**
     * Set to true only by stopCountDown and never cleared in this class, so after an ON_PAUSE
     * every later startCountDown just hides the label.
     */
    private var isPaused = false

    /**
     * Read from the whiteTheme attribute, default true. It selects the style preset here and the
     * replay icon in setRestartState.
     */
    private var whiteTheme = true

    init {
        View.inflate(context, R.layout.layout_ui_settlement_v2_button_group, this)
        // All attributes are read before ta.recycle() below, since the TypedArray must not be used
        // after recycling.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SettlementButtonGroup)
        whiteTheme = ta.getBoolean(R.styleable.SettlementButtonGroup_whiteTheme, true)
        val buttonStyle = ButtonStyle()
        // The two presets swap colors: the white theme uses a colorF1 background with
        // colorTextNext text and 58 dp buttons, the other uses the reverse with 76 dp buttons.
        if (whiteTheme) {
            buttonStyle.width = dpToPx(58)
            buttonStyle.height = dpToPx(58)

            buttonStyle.restartIconRes = R.drawable.settle_icon_restart_v2_white

            buttonStyle.nextGroupWidth = dpToPx(135)
            buttonStyle.nextGroupHeight = dpToPx(58)
            buttonStyle.nextGroupMarginStart = dpToPx(24)

            buttonStyle.backgroundColor = R.color.colorF1
            buttonStyle.cornerRadius = R.dimen.size_29_dp

            buttonStyle.nextIconRes = R.drawable.settle_icon_next_v2_orange
            buttonStyle.nextImageWidth = dpToPx(32)
            buttonStyle.nextImageHeight = dpToPx(32)
            buttonStyle.nextImageMarginStart = dpToPx(18)

            buttonStyle.textSize = dpToPx(18).toFloat()
            buttonStyle.textColor = R.color.colorTextNext
            buttonStyle.textMarginStart = dpToPx(14)
        } else {
            buttonStyle.width = dpToPx(76)
            buttonStyle.height = dpToPx(76)

            buttonStyle.restartIconRes = R.drawable.settle_icon_restart_v2_gray

            buttonStyle.nextGroupWidth = dpToPx(143)
            buttonStyle.nextGroupHeight = dpToPx(60)
            buttonStyle.nextGroupMarginStart = dpToPx(16)

            buttonStyle.backgroundColor = R.color.colorTextNext
            buttonStyle.cornerRadius = R.dimen.size_36_dp

            buttonStyle.nextIconRes = R.drawable.settle_icon_next_v2_white
            buttonStyle.nextImageWidth = dpToPx(34)
            buttonStyle.nextImageHeight = dpToPx(34)
            buttonStyle.nextImageMarginStart = dpToPx(16)

            buttonStyle.textSize = dpToPx(20).toFloat()
            buttonStyle.textColor = R.color.colorF1
            buttonStyle.textMarginStart = dpToPx(12)
        }
        // Must run after the inflate above, since renderSelf looks up the inflated child views.
        renderSelf(buttonStyle)

        // If the attribute is not set, the countdown text uses colorF1.
        val countDownColor =
            ta.getColor(R.styleable.SettlementButtonGroup_countDownColor, ContextCompat.getColor(context, R.color.colorF1))
        findViewById<TextView>(R.id.tvCountDownTime).setTextColor(countDownColor)

        // Defaults to 20 dp. The value becomes the top margin of buttonCl below.
        val textBottomMargin = ta.getDimensionPixelOffset(
            R.styleable.SettlementButtonGroup_textBottomMargin,
            dpToPx(20)
        )
        ta.recycle()
        (findViewById<ConstraintLayout>(R.id.buttonCl).layoutParams as? MarginLayoutParams)?.let {
            it.topMargin = textBottomMargin
            findViewById<ConstraintLayout>(R.id.buttonCl).layoutParams = it
        }
    }

    private fun renderSelf(buttonStyle: ButtonStyle) {
        // The restart icon gets only width and height, so plain LayoutParams are enough here.
        findViewById<ImageView>(R.id.ivRestart).layoutParams =
            findViewById<ImageView>(R.id.ivRestart).layoutParams.apply {
                    width = buttonStyle.width
                    height = buttonStyle.height
                }
        findViewById<ImageView>(R.id.ivRestart).setImageResource(buttonStyle.restartIconRes)

        (findViewById<ConstraintLayout>(R.id.clNextGroup).layoutParams as? MarginLayoutParams)?.apply {
                width = buttonStyle.nextGroupWidth
                height = buttonStyle.nextGroupHeight
                marginStart = buttonStyle.nextGroupMarginStart
            }?.let { findViewById<ConstraintLayout>(R.id.clNextGroup).layoutParams = it }
        // DrawableBuilder.build receives the color and dimen resource ids from the style, not
        // resolved values.
        findViewById<ConstraintLayout>(R.id.clNextGroup).background =
            DrawableBuilder().build(buttonStyle.backgroundColor, buttonStyle.cornerRadius)

        (findViewById<ImageView>(R.id.nextImageView).layoutParams as? MarginLayoutParams)?.apply {
                width = buttonStyle.nextImageWidth
                height = buttonStyle.nextImageHeight
                marginStart = buttonStyle.nextImageMarginStart
            }?.let { findViewById<ImageView>(R.id.nextImageView).layoutParams = it }
        findViewById<ImageView>(R.id.nextImageView).setImageResource(buttonStyle.nextIconRes)

        // textSize is already in pixels, so COMPLEX_UNIT_PX stops it being scaled a second time.
        // For example, 18 dp at density 2 is 36 px and stays 36.
        findViewById<TextView>(R.id.nextTv).setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonStyle.textSize)
        findViewById<TextView>(R.id.nextTv).setTextColor(ContextCompat.getColor(context, buttonStyle.textColor))
        (findViewById<TextView>(R.id.nextTv).layoutParams as? MarginLayoutParams)?.apply {
                marginStart = buttonStyle.textMarginStart
            }?.let { findViewById<TextView>(R.id.nextTv).layoutParams = it }
    }

    /**
     * Changes the next group into a restart button. The image is set to 34 dp and the group is
     * widened by 5 dp relative to its current width, so each call widens it again: a white-theme
     * group of 135 dp becomes 140 dp, then 145 dp.
     */
    fun setRestartState() {
        findViewById<ImageView>(R.id.nextImageView).layoutParams =
            findViewById<ImageView>(R.id.nextImageView).layoutParams.apply {
                width = dpToPx(34)
                height = dpToPx(34)
            }
        findViewById<ConstraintLayout>(R.id.clNextGroup).layoutParams =
            findViewById<ConstraintLayout>(R.id.clNextGroup).layoutParams.apply {
                width += dpToPx(5)
            }
        if (whiteTheme) {
            findViewById<ImageView>(R.id.nextImageView).setImageResource(R.drawable.settle_icon_replay_v2_orange)
        } else {
            findViewById<ImageView>(R.id.nextImageView).setImageResource(R.drawable.settle_icon_replay_v2_white)
        }
        findViewById<TextView>(R.id.nextTv).text = "Restart"
    }

    /**
     * With enableCountDown false, nothing changes, including the label's visibility.
     */
    fun startCountDown(enableCountDown: Boolean, onFinish: () -> Unit = {}) {
        if (!enableCountDown) {
            return
        }
        if (isPaused) {
            findViewById<TextView>(R.id.tvCountDownTime).visibility = View.INVISIBLE
            return
        }
        // Shows 3 at once, before the animator's first frame.
        updateCountDownTime(3)
        // Drop the old listeners first so cancelling does not fire the previous onFinish
        countDownAnimator?.removeAllListeners()
        countDownAnimator?.cancel()
        // Animates from 1 to 0 over COUNT_DOWN_TIME. Each frame maps the remaining fraction to a
        // whole second.
        countDownAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = COUNT_DOWN_TIME
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                // value 1 gives 4000, clamped to 3999, so 3 is shown. value 0.5 gives 2500, so 2.
                // value 0.1 gives 1300, so 1. value 0 gives 1000, so 1. The clamp keeps the label
                // between 3 and 1, never 4 or 0.
                var countDownValue = (value * COUNT_DOWN_TIME).toInt() + 1000
                countDownValue = countDownValue.coerceIn(1000, 3999)
                updateCountDownTime(countDownValue / 1000)
            }
            addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // If another activity is current when the animation ends, onFinish is skipped.
                    if (AppLifecycleMonitor.currentActivity != context) {
                        return
                    }
                    onFinish()
                }
            })
        }
        countDownAnimator?.start()
    }

    /**
     * Pausing keeps the animator's position, and resumeCountDown continues from it. Both do
     * nothing when no countdown was started.
     */
    fun pauseCountDown() {
        countDownAnimator?.pause()
    }

    fun resumeCountDown() {
        countDownAnimator?.resume()
    }

    /**
     * Used on pause and detach. Listeners go first so the cancel does not reach onAnimationEnd and
     * onFinish.
     */
    private fun cancelCountDown() {
        countDownAnimator?.removeAllListeners()
        countDownAnimator?.cancel()
    }

    /**
     * count_down_time is a format string that receives the whole seconds left.
     */
    private fun updateCountDownTime(countDownTime: Int) {
        findViewById<TextView>(R.id.tvCountDownTime).text = String.format(
            getContext().resources.getString(R.string.count_down_time),
            countDownTime
        )
    }

    /**
     * showCountDown true makes the label visible, and false leaves its visibility as it was. The
     * animators are built now but started by PlayRunnable after delay milliseconds on the Android
     * main thread.
     */
    fun play(delay: Long = 0, onPlayEnd: (() -> Unit)? = null, showCountDown: Boolean) {
        if (showCountDown) {
            findViewById<TextView>(R.id.tvCountDownTime).visibility = View.VISIBLE
        }
        // Starts 60 dp below the resting position and eases up to translation 0.
        val translationAnim =
            ObjectAnimator.ofFloat(this, TRANSLATION_Y, dpToPx(60).toFloat(), 0f).apply {
                interpolator = PathInterpolator(0.32f, 0.94f, 0.6f, 1f)
            }
        val alphaAnim = ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f).apply {
            interpolator = LinearInterpolator()
        }
        AndroidSchedulers.mainThread().scheduleDirect(
            PlayRunnable(translationAnim, alphaAnim, onPlayEnd),
            delay,
            TimeUnit.MILLISECONDS
        )
    }

    private inner class PlayRunnable(
        private val translationAnim: ObjectAnimator, private val alphaAnim: ObjectAnimator,
        private val onPlayEnd: (() -> Unit)?
    ) : Runnable {
        override fun run() {
            DelayScheduler.runSafely {
                val animatorSet =
                    AnimatorSet()
                animatorSet.playTogether(translationAnim, alphaAnim)
                // Setting the duration on the set gives both animators the same 300 ms.
                animatorSet.duration = 300
                // The view is made visible with alpha 0 before the set starts, so it does not
                // appear fully opaque before the first fade frame.
                this@SettlementButtonGroup.visible()
                this@SettlementButtonGroup.alpha = 0f
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Runs once both animations have ended.
                        onPlayEnd?.invoke()
                    }
                })
                animatorSet.start()
            }
        }
    }

    /**
     * Called on ON_PAUSE of the observed activity, and callable directly. It cancels any running
     * countdown, hides the label and blocks later startCountDown calls.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopCountDown() {
        LogDelegator.d(TAG, "stopCountDown")
        isPaused = true
        cancelCountDown()
        findViewById<TextView>(R.id.tvCountDownTime).visibility = View.INVISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (context as? FragmentActivity)?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        (context as? FragmentActivity)?.lifecycle?.removeObserver(this)
        // Cancelling on detach drops the pending onFinish, so it cannot run for a view that has
        // left the window.
        cancelCountDown()
    }
}
