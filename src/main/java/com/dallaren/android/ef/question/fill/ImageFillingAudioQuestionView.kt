/*
 * Runs one audio-answer step of an image fill-in exercise on top of the record flow that
 * AnimIconRecordView provides. render reads the step's segment from interactionModel, picks up the
 * question audio, guide audio and evaluation text, and restores any earlier recording from
 * classModuleInfo. onPlayerStatusChanged sends each player callback to the question, guide or
 * recording handler by its play key, and those handlers move the view through numbered
 * updateRecordState calls. After recording, obtainStat's star picks between re-guiding and the
 * finished panel, and the next button pages the book and asks the host to open step + 1. render
 * must run before any button is tapped, because host is lateinit.
 */
package com.dallaren.android.ef.question.fill

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.settings.api.efBusinessSettingsDelegate
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.question.fill.anim.ImageAnimator
import com.dallaren.android.ef.question.network.QuestionSubmitImpl
import com.dallaren.android.ef.question.network.QuizType
import com.dallaren.android.ef.question.record.AnimIconRecordView
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.safety.Md5Utils
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setMarginLeft
import com.dallaren.android.ui.view.setVisible
import io.reactivex.Observable
import kotlinx.android.synthetic.main.ef_question_layout_image_filling_audio_quesiton_view.view.*
import kotlin.math.round

@SuppressLint("ViewConstructor")
class ImageFillingAudioQuestionView(activity: FragmentActivity) : AnimIconRecordView(activity) {
    companion object {
        const val TAG = "FillingAudioQuestionView"
    }

    override val showRecordProgress = true

    override var playRecordStateAudio = true

    override val calculateHitContent = true

    private var segmentQuestionId: Int = 0

    /**
     * Id of the segment's second question, set by render and sent only with the show-tracking
     * event.
     */
    private var questionId: String? = null
    /**
     * Id used to match an earlier recording, submit the quiz and cache the local file. It comes
     * from the same second question as questionId.
     */
    private var currentQuestionId: String? = null
    private var questionText: String? = null
    private var evaluationText: String? = null
    private var resourceText: String? = null
    private var questionVid: String? = null
    private var guideVid: String? = null
    /**
     * Server-side vid of an earlier recording of this question. checkHasRecord fills it in, and
     * playRecordAudio falls back to it.
     */
    private var recodeVid: String? = null

    private lateinit var host: ImageFillingCallback
    /**
     * Index into interactionModel.questionSegments. It also sets the tracking rank (2 + step * 2)
     * and the finished index reported to the host (2 * step + 1).
     */
    private var step = 0
    private var playAgain = false

    override val needShowAnim = false

    override val lavStandbyEnable = false

    private var recordTimes = 0

    init {
        llHadRecordReplay.setDelayedClickListener {
            updateRecordState(5)
        }
        // Removing the pending runnable first means repeated taps leave only one scheduled. The
        // runnable waits another 700 ms before opening the step, so a tap reaches host.openStep
        // about 1400 ms later.
        ivNextInteraction.setDelayedClickListener {
            audioPlayer.stop()
            removeCallbacks(openStepRunnable)
            postDelayed(openStepRunnable, 700L)
        }
        ivPlayAgain.setDelayedClickListener {
            audioPlayer.stop()
            host.playAgain(step)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showRecordFinishView() {
        super.showRecordFinishView()
        // The star is 1 only with no keyword hit and under 3000 ms recorded. With that star and
        // recordRank 1, the view goes back to standby and plays the guide audio. Every other case
        // shows the finished panel with the next button.
        if (obtainStat() == 1 && recordRank == 1) {
            updateRecordState(4)
            showRecordStandbyView()
            val guideVid = guideVid
            if (guideVid != null) {
                // The vid serves as both the source and the play key, so onPlayerStatusChanged
                // routes its callbacks to onGuideAudioPlayStatusChanged.
                audioPlayer.play(guideVid, guideVid)
                bookView.playRhythmAnimation(false) {}
            } else {
                // With no guide audio, the Ended handling is called directly so the state still
                // moves from 4 to 2.
                onGuideAudioPlayStatusChanged(AudioPlayer.PlayerState.Ended)
            }
        } else {
            flRecord.setGone()
            llHadRecordContain.setVisible()
            ivPlayAgain.setGone()
            ivNextInteraction.setVisible()
            lavHadRecordPlay.setFrame(35)
            // startRecordTime is still 0 when no recording was started after reset. The icon is
            // then hidden and the text takes the wider 16 dp margin.
            if (startRecordTime == 0L) {
                lavHadRecordPlay.setGone()
                tvHadRecordTime.text = resources.getText(R.string.ef_question_has_not_record)
                tvHadRecordTime.setMarginLeft(dpToPx(16))
            } else {
                lavHadRecordPlay.setVisible()
                tvHadRecordTime.setMarginLeft(dpToPx(6))
                // Milliseconds are rounded to whole seconds, for example 2600 ms gives 2.6 and
                // shows 3″.
                tvHadRecordTime.text = "${round(recordDuration.toFloat() / 1000).toInt()}″"
            }
            updateRecordState(6)
        }
    }

    override fun layoutRes() = R.layout.ef_question_layout_image_filling_audio_quesiton_view


    fun render(host: ImageFillingCallback, step: Int, playAgain: Boolean) {
        // Clears the previous step's vids, scores and record fields before the new segment is
        // read, so nothing carries over between steps.
        reset()
        this.host = host
        this.step = step
        segmentQuestionId = interactionModel.questionSegments?.getOrNull(step)?.data?.questionId ?: 0
        // Index 1, the segment's second question, is the one this view records against. A segment
        // with fewer questions leaves the id null.
        questionId = interactionModel.questionSegments?.getOrNull(step)?.data?.questions?.getOrNull(1)?.id
        questionText = interactionModel.questionSegments?.getOrNull(step)?.data?.evaluations?.getOrNull(0)?.text

        // The size check guards get(step), so an out-of-range step leaves every field at its reset
        // value.
        interactionModel.questionSegments?.takeIf { it.size >= step + 1 }?.get(step)?.let { segment ->
            segment.data?.let { data ->
                countDownTime = data.answerTime.coerceAtLeast(5000L)
                evaluationText = data.evaluations?.takeIf { list -> list.isNotEmpty() }?.get(0)?.text
                LogDelegator.d(TAG, "evaluationText $evaluationText")
                data.questions?.takeIf { it.size > 1 }?.get(1)?.let { question ->
                    currentQuestionId = question.id
                    question.audios?.let {
                        // With two or more audios, the first is the question clip and the second
                        // the guide clip. With one audio, guideVid stays null from reset.
                        if (it.size > 1) {
                            questionVid = it[0].vid
                            guideVid = it[1].vid
                        } else if (it.size > 0) {
                            questionVid = it[0].vid
                        }
                    }
                    resourceText = question.text
                }
            }
        }

        this.playAgain = playAgain
        // This depends on currentQuestionId, set just above. A stored recording moves the state to
        // 8 unless the step is being played again.
        var checkHasRecord = checkHasRecord(classModuleInfo?.extra?.questionQuizInfo)
        if (checkHasRecord && !this.playAgain) {
            updateRecordState(8)
        }
        bookView.render(this.host, interactionModel, false, step, false)

        flAction.setOnClickListener {
            showQuickView()
        }
    }

    override fun evaluationText(): String? {
        return evaluationText
    }

    override fun resourceText(): String? {
        return resourceText
    }

    /**
     * The first entry whose questionId matches wins and supplies both the replay vid and
     * recordDuration. A null or empty list returns false and changes nothing.
     */
    private fun checkHasRecord(questionQuizInfo: List<Pb_EfApiCommon.QuestionQuizInfo>?): Boolean {
        questionQuizInfo?.forEach {
            if (it.questionId == currentQuestionId) {
                recodeVid = it.vid
                recordDuration = it.duration.toLong()
                return true
            }
        }
        return false
    }

    /**
     * hitContent goes back to (-1, "") so obtainStat's keyword branch cannot fire until a new
     * evaluation result sets it.
     */
    private fun reset() {
        updateRecordState(0)
        currentQuestionId = null
        recodeVid = null
        recordDuration = 0L
        questionVid = null
        guideVid = null
        evaluationText = null
        recordClickNum = 0
        recordRank = 0
        hitContent = Pair(-1, "")
        startRecordTime = 0L
        recordFilePath = null
        evalScore = 0
        stopType = "click_stop"
        resumeRecordState()
    }

    /**
     * The tracking rank is 2 + step * 2 out of 6, so step 0 reports 2 and step 2 reports 6.
     */
    fun show(animated: Boolean = false) {
        setVisible()
        if (animated) {
            ImageAnimator.playImageShowAnimation(flQuestionContainer)
        }
        ExerciseTracker.reportFillinShowSplit(
            interactionContainer.extraData,
            questionId,
            2 + step * 2,
            6,
            resourceText ?: ""
        )
    }


    fun playRhythmAnimation() {
        // 先恢复到初始状态
        updateRecordState(0)
        updateRecordState(1)
    }

    /**
     * Besides the base standby layout, this dims both play icons to half opacity and parks the
     * question icon on frame 30.
     */
    override fun showRecordStandbyView() {
        super.showRecordStandbyView()
        flRecord.setVisible()
        llHadRecordContain.setGone()
        lavAudioPlay.setFrame(30)
        lavAudioPlay.alpha = 0.5f
        lavStandby.alpha = 0.5f
    }

    /**
     * Unlike showRecordFinishView, this shows play-again instead of next. It decides "not
     * recorded" by having neither a server vid nor a local file, rather than by startRecordTime.
     */
    override fun showRecordDoneView() {
        super.showRecordDoneView()
        cpvRecordProgress.setProgressColor(context.resources.getColor(R.color.ef_question_color_countdown_normal_color))

        flRecord.setGone()
        llHadRecordContain.setVisible()
        ivPlayAgain.setVisible()
        ivNextInteraction.setGone()
        lavHadRecordPlay.setFrame(35)
        if ((recodeVid == null && recordFilePath == null)) {
            lavHadRecordPlay.setGone()
            tvHadRecordTime.text = resources.getText(R.string.ef_question_has_not_record)
            tvHadRecordTime.setMarginLeft(dpToPx(16))
        } else {
            lavHadRecordPlay.setVisible()
            tvHadRecordTime.setMarginLeft(dpToPx(6))
            tvHadRecordTime.text = "${round(recordDuration.toFloat() / 1000).toInt()}″"
        }
    }


    override fun playQuestionAudio() {
        super.playQuestionAudio()
        play(questionVid)
    }

    /**
     * Only Ended moves the state on to 2. Every state except Paused stamps questionAudioEndTime,
     * which trackRecordEnd uses to measure how soon recording started.
     */
    private fun onQuestionAudioPlayStatusChanged(statue: AudioPlayer.PlayerState?) {
        when (statue) {
            AudioPlayer.PlayerState.Ended,
            AudioPlayer.PlayerState.Stopped,
            AudioPlayer.PlayerState.Paused,
            is AudioPlayer.PlayerState.Error -> {
                lavAudioPlay.cancelAnimation()
                lavAudioPlay.setFrame(30)
                if (statue == AudioPlayer.PlayerState.Ended) {
                    updateRecordState(2)
                }
                if (statue != AudioPlayer.PlayerState.Paused) {
                    questionAudioEndTime = System.currentTimeMillis()
                }
            }
            AudioPlayer.PlayerState.Playing -> {
                lavAudioPlay.playAnimation()
            }
            else -> {}
        }
    }

    /**
     * The state moves to 2 only while it is still 4, so a guide clip ending late does not override
     * a state entered in the meantime.
     */
    private fun onGuideAudioPlayStatusChanged(statue: AudioPlayer.PlayerState?) {
        if (statue == AudioPlayer.PlayerState.Ended || statue is AudioPlayer.PlayerState.Error) {
            if (currentRecordState() == 4) {
                updateRecordState(2)
            }
        }
    }

    override fun onLackRecordPermission() {
        super.onLackRecordPermission()
        updateRecordState(6)
    }

    /**
     * Any question-audio animation is stopped so it does not run while the microphone is open.
     */
    override fun startRecordActual() {
        super.startRecordActual()
        lavAudioPlay.cancelAnimation()
        lavAudioPlay.setFrame(30)
        recordTimes += 1
    }

    /**
     * The base class tries local playback first. Only when it returns false does this play the
     * stored server vid, and it returns false when there is neither.
     */
    override fun playRecordAudio(): Boolean {
        if (!super.playRecordAudio()) {
            val vid = recodeVid ?: return false
            LogDelegator.d(TAG, "playRecordAudio $vid")
            play(vid)
            return true
        }
        return false
    }

    /**
     * Any stop of recording playback, including pause and error, taps the next button, so a
     * finished replay moves straight on to the next step.
     */
    private fun onRecordAudioPlayStatusChanged(statue: AudioPlayer.PlayerState?) {
        when (statue) {
            AudioPlayer.PlayerState.Ended,
            AudioPlayer.PlayerState.Stopped,
            is AudioPlayer.PlayerState.Error,
            is AudioPlayer.PlayerState.Paused -> {
                lavHadRecordPlay.cancelAnimation()
                lavHadRecordPlay.setFrame(35)
                ivNextInteraction.performClick()
            }
            AudioPlayer.PlayerState.Playing -> {
                lavHadRecordPlay.playAnimation()
            }
            else -> {}
        }
    }

    /**
     * number and duration both carry recordDuration, with number truncated to Int. scoringType is
     * 2 with the AI-lab engine and 1 otherwise.
     */
    override fun quizSubmit(star: Int): Observable<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse> {

        return QuestionSubmitImpl().submit(
            classId = commonPageModel.classId ?: "",
            moduleType = commonPageModel.moduleType,
            moduleSeqNo = commonPageModel.moduleSeqNo,
            qtype = obtainQtype(),
            id = currentQuestionId ?: "",
            quizDetailType = QuizType.VoiceLength.quizDetailTypeValue,
            number = recordDuration.toInt(),
            star = star,
            motivation = true,
            recognitionRate = evalScore,
            hitWord = hitContent.first,
            scoreingType = if (useAilabEngine) {
                2
            } else 1,
            duration = recordDuration
        )
    }

    override fun obtainQtype() = QuestionSubmitImpl.mapQuizType(interactionModel.componentCode, 2)

    /**
     * A star of 0 or less plays the remember-answer clip. Other stars use the picker's open-speak
     * clip.
     */
    private fun getMotivateAudioRes(star: Int): Int {
        if (star <= 0) {
            return R.raw.ef_question_audio_remeber_answer
        }
        return QuestionAudioPicker.getOpenSpeakAudio(star)
    }

    /**
     * The host tracks two entries per step, and this marks the odd one, so step 0 finishes index 1
     * and step 2 finishes index 5.
     */
    override fun submitSuccess() {
        host.setQuestionFinished(2 * step + 1, true)
    }

    /**
     * The view stays disabled while the result panel is up. The panel's close callback re-enables
     * it, resets the container and moves to state 5.
     */
    override fun showMotivateAnim(star: Int, pointBalance: Int, pointEarned: Int, isMax: Boolean, hasValidLesson: Boolean) {
        isEnabled = false
        audioPlayer.stop()
        LogDelegator.d(TAG, "finish $recordFilePath")
        SoundPlayer.playRawResource(getMotivateAudioRes(star))
        interactionContainer.showResultPanel(star, pointBalance, pointEarned, false, isMax, hasValidLesson) {
            isEnabled = true
            interactionContainer.reset()
            updateRecordState(5)
        }
    }

    /**
     * Kept as one field instance so removeCallbacks in the next-button handler can find and cancel
     * it. It pages the book first and opens the following step 700 ms later.
     */
    private var openStepRunnable = Runnable {
        bookView.nextPage()
        postDelayed({
            host.openStep(step + 1, playAgain, false)
        }, 700L)
    }

    /**
     * Hiding the view disposes any in-flight submission and stops audio, so no callback acts on a
     * hidden step.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.GONE) {
            submitDispose?.dispose()
            audioPlayer.stop()
        }
    }

    /**
     * Sends the same scoring fields as quizSubmit, but passes the whole commonPageModel together
     * with the recorded file.
     */
    override fun uploadVideoAndQuizSubmit(star: Int, filePath: String) {
        QuestionSubmitImpl().uploadVideoAndSubmit(
            commonPageModel = commonPageModel,
            qtype = obtainQtype(),
            id = currentQuestionId ?: "",
            star = star,
            quizDetailType = QuizType.VoiceLength.quizDetailTypeValue,
            number = recordDuration.toInt(),
            filePath = filePath,
            recognitionRate = evalScore,
            hitWord = hitContent.first,
            scoreingType = if (useAilabEngine) {
                2
            } else {
                1
            },
            duration = recordDuration
        )
    }

    override fun trackRecordEnd(success: Boolean, errorCode: Int?, msg: String?) {
        super.trackRecordEnd(success, errorCode, msg)
        val recordFilePath = recordFilePath
        // vidKey is the Md5Utils digest of recordFilePath, or null when there is no local file.
        val audioMd5 = if (recordFilePath != null) {
            Md5Utils.md5(recordFilePath)
        } else {
            null
        }
        ExerciseTracker.reportRecordResult(
            stars = obtainStat(),
            score = evalScore,
            fruits = obtainStat(),
            recognition = evalScore.toFloat(),
            exerciseTime = System.currentTimeMillis() - showTime,
            recordFinishTime = recordDuration,
            readClickNum = readClickNum,
            recordClickNum = recordClickNum,
            stopType = stopType,
            resourceText = resourceText ?: "",
            isReplay = isReplay(),
            hitKeywordNum = hitContent.first,
            hitKeywordContent = hitContent.second,
            modelType = modelType(),
            recordRank = recordRank,
            isOvertime = hasReceiveEvalResult.not(),
            requestId = reqId,
            json = interactionContainer.extraData?.apply {
                // These keys go into interactionContainer.extraData itself, and the rank uses the
                // same 2 + step * 2 of 6 as show.
                put("fillin_question_rank", 2 + step * 2)
                put("fillin_question_num", 6)
            },
            questionId = currentQuestionId,
            vidKey = audioMd5,
            sdkErrorCode = errorCode,
            sdkErrorMsg = msg,
            keywordContent = evaluationText,
            returnContent = voiceResult,
            clickRecordInterval = startRecordTime - questionAudioEndTime,
            overtimeDuration = efBusinessSettingsDelegate.getRecordEvalWaitTime(),
            returnFstPackage = firstReceiveEvalResultTime,
            eventName = "exercise_result_split"
        )
    }

    /**
     * A keyword hit gives 3 stars whatever the length. With no hit, 3200 ms gives 2 and 2999 ms
     * gives 1. The -1 set by reset counts as no hit.
     */
    override fun obtainStat(): Int {
        if (hitContent.first >= 1) {
            return 3
        } else if (recordDuration >= 3000) {
            return 2
        }
        return 1
    }

    override fun onPlayerStatusChanged(playKey: String?, state: AudioPlayer.PlayerState?) {
        LogDelegator.d(TAG, "onPlayerStatusChanged playKey $playKey statue $state")
        // Branches are checked from top to bottom, so a key equal to several vids goes only to the
        // first matching handler.
        when (playKey) {
            questionVid -> onQuestionAudioPlayStatusChanged(state)
            guideVid -> onGuideAudioPlayStatusChanged(state)
            // Record 和 recordReplay 都按记录播放来处理
            recordFilePath, recodeVid -> onRecordAudioPlayStatusChanged(state)
        }
    }

    override fun questionNode(): Boolean {
        return true
    }

    override fun useAsrEngine(): Boolean {
        return true
    }

    override fun onReceiveRecordResult(
        success: Boolean,
        reqId: String?,
        filePath: String?,
        errorCode: Int?,
        msg: String?,
        voiceResult: String?
    ) {
        // After the base handling, the local file is handed to the host together with its
        // duration, keyed by currentQuestionId, or by "" when that is null.
        super.onReceiveRecordResult(success, reqId, filePath, errorCode, msg, voiceResult)
        recordFilePath?.let {
            host.cachedRecode(currentQuestionId ?: "", it, recordDuration)
        }
    }
}
