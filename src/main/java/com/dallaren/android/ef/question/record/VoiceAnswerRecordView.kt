/*
 * Adapts the standard record view for voice-answer questions. It maps the evaluation score to a
 * star count and picks the motivating audio for that count. When a recording finishes, it swaps
 * the recording view for the standby animation only while the activity is started or resumed. It
 * also turns explanations on and sets the auto-stop score to 0.
 */
package com.dallaren.android.ef.question.record

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.view.setVisible

@SuppressLint("ViewConstructor")
open class VoiceAnswerRecordView(activity: FragmentActivity) : StandardRecordView(activity) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun showRecordFinishView() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 7743).isSupported) {
            return
        }
        super.showRecordFinishView()
        // Skips the view switch when the lifecycle is below STARTED, for example after the
        // activity has stopped or been destroyed.
        if (activity.lifecycle.currentState == Lifecycle.State.STARTED ||
            activity.lifecycle.currentState == Lifecycle.State.RESUMED
        ) {
            hideRecordingView()
            val lavStandby = findViewById<PrekLottieAnimationView>(R.id.lavStandby)
            lavStandby.setVisible()
            lavStandby.cancelAnimation()
            updateRecordState(6)
        }
    }

    override fun getMotivateAudioRes(star: Int): Int {
        PatchProxy.proxy(arrayOf(star), this, changeQuickRedirect, false, 7744).let {
            if (it.isSupported) {
                return it.result as Int
            }
        }
        // Example: star 3 with two consecutive right answers already counted asks for the audio
        // for count 3, while star 3 with none falls through to getVoiceAnswerAudio(3).
        return when {
            star <= 0 -> R.raw.ef_question_audio_remeber_answer
            star == 3 && interactionContainer.consecutiveRightCount() > 0 ->
                QuestionAudioPicker
                    .getConsecutiveRightAudio(interactionContainer.consecutiveRightCount() + 1)
            else -> QuestionAudioPicker.getVoiceAnswerAudio(star)
        }
    }

    override fun obtainStat(): Int {
        PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7745).let {
            if (it.isSupported) {
                return it.result as Int
            }
        }
        // Above 90 gives 3 stars, 50 up to 90 gives 2, 0 up to below 50 gives 1, and a negative
        // score gives 0.
        return when {
            evalScore > 90 -> 3
            evalScore >= 50 -> 2
            evalScore >= 0 -> 1
            else -> 0
        }
    }

    override fun showExplain(): Boolean {
        return true
    }

    override fun evalAutoStopScore(): Int {
        return 0
    }

}
