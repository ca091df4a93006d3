/*
 * Drives a record-and-score question screen: taps on the standby, recording, countdown and
 * playback Lottie views push state values into liveData, and the show* overrides react by swapping
 * those views with scale and alpha animations. When recording starts, two delayed tasks go onto
 * TaskScheduler: one switches to the countdown animation COUNT_DOWN_RECORD_TIME before the limit,
 * and one forces state 2 at countDownTime. Standby, a stop tap on the recording view, finishRecord
 * and pause each cancel both tasks. Real-time results rebuild textBitRead and can stop the
 * recording early once the score reaches evalAutoStopScore. Subclasses supply the auto-stop
 * threshold and the optional tracking values.
 */
package com.dallaren.android.ef.question.record

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.network.QuizRequest
import com.dallaren.android.ef.question.network.QuizType
import com.dallaren.android.ef.question.track.RecordTracker
import com.dallaren.android.ef.recorder.RecordResult
import com.dallaren.android.ef.ui.actionsheet.anim.AnimatorSetFactory
import com.dallaren.android.log.ExLog
import com.dallaren.android.ui.ext.animatedGone
import com.dallaren.android.ui.ext.animatedVisible
import com.dallaren.android.ui.ext.invisible
import com.dallaren.android.ui.ext.throttledClick
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.uikit.anim.AnimInterpolators
import com.dallaren.android.util.TaskScheduler
import com.dallaren.android.util.view.isVisible
import io.reactivex.Observable

abstract class EvaluationRecordView(activity: FragmentActivity) : RecordView(activity) {

    /**
     * One character per recognized word, "1" for correct and "0" for wrong, rebuilt from each
     * result list; it stays null until the first result and is sent with trackResult.
     */
    var textBitRead: String? = null

    /**
     * Counts the calls to finishRecord; only finishRecord increments it.
     */
    var recordFinishTime = 0

    /**
     * Fires at countDownTime after recording starts; stopType is set to "count_down" before state
     * 2 so that the tracking data names the time limit as the stop cause.
     */
    private val recordFinishRunnable = Runnable {
        ExLog.d("RecordView", "recordFinishRunnable run")
        stopType = "count_down"
        liveData.value = 2
    }

    /**
     * Fires COUNT_DOWN_RECORD_TIME before the limit and swaps the recording animation for the
     * countdown one.
     */
    private val recordCountDownRunnable = Runnable {
        showCountDownView()
    }

    @LayoutRes
    override fun recordLayoutRes(): Int = R.layout.layout_question_record_eval

    // Record states: 1 = recording, 2 = recording finished
    override fun init() {
        // Start is accepted only from state 0 or -1, so a tap while recording or after a finish
        // only bumps recordClickNum and sends the tracking event.
        findViewById<PrekLottieAnimationView>(R.id.lavStandby).throttledClick { _: View ->
            recordClickNum += 1
            if (currentState() == 0 || currentState() == -1) {
                liveData.value = 1
            }
            RecordTracker.trackAction(
                interactionModel.legoQuestion?.legoText?.text ?: "",
                "start",
                interactionContainer.getContainerId()
            )
        }

        // The timers are cancelled first, so neither the countdown swap nor the time-limit stop
        // can fire after this manual stop.
        findViewById<PrekLottieAnimationView>(R.id.lavRecording).throttledClick { _: View ->
            recordClickNum += 1
            removeCountdownRunnable()
            RecordTracker.trackAction(
                interactionModel.legoQuestion?.legoText?.text ?: "",
                "stop",
                interactionContainer.getContainerId()
            )
            if (currentState() == 1) {
                liveData.value = (2)
            }
        }

        // Stops a recording that is already in its countdown phase; like the other stop button it
        // acts only in state 1.
        findViewById<PrekLottieAnimationView>(R.id.lavRecordingCountdown).throttledClick { _: View ->
            recordClickNum += 1
            RecordTracker.trackAction(
                interactionModel.legoQuestion?.legoText?.text ?: "",
                "stop",
                interactionContainer.getContainerId()
            )
            if (currentState() == 1) {
                liveData.value = (2)
            }
        }

        // In any state up to 1, including -1, playback returns the screen to state 0; a running
        // recording is stopped first with stopRecord(true). States above 1 ignore the tap.
        findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).throttledClick { _: View ->
            readClickNum += 1
            if (currentState() <= 1) {
                if (currentState() == 1) {
                    questionRecordController.stopRecord(true)
                }
                liveData.value = (0)
            }
        }
    }

    override fun showStandbyView() {
        super.showStandbyView()
        findViewById<PrekLottieAnimationView>(R.id.lavStandby).playAnimation()
        // The entrance animation runs only when the view was GONE. Setting it to INVISIBLE first
        // gives it layout space, and it then scales and fades in after a 200 ms delay, so repeat
        // calls do not replay the entrance.
        if (findViewById<PrekLottieAnimationView>(R.id.lavStandby).visibility == View.GONE) {
            findViewById<PrekLottieAnimationView>(R.id.lavStandby).invisible()
            showViewAnim(findViewById<PrekLottieAnimationView>(R.id.lavStandby)).apply {
                startDelay = 200L
            }.start()
        }
        scaleHideRecordingView()
        renderText(interactionModel)
        removeCountdownRunnable()
    }

    /**
     * postCountdownRunnable cancels any pending tasks before it schedules new ones, so entering
     * this state again never leaves two time limits pending.
     */
    override fun showRecordingView() {
        ExLog.d("RecordView", "startRecord audio")
        super.showRecordingView()
        doRecordingAnim()
        postCountdownRunnable()
        findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).alpha = 1f
        findViewById<PrekLottieAnimationView>(R.id.lavStandby).cancelAnimation()
        findViewById<PrekLottieAnimationView>(R.id.lavStandby).animatedGone()
        findViewById<PrekLottieAnimationView>(R.id.lavRecordAudioPlay).cancelAnimation()
        findViewById<PrekLottieAnimationView>(R.id.lavRecordAudioPlay).animatedGone()
        findViewById<RecordWaveView>(R.id.recordWaveView).animatedVisible()
    }

    private fun postCountdownRunnable() {
        removeCountdownRunnable()
        // Example: with countDownTime 10000 the countdown view appears at 8000 and recording stops
        // at 10000; with 1500 the subtraction gives -500, and coerceAtLeast(0) turns it into an
        // immediate countdown.
        TaskScheduler.schedule((countDownTime - COUNT_DOWN_RECORD_TIME).coerceAtLeast(0), recordCountDownRunnable)
        TaskScheduler.schedule(countDownTime, recordFinishRunnable)
    }

    private fun removeCountdownRunnable() {
        TaskScheduler.cancel(recordFinishRunnable)
        TaskScheduler.cancel(recordCountDownRunnable)
    }

    /**
     * Plays intro frames 0–55 once; RecordAnimEndListener then loops frames 56–174 and removes
     * itself on the first end, so listeners do not pile up across recordings.
     */
    private fun doRecordingAnim() {
        val lavRecording = findViewById<PrekLottieAnimationView>(R.id.lavRecording)
        lavRecording.setMinFrame(0)
        lavRecording.setMaxFrame(55)
        lavRecording.repeatCount = 0
        lavRecording.animatedVisible()
        lavRecording.playAnimation()
        lavRecording.addAnimatorListener(RecordAnimEndListener(lavRecording))
    }

    open fun showCountDownView() {
        doCountDownAnim()
    }

    /**
     * The state check matters because this runs from a delayed task: if recording has already
     * ended, nothing is swapped. Otherwise the countdown view takes over with the same
     * intro-then-loop pattern, and lavRecording is hidden.
     */
    private fun doCountDownAnim() {
        if (currentState() == 1) {
            ExLog.d("RecordView", "doCountDownAnim")
            val lavRecordingCountdown = findViewById<PrekLottieAnimationView>(R.id.lavRecordingCountdown)
            lavRecordingCountdown.setMinFrame(0)
            lavRecordingCountdown.setMaxFrame(55)
            lavRecordingCountdown.repeatCount = 0
            lavRecordingCountdown.animatedVisible()
            lavRecordingCountdown.playAnimation()
            lavRecordingCountdown.addAnimatorListener(CountdownAnimEndListener(lavRecordingCountdown))
            findViewById<PrekLottieAnimationView>(R.id.lavRecording).animatedGone()
            findViewById<PrekLottieAnimationView>(R.id.lavRecording).cancelAnimation()
        }
    }

    /**
     * The range 1..score means the threshold must be positive and no greater than the score; a
     * threshold of 0 or less turns auto-stop off. Example: with threshold 80 and score 85, a
     * correct last word stops the recording with "auto_stop", while a wrong last word keeps it
     * going.
     */
    override fun onRealTimeResult(list: List<RecordResult>, score: Int) {
        super.onRealTimeResult(list, score)
        updateTextBitRead(list)
        val autoStopScore = evalAutoStopScore()
        ExLog.d("RecordView", "autoStopScore $autoStopScore")
        if (autoStopScore in 1..score) {
            //必须上一个字识别到正确。
            if (list.lastOrNull()?.isCorrect == true) {
                stopType = "auto_stop"
                liveData.value = 2
            }
        }
    }

    /**
     * Final results also rebuild textBitRead, so the tracking data reflects the final word list
     * rather than the last real-time one.
     */
    override fun onResult(list: List<RecordResult>, score: Int, labSpeechEngine: Boolean) {
        super.onResult(list, score, labSpeechEngine)
        updateTextBitRead(list)
    }

    /**
     * Example: results [correct, wrong, correct] give "101", and an empty list gives an empty
     * string.
     */
    private fun updateTextBitRead(results: List<RecordResult>) {
        textBitRead = StringBuilder().apply {
            results.forEach {
                if (it.isCorrect) {
                    append("1")
                } else {
                    append("0")
                }
            }
        }.toString()
    }

    /**
     * Cancelling the tasks here keeps the time-limit runnable from requesting state 2 again after
     * the recording has finished.
     */
    override fun finishRecord() {
        super.finishRecord()
        recordFinishTime++
        removeCountdownRunnable()
    }

    /**
     * Both durations are measured at call time, from showTime and from startRecordTime; obtainStat
     * fills both the integer and the float initial score.
     */
    override fun trackResult() {
        RecordTracker.trackResult(
            resultInitScore = obtainStat(),
            resultReplayScore = evalScore,
            resultInitScoreFloat = obtainStat(),
            resultReplayScoreFloat = evalScore.toFloat(),
            duration = System.currentTimeMillis() - showTime,
            recordTime = System.currentTimeMillis() - startRecordTime,
            readNum = readClickNum,
            recordNum = recordClickNum,
            stopType = stopType,
            content = interactionModel.legoQuestion?.legoText?.text ?: "",
            isReplay = isReplay(),
            keywordNum = hitKeywordNum(),
            keywords = hitKeywordContent(),
            modelType = modelType(),
            textBitRead = textBitRead,
            timeout = isRecordOverTime,
            reqId = reqId,
            gpid = interactionContainer.getContainerId()
        )
    }

    /**
     * The default null for this and the next three hooks is passed as is to tracking and, for
     * hitKeywordNum, to submission, unless a subclass overrides it.
     */
    open fun isReplay(): Int? = null

    open fun hitKeywordNum(): Int? = null

    open fun hitKeywordContent(): String? = null

    open fun modelType(): String? = null

    /**
     * Chooses whichever of lavRecording and lavRecordingCountdown is visible, preferring
     * lavRecording, then shrinks and fades it. When the animation ends, both views are hidden and
     * scale and alpha are reset to 1, so the next animatedVisible shows the view at full size. If
     * neither view is visible, only the wave view is hidden.
     */
    fun scaleHideRecordingView() {
        findViewById<RecordWaveView>(R.id.recordWaveView).hide()
        val view = if (findViewById<PrekLottieAnimationView>(R.id.lavRecording).isVisible)
            findViewById<PrekLottieAnimationView>(R.id.lavRecording)
        else if (findViewById<PrekLottieAnimationView>(R.id.lavRecordingCountdown).isVisible)
            findViewById<PrekLottieAnimationView>(R.id.lavRecordingCountdown)
        else
            null
        view?.also {
            hideViewAnim(view, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    ExLog.d("RecordView", "onAnimationEnd $animation")
                    hideRecordingView()
                    view.apply {
                        scaleX = 1.0f
                        scaleY = 1.0f
                        alpha = 1.0f
                    }
                }
            }).start()
        }
    }

    /**
     * Hides and stops both recording animations and the wave view at once, with no shrink
     * animation; scaleHideRecordingView calls it when its animation ends.
     */
    fun hideRecordingView() {
        findViewById<PrekLottieAnimationView>(R.id.lavRecording).animatedGone()
        findViewById<PrekLottieAnimationView>(R.id.lavRecording).cancelAnimation()
        findViewById<PrekLottieAnimationView>(R.id.lavRecordingCountdown).animatedGone()
        findViewById<PrekLottieAnimationView>(R.id.lavRecordingCountdown).cancelAnimation()
        findViewById<RecordWaveView>(R.id.recordWaveView).hide()
    }

    /**
     * Stops the recorded-audio playback animation once the data is submitted.
     */
    override fun submitData() {
        super.submitData()
        findViewById<PrekLottieAnimationView>(R.id.lavRecordAudioPlay).cancelAnimation()
    }

    /**
     * Threshold for auto-stop in onRealTimeResult; a value of 0 or less never triggers.
     */
    abstract fun evalAutoStopScore(): Int

    /**
     * Pausing cancels both tasks; only showRecordingView schedules them again.
     */
    override fun pauseInteraction() {
        super.pauseInteraction()
        removeCountdownRunnable()
    }

    /**
     * evalScore is sent both as the score detail inside quizType and as the plain score.
     */
    override fun submit(star: Int): Observable<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse> {
        return QuizRequest().request(
            commonPageModel = commonPageModel,
            interactionModel = interactionModel,
            quizStatus = star,
            quizType = Pair(QuizType.Score, evalScore),
            score = evalScore,
            keyWordNum = hitKeywordNum()
        )
    }

    /**
     * Builds the request from the quiz index and the lego id; a missing id becomes an empty
     * string. The returned value is not used.
     */
    override fun uploadVideoAndSubmit(star: Int, filePath: String) {
        QuizRequest().request(
            commonPageModel = commonPageModel,
            quizType = QuizRequest.QuizParamHelper.getTypeValue(interactionModel.quizIndex),
            quizId = interactionModel.legoQuestion?.legoId?.toString() ?: "",
            quizStatus = star,
            quizDetailType = QuizType.Score.getQuizDetailTypeValue(),
            quizDetail = evalScore,
            filePath = filePath,
            score = evalScore,
            keyWordNum = hitKeywordNum()
        )
    }

    override fun getFeedback(): Boolean {
        return true
    }

    /**
     * Scale runs 0.7→1.05→1.0 in two 200 ms steps while alpha goes 0.5→1.0 over 200 ms.
     * ShowScaleUpdateListener makes the view visible on the first frame, and ShowAnimEndListener
     * snaps it to 1 at the end; the caller must call start().
     */
    fun showViewAnim(view: View): AnimatorSet {
        val scaleAnimatorSet = AnimatorSetFactory.createSet(
            floatArrayOf(0.7f, 1.05f, 1.0f),
            longArrayOf(200L, 200L),
            ShowScaleUpdateListener(view)
        )

        val alphaAnimator = ValueAnimator.ofFloat(0.5f, 1.0f).apply {
            duration = 200L
            addUpdateListener(ShowAlphaUpdateListener(view))
        }
        scaleAnimatorSet.playTogether(alphaAnimator)

        scaleAnimatorSet.interpolator = AnimInterpolators.standardInterpolator
        scaleAnimatorSet.addListener(ShowAnimEndListener(view))
        return scaleAnimatorSet
    }

    /**
     * Scale runs 1.0→0.7 while alpha goes 1.0→0.5, both over 200 ms. The view stays visible until
     * the given listener hides it.
     */
    private fun hideViewAnim(animView: View, listener: Animator.AnimatorListener): AnimatorSet {
        val scaleAnimatorSet = AnimatorSetFactory.createSet(
            floatArrayOf(1.0f, 0.7f),
            longArrayOf(200L),
            HideScaleUpdateListener(animView)
        )

        val alphaAnimator = ValueAnimator.ofFloat(1.0f, 0.5f).apply {
            duration = 200L
            addUpdateListener(HideAlphaUpdateListener(animView))
        }
        scaleAnimatorSet.playTogether(alphaAnimator)

        scaleAnimatorSet.addListener(listener)
        scaleAnimatorSet.interpolator = AnimInterpolators.standardInterpolator
        return scaleAnimatorSet
    }

    override fun getAutoRecord(): Boolean {
        return true
    }

    companion object {
        /**
         * Lead time in milliseconds between the countdown animation starting and the recording
         * being force-stopped.
         */
        const val COUNT_DOWN_RECORD_TIME = 2000L
    }
}
