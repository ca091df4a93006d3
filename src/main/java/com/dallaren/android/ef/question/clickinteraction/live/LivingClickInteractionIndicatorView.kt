/*
 * Runs a live countdown: a short ready animation, then a circular progress ring and a seconds
 * label that count down together over a given time, with per-second sounds, an end animation near
 * the close and a finish callback. Callers call render() to reset and color the view, then
 * start(). start() either plays the ready animation and waits 533 ms, or jumps straight to the
 * countdown when delayed. renderProgress() drives two value animators in one AnimatorSet and
 * schedules the finish step at the same delay, while warningAnimation() reschedules itself each
 * second to pulse the label. destroy(), also run on detach, drops the callback, the two stored
 * runnables and both animators' update listeners.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.widget.FrameLayout

import com.dallaren.android.ef.question.R
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.anim.OvershootInterpolator
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import kotlinx.android.synthetic.main.ef_question_layout_living_click_interaction_indcator.view.*

class LivingClickInteractionIndicatorView : FrameLayout {
    companion object {
        private const val TAG = "LivingClickInteractionIndicatorView"
        /**
         * Remaining-second threshold: at or below it the label is hidden, and when the countdown
         * reaches it the end animation is started.
         */
        private const val WARNING_START_POINT = 4
    }

    private var indicatorValueAnimator: ValueAnimator? = null

    private var progressAnimator: ValueAnimator? = null
    // Set once the end animation has begun, so that swap happens once per round; render() clears
    // it, and a pending ready step skips the countdown if it is already true.
    private var startWarning = false
    private var onCountDownListener: CountDownListener? = null
    // Last whole-second value the indicator listener acted on, compared against each animated
    // value so each sound plays once per new second.
    private var curCountDown = 0
    // The pending ready and end steps; destroy() removes them, so neither runs after a detach.
    private var readyRunnable: Runnable? = null
    private var finishRunnable: Runnable? = null


    constructor(context: Context) : super(context) {
        inflate(context, R.layout.ef_question_layout_living_click_interaction_indcator, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.ef_question_layout_living_click_interaction_indcator, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.ef_question_layout_living_click_interaction_indcator, this)
    }


    // Resets the view for a new round: the ready animation goes back to frame 1, the ring to 0 and
    // the warning flag to false. Call it before start().
    fun render(
        countDownColor: Int,
        onCountDownListener: CountDownListener? = null
    ) {
        setVisible()
        this.onCountDownListener = onCountDownListener
        startWarning = false
        progressView.visibility = View.VISIBLE
        tvIndicator.visibility = View.VISIBLE
        tvIndicator.setTextColor(countDownColor)
        tvIndicator.textSize = 18f
        progressView.setProgress(0)
        tvIndicator.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        lavReady.frame = 1
    }

    // With isDelayed the ready animation is jumped to frame 32, the end of its 1..32 range, and
    // the countdown starts at once; otherwise frames 1..32 play with the ready sound and the
    // countdown begins 533 ms later.
    fun start(
        totalCountDownTime: Long,
        countDownColor: Int,
        warningColor: Int,
        isDelayed: Boolean = false
    ) {
        if (isDelayed) {
            lavReady.frame = 32
            renderProgress(totalCountDownTime, countDownColor, warningColor)
            return
        }
        lavReady.setMinAndMaxFrame(1, 32)
        SoundPlayer.instance.playRawResourceWithCallback(
            R.raw.ef_question_audio_live_ready
        )
        lavReady.playAnimation()
        postDelayed(Runnable {
            if (startWarning) return@Runnable
            renderProgress(totalCountDownTime, countDownColor, warningColor)
        }.also { readyRunnable = it }, 533)
    }

    private fun renderProgress(
        totalCountDownTime: Long,
        countDownColor: Int,
        warningColor: Int
    ) {
        progressView.visibility = View.VISIBLE
        // The ring is drawn in warningColor from the start, while the label uses countDownColor.
        progressView.setProgressColor(warningColor)
        tvIndicator.visibility = View.VISIBLE
        tvIndicator.setTextColor(countDownColor)
        tvIndicator.textSize = 18f
        // Integer division drops the fraction: 10500 ms shows "10" and sets curCountDown to 10.
        tvIndicator.text = (totalCountDownTime / 1000).toString()
        curCountDown = (totalCountDownTime / 1000).toInt()
        val startValue = curCountDown
        // The ring sweeps 0 to 360 over the whole countdown time.
        progressAnimator = ValueAnimator.ofInt(0, 360)
        progressAnimator?.repeatCount = 0
        progressAnimator?.addUpdateListener {
            progressView.setProgress(it.animatedValue as Int)
        }
        warningAnimation(totalCountDownTime)

        // Counts from the start second down to 0 over the same time; with 10000 ms each value
        // lasts about one second.
        indicatorValueAnimator = ValueAnimator.ofInt(startValue, 0)
        indicatorValueAnimator?.repeatCount = 0
        indicatorValueAnimator?.addUpdateListener {
            // From 4 down to 0 the number is hidden and emptied instead of shown.
            if (it.animatedValue as Int <= WARNING_START_POINT) {
                tvIndicator.setGone()
                tvIndicator.clearAnimation()
                tvIndicator.text = ""
            } else {
                tvIndicator.text = it.animatedValue.toString()
            }

            // 每个新的秒数只播放一次读秒音频
            if (curCountDown != it.animatedValue) {
                //最后几秒播放即将结束音频
                if ((it.animatedValue as Int) > 0) {
                    // Values 1 to 4 play the closing sound and larger values the regular tick; 0
                    // plays nothing. Since curCountDown starts equal to the first value, the
                    // starting second is silent.
                    if ((it.animatedValue as Int) <= 4) {
                        SoundPlayer.instance.playRawResourceWithCallback(
                            R.raw.ef_question_audio_live_last_three
                        )
                    } else {
                        SoundPlayer.instance.playRawResourceWithCallback(
                            R.raw.ef_question_audio_live_ten2four
                        )
                    }
                }
                curCountDown = it.animatedValue as Int
            }

            // 播放结束动画
            if (!startWarning && it.animatedValue == WARNING_START_POINT) {
                // Set before the swap so later frames that still report 4 do not restart the end
                // animation.
                startWarning = true
                lavReady.cancelAnimation()
                // Replaces the ready animation with the end asset; the full 0..1 progress range
                // replaces the 1..32 frame limit set in start().
                lavReady.setImageAssetsFolder("live/end/images")
                lavReady.setAnimation("live/end/anim.json")
                lavReady.setMinAndMaxProgress(0f, 1f)
                lavReady.playAnimation()
            }

        }

        // The set's duration and linear interpolator apply to both children, so the ring and the
        // number stay in step.
        val set = AnimatorSet()
        set.playTogether(progressAnimator, indicatorValueAnimator)
        set.interpolator = LinearInterpolator()
        set.duration = totalCountDownTime
        set.start()

        // This fires at the same delay as the animator duration. destroy() removes it, so after a
        // detach neither the end sound nor the finish callback comes.
        postDelayed(Runnable {
            // The label comes back at 14sp with empty text, and both listeners are removed so any
            // late animator frame cannot change the views after the finish callback.
            tvIndicator.visibility = View.VISIBLE
            tvIndicator.textSize = 14f
            tvIndicator.text = ""
            SoundPlayer.instance.playRawResourceWithCallback(
                R.raw.ef_question_audio_live_end
            )
            progressAnimator?.removeAllUpdateListeners()
            indicatorValueAnimator?.removeAllUpdateListeners()
            LogDelegator.i(TAG, "count down end call onCountDownFinish()")
            onCountDownListener?.onCountDownFinish()
        }.also { finishRunnable = it }, totalCountDownTime)
    }

    // Pulses the label once per second: it grows in now and shrinks out at 750 ms, then repeats
    // while more than 1000 ms remain. For 10000 ms it runs with 10000, 9000 … 1000, so 10 pulses.
    private fun warningAnimation(countdownTime: Long) {
        if (startWarning) {
            // Once the warning phase has begun, any running label animation is cleared before the
            // next pulse starts.
            tvIndicator.clearAnimation()
        }
        val scaleAnim = buildShowAnim()
        tvIndicator.startAnimation(scaleAnim)
        postDelayed({
            val alphaAnim = buildHideAnim()
            tvIndicator.startAnimation(alphaAnim)
        }, 750)
        val remain = if (countdownTime > 1000) {
            { warningAnimation(countdownTime - 1000) }
        } else {
            { }
        }
        postDelayed(remain, 1000)
    }

    // Scales the label from nothing to full size around its center over 560 ms with overshoot,
    // while fading in over the first 150 ms; AnimationSet(false) keeps each child's own
    // interpolator.
    private fun buildShowAnim(): AnimationSet {
        val set = AnimationSet(false).apply {
            val scale = ScaleAnimation(
                0f, 1f,
                0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 560
                interpolator = OvershootInterpolator(0.63f)
            }
            addAnimation(scale)
            val alpha = AlphaAnimation(0f, 1f).apply {
                duration = 150
                interpolator = LinearInterpolator()
            }
            addAnimation(alpha)
        }
        return set
    }

    // Mirror of the show set: scales to nothing over 480 ms and fades out over the first 150 ms.
    private fun buildHideAnim(): AnimationSet {
        val set = AnimationSet(false).apply {
            val scale = ScaleAnimation(
                1f, 0f,
                1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 480
                interpolator = AnimInterpolators.hideInterpolator
            }
            addAnimation(scale)
            val alpha = AlphaAnimation(1f, 0f).apply {
                duration = 150
                interpolator = LinearInterpolator()
            }
            addAnimation(alpha)
        }
        return set
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogDelegator.i(TAG, "onDetachedFromWindow")
        // Leaving the window tears down pending steps so no sound or callback fires for a detached
        // view.
        destroy()
    }

    // Also callable directly; the animators' references are nulled after their listeners are
    // removed.
    fun destroy() {
        onCountDownListener = null
        removeCallbacks(readyRunnable)
        removeCallbacks(finishRunnable)
        indicatorValueAnimator?.removeAllUpdateListeners()
        indicatorValueAnimator = null
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator = null
    }
}
