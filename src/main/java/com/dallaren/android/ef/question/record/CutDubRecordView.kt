/*
 * Specializes DubRecordView for the cut dubbing question by swapping its question area for a
 * record background and adding a circular recording progress ring. On render it hides the question
 * frame and disables three Lottie views, and onShow plays an entrance animation. While recording,
 * updateProgress polls on the main scheduler every 20 ms and turns elapsed time into ring progress
 * until the countdown runs out. obtainStat maps evalScore to 0–3 stars, and getMotivateAudioRes
 * uses that result to pick feedback audio.
 */
package com.dallaren.android.ef.question.record

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import com.dallaren.android.ef.question.widget.CircleProgressView
import com.dallaren.android.ef.ui.actionsheet.anim.AnimatorSequenceFactory
import com.dallaren.android.threadpool.PrekScheduler
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setVisible
import java.util.concurrent.TimeUnit

/**
 * 截取配音题
 */
@SuppressLint("ViewConstructor")
class CutDubRecordView(activity: FragmentActivity) :
    DubRecordView(activity) {


    companion object {
        /**
         * Milliseconds between progress polls in updateProgress; with a 10000 ms countdown this
         * gives about 500 redraws of the ring.
         */
        const val COUNT_DOWN_INTERNAL = 20L
    }

    override fun isConsecutiveRight(): Boolean {
        return false
    }

    override val needShowAnim: Boolean
        get() = true

    override val showStandbyView: Boolean
        get() = true

    override val showRecordProgress: Boolean
        get() = true

    override fun isReplay(): Int? {
        return null
    }

    /**
     * Order matters: showRecordStandbyView first resets the ring to zero with the normal color,
     * then state 6 is recorded and the whole view is hidden.
     */
    override fun actionWhenRecordFinish() {
        showRecordStandbyView()
        updateRecordState(6)
        setGone()
    }


    override val needShowRecordAnim: Boolean = false

    override fun render(
        pageModel: CommonPageModel,
        model: LegoInteractionModel,
        container: InteractionContainer,
        dimensionRate: Long,
        screenWidth: Int,
        screenHeight: Int,
        moduleInfo: Pb_EfApiCommon.ClassV1ModuleInfo?,
    ) {
        super.render(
            pageModel,
            model,
            container,
            dimensionRate,
            screenWidth,
            screenHeight,
            moduleInfo
        )
        // Runs after super.render so these settings override the base layout; the question frame
        // is made invisible rather than gone, so it still takes its layout space.
        findViewById<FrameLayout>(R.id.flQuestion).setInvisible()
        findViewById<ImageView>(R.id.ivRecordBg).setVisible()
        findViewById<PrekLottieAnimationView>(R.id.lavStandby).apply {
            isEnabled = false
        }
        findViewById<PrekLottieAnimationView>(R.id.lavRecording).apply {
            isEnabled = false
        }
        findViewById<PrekLottieAnimationView>(R.id.lavRecordingCountdown).apply {
            isEnabled = false
        }
    }

    override fun onShow() {
        super.onShow()
        doShowAnim()
    }

    /**
     * Plays three animations together with EaseOut. flRecord slides from below to a -6dp overshoot
     * and then to 0 over 400 + 200 ms. The background's scaleX goes 0.7 → 1.1 → 1 over 200 + 200
     * ms. Three views fade in from 0 to 1 in the first 200 ms. For example, density 2 and an image
     * size of 100px give a start offset of 160px and an overshoot of -12px.
     */
    private fun doShowAnim() {
        val showRecordBgDuration = 200L
        val displayMetrics = AppContextHolder.context.resources.displayMetrics
        val offsetStart =
            30f * displayMetrics.density + context.resources.getDimension(R.dimen.ef_question_record_image_size)
        val offsetSequenceAnimator = AnimatorSequenceFactory.createSequence(
            values = floatArrayOf(
                offsetStart,
                -6f * AppContextHolder.context.resources.displayMetrics.density,
                0f
            ),
            durations = longArrayOf(showRecordBgDuration * 2, showRecordBgDuration),
            listener = ValueAnimator.AnimatorUpdateListener {
                (it.animatedValue as? Float)?.run {
                    findViewById<FrameLayout>(R.id.flRecord).translationY = this
                }
            }
        )

        val scaleAnimator = AnimatorSequenceFactory.createSequence(
            values = floatArrayOf(0.7f, 1.1f, 1f),
            durations = longArrayOf(showRecordBgDuration, showRecordBgDuration),
            listener = ValueAnimator.AnimatorUpdateListener {
                (it.animatedValue as? Float)?.run {
                    findViewById<ImageView>(R.id.ivRecordBg).apply {
                        scaleX = this@run
                    }
                }
            }
        )

        val alphaAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = showRecordBgDuration
            addUpdateListener {
                (it.animatedValue as? Float)?.run {
                    findViewById<PrekLottieAnimationView>(R.id.lavStandby).alpha =
                        this
                    findViewById<ImageView>(R.id.ivRecordBg).alpha =
                        this
                    findViewById<CircleProgressView>(R.id.cpvRecordProgress).alpha =
                        this
                }
            }
        }
        // Shown before the animation starts so the alpha fade from 0 is visible on the ring.
        findViewById<CircleProgressView>(R.id.cpvRecordProgress).setVisible()

        offsetSequenceAnimator.apply {
            playTogether(alphaAnimation)
            playTogether(scaleAnimator)
            interpolator = AnimInterpolators.EaseOut
        }.start()
    }


    /**
     * A star count of 0 or below plays the fixed remember-answer audio; otherwise the audio
     * depends on obtainStat, not on the star argument.
     */
    override fun getMotivateAudioRes(star: Int): Int {
        return if (star <= 0) R.raw.ef_question_audio_remeber_answer else QuestionAudioPicker.getDupRecordMixedAudio(
            obtainStat()
        )
    }

    /**
     * Checked from the highest threshold down, so the order of branches matters. With a null
     * config the defaults apply: score 75 → 3, 45 → 2, 10 → 1, and a negative score → 0.
     */
    override fun obtainStat(): Int {
        return when {
            evalScore >= (correctScoreConfig()?.highRate ?: 60) -> {
                3
            }
            evalScore >= (correctScoreConfig()?.lowRate ?: 30) -> {
                2
            }
            evalScore >= 0 -> {
                1
            }
            else -> 0
        }
    }

    /**
     * Clears the ring and restores its normal color, so the next recording starts from an empty
     * ring.
     */
    override fun showRecordStandbyView() {
        super.showRecordStandbyView()
        findViewById<CircleProgressView>(R.id.cpvRecordProgress).setProgressColor(
            context.resources.getColor(R.color.ef_question_color_countdown_normal_color)
        )
        findViewById<CircleProgressView>(R.id.cpvRecordProgress).setProgress(0)
    }

    /**
     * Starts polling at once (delay 0), after restoring the normal color that showCountDownView
     * may have changed.
     */
    override fun startRecordActual() {
        super.startRecordActual()
        findViewById<CircleProgressView>(R.id.cpvRecordProgress).setProgressColor(
            context.resources.getColor(R.color.ef_question_color_countdown_normal_color)
        )
        updateProgress()
    }

    /**
     * Marks the countdown phase with its own ring color; startRecordActual switches the color
     * back.
     */
    override fun showCountDownView() {
        super.showCountDownView()
        findViewById<CircleProgressView>(R.id.cpvRecordProgress).setProgressColor(
            context.resources.getColor(R.color.ef_question_color_countdown_color)
        )
    }

    /**
     * Each tick runs on the main scheduler and does work only while the record state is 2. In any
     * other state it does not reschedule, so the polling chain ends by itself.
     */
    private fun updateProgress(
        delay: Long = 0L
    ) {
        PrekScheduler.main().scheduleDirect({
            if (currentRecordState() == 2) {
                val cost = System.currentTimeMillis() - startRecordTime
                // Elapsed time as a whole percentage of countDownTime, using integer division; for
                // example, 5000 ms of 10000 gives 50.
                val progress =
                    (cost * 100 / countDownTime)
                findViewById<CircleProgressView>(R.id.cpvRecordProgress).setProgress(progress.toInt())
                // The ring is updated before this check, so the last tick draws about 100 before
                // stopType is set and state 3 is recorded.
                if (cost > countDownTime) {
                    //stop
                    stopType = "count_down"
                    updateRecordState(3)
                } else {
                    updateProgress(COUNT_DOWN_INTERNAL)
                }
            }
        }, delay, TimeUnit.MILLISECONDS)
    }
}
