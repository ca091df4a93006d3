/*
 * Draws a circular countdown. render() cancels animators left from an earlier round, resets the
 * flags, and paints a full counter-clockwise ring with the whole seconds left. start() then runs
 * two linear animators of equal length: one sweeps the ring from 360 to 0, the other counts whole
 * seconds down to 0. Alongside them a scale-and-fade pulse repeats on the number every second.
 * destroy() detaches the update listeners and drops both animators, and it runs on window detach.
 * switchShowWaiting() replaces the countdown with a waiting label.
 */
package com.dallaren.android.ef.question.clickinteraction

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.TextView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.widget.CircleProgressView
import d.n.a.b.s.a.i_2 as ProgressUpdateListener
import d.n.a.b.s.a.j_2 as IndicatorUpdateListener
import d.n.a.b.s.a.k_2 as IndicatorAnimatorListener
import d.n.a.b.s.a.m_2 as IndicatorHideRunnable
import d.n.a.b.s.a.t as OnCountDownListener
import d.n.a.l.a.b_2 as CubicBezierInterpolator
import d.n.a.l.a.c_2 as SpringInterpolator
import d.n.a.m.a.G as gone
import d.n.a.m.a.I as show

class LivingClickInteractionIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Inflation runs before any findViewById call below, so every child lookup resolves
        // against this layout.
        inflate(context, R.layout.layout_question_living_click_interaction_indcator, this)
    }

    /**
     * Ring animator, replaced by each render() and start() call and set to null by destroy().
     */
    private var progressAnimator: ValueAnimator? = null
    private var indicatorValueAnimator: ValueAnimator? = null
    /**
     * Reset to false by every render().
     */
    private var hasPlayWarningAudio: Boolean = false

    /**
     * Written by setHasAnswerStatus() and reset to false by render().
     */
    private var hasAnswered: Boolean = false

    // 倒计时监听器
    private var onCountDownListener: OnCountDownListener? = null

    private fun buildShowAnim(): AnimationSet {
        // AnimationSet(false) lets the spring scale and the linear fade keep their own
        // interpolators and durations, so the number is fully opaque after 150 ms while the scale
        // still settles until 560 ms.
        val animationSet = AnimationSet(false)
        val scaleAnimation = ScaleAnimation(
            0.0f,
            1.0f,
            0.0f,
            1.0f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 560L
            interpolator = SpringInterpolator(0.63f)
        }

        val alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 150L
            interpolator = LinearInterpolator()
        }
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        return animationSet
    }

    fun buildHideAnim(): AnimationSet {
        // The reverse of the show pulse: it shrinks to the centre over 480 ms on a cubic-bezier
        // curve and fades out in 150 ms.
        val animationSet = AnimationSet(false)
        val scaleAnimation = ScaleAnimation(
            1.0f,
            0.0f,
            1.0f,
            0.0f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 480L
            interpolator = CubicBezierInterpolator(0.25f, 0.1f, 0.25f, 1.0f)
        }

        val alphaAnimation = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 150L
            interpolator = LinearInterpolator()
        }

        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        return animationSet
    }

    private fun renderProgress(
        initTime: Long,
        countDownColor: Int,
        warningCountDownTime: Long,
        warningCountDownColor: Int
    ) {
        findViewById<CircleProgressView>(R.id.progressView).visibility = View.VISIBLE
        val tvIndicator = findViewById<TextView>(R.id.tvIndicator)
        tvIndicator.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvIndicator).setTextColor(countDownColor)
        tvIndicator.textSize = 18F
        // The ring value falls linearly from 360 to 0 over initTime ms, so at 5000 ms it is near
        // 180 after 2500 ms.
        progressAnimator = ValueAnimator.ofInt(360, 0)
        findViewById<CircleProgressView>(R.id.progressView).setProgressColor(countDownColor)

        // The listener receives the warning threshold, the total time and the warning colour, and
        // this view, on every frame of the ring sweep.
        progressAnimator?.addUpdateListener(
            ProgressUpdateListener(
                this,
                warningCountDownTime,
                initTime,
                warningCountDownColor
            )
        )

        warningAnimation(initTime)

        progressAnimator?.apply {
            duration = initTime
        }

        // Integer division drops the remainder, so 5500 ms counts 5 to 0 over the full 5500 ms.
        indicatorValueAnimator = ValueAnimator.ofInt((initTime / 1000).toInt(), 0).apply {
            duration = initTime
            addUpdateListener(
                IndicatorUpdateListener(this@LivingClickInteractionIndicatorView)
            )
            addListener(IndicatorAnimatorListener(this@LivingClickInteractionIndicatorView))
        }

        progressAnimator?.setInterpolator(LinearInterpolator())
        indicatorValueAnimator?.setInterpolator(LinearInterpolator())
        progressAnimator?.start()
        indicatorValueAnimator?.start()
    }

    /**
     * 倒计时提示时间动画
     */
    private fun warningAnimation(leftTime: Long) {
        // Each pulse scales the number in, IndicatorHideRunnable is posted at 750 ms after the 560
        // ms show has ended, and the next pulse is scheduled at 1000 ms. With leftTime 3000 the
        // pulses start at 0, 1000 and 2000 ms. At 3000 ms the check 1000 > 1000 fails and the
        // chain stops.
        val showAnim = buildShowAnim()
        findViewById<TextView>(R.id.tvIndicator).startAnimation(showAnim)
        postDelayed(IndicatorHideRunnable(this), 750L)
        postDelayed(
            {
                if (leftTime > 1000) {
                    warningAnimation(leftTime - 1000)
                }
            },
            1000L
        )
    }

    /**
     * 渲染 Waiting
     */
    fun switchShowWaiting() {
        //关闭
        findViewById<View>(R.id.viewCountDownBg).gone()
        findViewById<CircleProgressView>(R.id.progressView).clearAnimation()
        findViewById<CircleProgressView>(R.id.progressView).gone()
        // clearAnimation() stops a running pulse, so the alpha of 0 set next is not overridden
        // mid-animation.
        findViewById<TextView>(R.id.tvIndicator).clearAnimation()
        findViewById<TextView>(R.id.tvIndicator).alpha = 0f
        findViewById<TextView>(R.id.tvIndicator).gone()

        //开启
        findViewById<TextView>(R.id.tvWaiting).show()
    }

    /**
     * 开始渲染倒计时进度
     */
    fun start(
        initTime: Long,
        countDownColor: Int,
        warningCountDownTime: Long,
        warningCountDownColor: Int
    ) {
        // Call this after render(). render() is the step that cancels earlier animators and sets
        // the ring direction.
        renderProgress(initTime, countDownColor, warningCountDownTime, warningCountDownColor)
    }

    /**
     * 渲染剩余时间
     */
    fun render(
        leftTime: Long,
        countDownColor: Int,
        onCountDownListener: OnCountDownListener? = null
    ) {

        this.show()
        this.onCountDownListener = onCountDownListener
        // Cancelling first stops old animators from updating the views reset below.
        progressAnimator?.cancel()
        indicatorValueAnimator?.cancel()

        this.hasPlayWarningAudio = false
        this.hasAnswered = false
        findViewById<CircleProgressView>(R.id.progressView).visibility = View.VISIBLE
        findViewById<CircleProgressView>(R.id.progressView).setClockwise(false)
        val tvIndicator = findViewById<TextView>(R.id.tvIndicator)
        tvIndicator.visibility = View.VISIBLE
        tvIndicator.setTextColor(countDownColor)
        tvIndicator.textSize = 18F
        progressAnimator = ValueAnimator.ofInt(360, 0)
        findViewById<CircleProgressView>(R.id.progressView).setProgressColor(countDownColor)

        findViewById<CircleProgressView>(R.id.progressView).setProgress(360)
        tvIndicator.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Whole seconds are shown, so 9999 ms reads "9".
        tvIndicator.text = (leftTime / 1000).toString()
    }

    fun setHasAnswerStatus(status: Boolean) {
        this.hasAnswered = status
    }

    fun destroy() {
        onCountDownListener = null
        // Only update listeners are removed. The IndicatorAnimatorListener added with addListener
        // stays, so cancelling a running indicator animator still notifies it.
        indicatorValueAnimator?.removeAllUpdateListeners()
        indicatorValueAnimator?.cancel()
        indicatorValueAnimator = null
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()
        progressAnimator = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Releases both animators and the listener reference when the view leaves the window.
        destroy()
    }
}
