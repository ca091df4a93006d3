/*
 * Runs a voice-answer recording screen without the question text, with a circular record progress
 * ring and keyword-hit scoring over the speech recognition engine. On render, the base view is
 * drawn first. Then an entrance sequence fades in the mask, bounces the question panel in and
 * slides the record panel up. Question audio is only released when that slide ends. The ring's
 * color follows the record states: normal while standing by or recording, the countdown color
 * during the countdown.
 */
package com.dallaren.android.ef.question.record

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.ui.actionsheet.anim.AnimatorSequenceFactory
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.widget.CircleProgressView
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.anim.SimpleAnimatorListener
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.view.setVisible

@SuppressLint("ViewConstructor")
class CutVoiceAnswerRecordView(activity: FragmentActivity) :
    VoiceAnswerRecordView(activity) {
    /**
     * These flags fix the base view's layout choices for this variant: no question text, the
     * progress ring shown, and hit content calculated.
     */
    override val showQuestionText: Boolean
        get() = false
    override val showRecordProgress: Boolean
        get() = true
    override val calculateHitContent: Boolean
        get() = true
    override var playRecordStateAudio: Boolean = true
    override fun render(
        commonPageModel: CommonPageModel,
        interactionModel: LegoInteractionModel,
        interactionContainer: InteractionContainer,
        uniqueKey: Long,
        currentIndex: Int,
        totalCount: Int,
        moduleInfo: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        // Held false through the base render; only the record panel's entrance listener sets it
        // back to true, just before it plays the question audio.
        playRecordAudioInit = false
        super.render(
            commonPageModel,
            interactionModel,
            interactionContainer,
            uniqueKey,
            currentIndex,
            totalCount,
            moduleInfo
        )
        // Disabled after the base render.
        findViewById<PrekLottieAnimationView>(R.id.lavStandby).isEnabled = false
        animShowView()
    }

    private fun animShowView() {
        // Alpha goes to 0 before the mask is made visible, so it fades in from nothing.
        findViewById<ImageView>(R.id.ivMask).alpha = 0f
        findViewById<ImageView>(R.id.ivMask).setVisible()
        // 图片遮罩
        findViewById<ImageView>(R.id.ivMask).animate()
            .alpha(1f)
            .setDuration(200L)
            .setInterpolator(AnimInterpolators.defaultInterpolator)
            .withLayer()
            .start()
        // 图片从0.0-1.1-0.97-1.0
        val bounsAnimator = AnimatorSequenceFactory.createSequence(
            floatArrayOf(
                0.0f,
                1.1f,
                0.97f,
                1.0f
            ),
            longArrayOf(
                200L,
                200L,
                200L
            )
        ) { animation: ValueAnimator ->
            (animation.animatedValue as? Float)?.let { scale ->
                findViewById<FrameLayout>(R.id.flQuestion)?.scaleX = scale
                // Each step reads the scale as a Float and skips any frame whose value is not one.
                findViewById<FrameLayout>(R.id.flQuestion)?.scaleY = scale
            }
        }
        // The mask fade has no delay and lasts 200 ms, so the question panel starts growing just
        // as the mask becomes opaque. The bounce then takes 600 ms in total.
        bounsAnimator.startDelay = 200L
        // 刚开始图片隐藏
        findViewById<FrameLayout>(R.id.flQuestion).scaleX = 0f
        // Zero scale keeps the question panel hidden during the 200 ms start delay.
        findViewById<FrameLayout>(R.id.flQuestion).scaleY = 0f
        bounsAnimator.start()
        // 录音控件动画
        val delayMargin: Long = 200L
        // Uses the same 200 ms delay, so the record panel's slide starts with the question bounce.
        animShowRecordView(delayMargin)
    }

    private fun animShowRecordView(delay: Long) {
        // For example, with density 2 and a 100 px image size, the panel starts 160 px low. It
        // overshoots to -12 px after 400 ms and settles at 0 after another 200 ms.
        val transYEnter = 30 * AppContextHolder.context
            .resources.displayMetrics.density + resources.getDimension(R.dimen.ef_question_record_image_size)
        val tranYControl = -6 * AppContextHolder.context
            .resources.displayMetrics.density

        val anim = AnimatorSequenceFactory.createSequence(
            floatArrayOf(
                transYEnter,
                tranYControl,
                0.0f
            ),
            longArrayOf(
                400L,
                200L
            )
        ) { transY ->
            (transY.animatedValue as? Float)?.let {
                findViewById<FrameLayout>(R.id.flRecord).translationY = it
            }
        }

        val alphaAnim = ValueAnimator.ofFloat(0f, 1f)
        alphaAnim.duration = 200L
        alphaAnim.addUpdateListener { animation ->
            (animation.animatedValue as? Float)?.let {
                findViewById<PrekLottieAnimationView>(R.id.lavStandby).alpha = it
                // The standby animation and the ring fade in together.
                findViewById<CircleProgressView>(R.id.cpvRecordProgress).alpha = it
            }
        }
        findViewById<CircleProgressView>(R.id.cpvRecordProgress).setVisible()
        // The ring and standby animation are kept transparent until the fade starts, so nothing
        // shows during the delay.
        findViewById<CircleProgressView>(R.id.cpvRecordProgress).alpha = 0f
        findViewById<PrekLottieAnimationView>(R.id.lavStandby).alpha = 0f
        // The 200 ms fade runs alongside the 400 ms rise, so both controls are opaque halfway up.
        anim.playTogether(alphaAnim)
        anim.interpolator = AnimInterpolators.defaultInterpolator
        anim.startDelay = delay
        anim.start()
        anim.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                // Audio is allowed only after the panel has fully settled.
                playRecordAudioInit = true
                playQuestionAudio()
            }
        })
    }

    /**
     * Returning to standby puts the ring back to the normal color and empties it.
     */
    override fun showRecordStandbyView() {
        super.showRecordStandbyView()
        findViewById<CircleProgressView>(R.id.cpvRecordProgress).setProgressColor(
            context.resources.getColor(
                R.color.ef_question_color_countdown_normal_color
            )
        )
        findViewById<CircleProgressView>(R.id.cpvRecordProgress).setProgress(0)
    }

    /**
     * Restores the normal color in case a countdown had switched it.
     */
    override fun startRecordActual() {
        super.startRecordActual()
        findViewById<CircleProgressView>(R.id.cpvRecordProgress).setProgressColor(
            context.resources.getColor(
                R.color.ef_question_color_countdown_normal_color
            )
        )
    }

    /**
     * Recolors the ring so the countdown stands out from normal recording.
     */
    override fun showCountDownView() {
        super.showCountDownView()
        findViewById<CircleProgressView>(R.id.cpvRecordProgress).setProgressColor(
            context.resources.getColor(
                R.color.ef_question_color_countdown_color
            )
        )
    }

    override fun obtainStat(): Int {
        // Maps the keyword hit count to a score: 2 or more gives 3, 1 gives 2, 0 gives 1, and a
        // negative count gives 0. For example, 5 hits score 3.
        return if (hitContent.first.toInt() >= 2) {
            3
        } else if (hitContent.first.toInt() == 1) {
            2
        } else if (hitContent.first.toInt() == 0) {
            1
        } else {
            0
        }
    }

    override fun hitKeywordNum(): Int {
        // The count and the matched text come from the two halves of the same hitContent pair.
        return hitContent.first.toInt()
    }

    override fun hitKeywordContent(): String {
        return hitContent.second
    }

    /**
     * Always asks for the speech recognition engine.
     */
    override fun useAsrEngine(): Boolean {
        return true
    }
}
