/*
 * Renders a read-aloud question's image and text, plays the question audio, and moves the
 * recording flow between numbered record states, with subclasses supplying the auto-stop score
 * threshold and the reward sound. Player status events are routed by comparing the playing url
 * with the question audio vid, the evaluation audio vid and the recording file path. Each
 * evaluation result rebuilds a spoken/unspoken digit string and a per-Chinese-character score
 * list, and it may stop recording automatically. Ending a recording sends one tracking report.
 * Submitting either resets the view after a failure or plays a reward sound and opens the result
 * panel.
 */
package com.dallaren.android.ef.question.record

import androidx.fragment.app.FragmentActivity
import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.selrirex.android.settings.api.efBusinessSettingsDelegate
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.question.network.QuestionSubmitImpl
import com.dallaren.android.ef.question.network.QuizType
import com.dallaren.android.ef.recorder.impl.record.EvaluationEntity
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.mediaplayer.audio.AudioPlayer.PlayerState
import com.dallaren.android.safety.Md5Utils
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.util.TextWidthUtils as CharUtils
import io.reactivex.Observable
import kotlinx.android.synthetic.main.ef_question_layout_record_standard.view.*

abstract class StandardRecordView(activity: FragmentActivity) : AnimIconRecordView(activity) {

    // Subclasses can override this with false to hide the question text block even when the
    // question has text; renderText checks it each time it runs.
    open val showQuestionText: Boolean = true

    // Filled by updateTextBitRead, so spoken, unspoken and spoken entities give "101"; it stays
    // null until the first evaluation result arrives.
    var textBitRead: String? = null

    // Cleared and refilled on every evaluation result, so it only holds the latest result's
    // Chinese characters; its toString is sent as textScore in the record-end report.
    private var textScores = KeyValueList<Char, Int>()

    override fun init() {
        super.init()
        // Both audio icons call the same handler, so a tap on either replays the question audio.
        lavAudioPlay.setDelayedClickListener {
            onClickQuestionAudioIcon()
        }
        lavQuestionAudio.setDelayedClickListener {
            onClickQuestionAudioIcon()
        }
    }

    private fun onClickQuestionAudioIcon() {
        // Every tap is counted, including taps in states that the branches below leave unchanged.
        readClickNum++
        if (currentRecordState() <= 2) {
            if (currentRecordState() == 2) {
                questionRecordController.stopRecord(true)
            }
            updateRecordState(1)
        } else if (currentRecordState() == 4) {
            SoundPlayer.stop()
            updateRecordState(1)
        }
    }

    override fun layoutRes(): Int {
        return R.layout.ef_question_layout_record_standard
    }

    override fun render(
        commonPageModel: CommonPageModel,
        interactionModel: LegoInteractionModel,
        interactionContainer: InteractionContainer,
        startLatency: Long,
        totalRank: Int,
        totalCount: Int,
        v1Info: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        super.render(
            commonPageModel,
            interactionModel,
            interactionContainer,
            startLatency,
            totalRank,
            totalCount,
            v1Info
        )
        // The image loads only when a URL exists, but the round radius below is set in either
        // case.
        interactionModel.data?.question?.image?.url?.let {
            ivPicture.loadImage(url = it)
        }
        AppContextHolder.viewHelper.setRoundRadius(ivPicture,20.dpToPx())
        renderText(interactionModel)
        captionTrackTextView
            .setShowBaseText(true)
    }

    // This is public and also called from showRecordStandbyView; the block is hidden when the text
    // is null or blank or when showQuestionText is false.
    fun renderText(interactionModel: LegoInteractionModel) {
        val text = interactionModel.data?.question?.text
        if (text.isNullOrBlank() || !showQuestionText) {
            llQuestionText.setGone()
        } else {
            llQuestionText.setVisible()
            captionTrackTextView.text = text
        }
    }

    override fun playQuestionAudio() {
        super.playQuestionAudio()

        // With no vid, an Ended status is sent directly, so the icons reset and auto-record can
        // start as if the audio had finished.
        if (interactionModel.data?.question?.audio?.vid == null){
            onQuestionAudioPlayStatusChanged(AudioPlayer.PlayerState.Ended)
        }else{
            play(interactionModel.data?.question?.audio?.vid)
        }
    }

    override fun onLackRecordPermission() {
        super.onLackRecordPermission()
        updateRecordState(6)
    }

    override fun onPlayerStatusChanged(
        url: String?,
        playerState: AudioPlayer.PlayerState?
    ) {
        LogDelegator.d("RecordView", "onPlayerStatusChanged $url  $playerState")
        // Question audio events are ignored in state 5, and evaluation audio events count only in
        // state 5; recording playback events pass in any state, and one url can match more than
        // one branch.
        if (url == interactionModel.data?.question?.audio?.vid && currentRecordState() != 5) {
            onQuestionAudioPlayStatusChanged(playerState)
        }
        if (url == interactionModel.data?.evaluationData?.audio?.vid && currentRecordState() == 5) {
            onEvaluationAudioPlayStatusChanged(playerState)
        }
        if (url == recordFilePath) {
            onRecordAudioPlayStatusChanged(playerState)
        }
    }

    // Empty hook; subclasses react here to playback of their own recording.
    open fun onRecordAudioPlayStatusChanged(playerState: AudioPlayer.PlayerState?) {

    }

    // Empty hook for evaluation audio status, which is only called while the state is 5.
    open fun onEvaluationAudioPlayStatusChanged(playerState: AudioPlayer.PlayerState?) {

    }

    private fun onQuestionAudioPlayStatusChanged(playerState: AudioPlayer.PlayerState?) {
        if (playerState == PlayerState.Playing) {
            lavAudioPlay.playAnimation()
            lavQuestionAudio.playAnimation()
        } else {
            // Any status other than Playing, including null, stops both icons and rests them on
            // frame 30.
            lavQuestionAudio.cancelAnimation()
            lavQuestionAudio.frame = 30
            lavAudioPlay.cancelAnimation()
            lavAudioPlay.frame = 30
            // with auto record on, recording starts once the question audio has ended or failed
            if (getAutoRecord() && (playerState == PlayerState.Ended || playerState is PlayerState.Error)) {
                // Only a move from state 1 is allowed, so a state reached by a tap during playback
                // is not overwritten.
                if (currentRecordState() == 1) {
                    updateRecordState(2)
                }
            }
        }
    }

    override fun showRecordStandbyView() {
        super.showRecordStandbyView()
        // Resets both icons to their resting frame and full opacity, then renders the question
        // text again.
        lavAudioPlay.frame = 30
        lavAudioPlay.alpha = 1f
        lavQuestionAudio.frame = 30
        lavQuestionAudio.alpha = 1f
        renderText(interactionModel)
    }

    override fun startRecordActual() {
        LogDelegator.d("RecordView", "startRecord audio")
        super.startRecordActual()
        lavAudioPlay.alpha = 1f
        lavQuestionAudio.alpha = 1f
        hideRecordDoneView()
        // The caption progress is set back to 0 so the text highlighting starts over for the new
        // recording.
        captionTrackTextView.setProgress(0f)
    }

    override fun onEvalResult(
        entities: List<EvaluationEntity>,
        score: Int,
        isPushFlow: Boolean,
        labSpeechEngine: Boolean
    ) {
        super.onEvalResult(entities, score, isPushFlow, labSpeechEngine)
        // The digit string is updated for every result, push-flow results included.
        updateTextBitRead(entities)
        // Auto-stop applies only to results that are not push flow and not from the lab engine;
        // with a threshold of 60, a score of 75 matches 1..75 but a score of 50 does not.
        if (!isPushFlow) {
            if (!labSpeechEngine) {
                // stop automatically once the score reaches the threshold and the last entry was spoken
                if (evalAutoStopScore() in 1..score) {
                    if (entities.lastOrNull()?.isSpeak == true) {
                        stopType = "auto_stop"
                        updateRecordState(3)
                    }
                }
            }
        }
        // Non-Chinese characters such as letters or punctuation are skipped, so the list can be
        // shorter than entities.
        textScores.clear()
        entities.forEach {
            if(CharUtils.isChineseChar(it.character)){
                textScores.add(it.character,it.score)
            }
        }

    }

    // one digit per entry: 1 if it was spoken, otherwise 0
    private fun updateTextBitRead(entities: List<EvaluationEntity>) {
        val sb = StringBuilder()
        entities.forEach { entity ->
            if (entity.isSpeak) {
                sb.append("1")
            } else {
                sb.append("0")
            }
        }
        textBitRead = sb.toString()
    }

    // A threshold of 0 or less never falls in 1..score, so such a value turns auto-stop off.
    abstract fun evalAutoStopScore(): Int

    override fun trackRecordEnd(
        success: Boolean,
        errorCode: Int?,
        msg: String?
    ) {
        super.trackRecordEnd(success, errorCode, msg)

        // The recording path is MD5-hashed and sent as vidKey; it is null when there is no
        // recording path.
        val textWavDt = recordFilePath?.let { Md5Utils.md5(it) }
        // obtainStat fills both stars and fruits, and isOvertime is true when no evaluation result
        // was received.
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
            resourceText = resourceText() ?: "",
            isReplay = isReplay(),
            hitKeywordNum = hitKeywordNum(),
            hitKeywordContent = hitKeywordContent(),
            modelType = modelType(),
            recordRank = recordRank,
            isOvertime = !hasReceiveEvalResult,
            requestId = reqId,
            json = interactionContainer.extraData,
            vidKey = textWavDt,
            textScore = textScores.toString(),
            sdkErrorCode = errorCode,
            sdkErrorMsg = msg,
            keywordContent = evaluationText(),
            overtimeDuration = efBusinessSettingsDelegate.getRecordEvalWaitTime(),
            returnFstPackage = firstReceiveEvalResultTime
        )
    }

    override fun submitFail(star: Int) {
        super.submitFail(star)
        // The state goes back to 0 at once, and analysis or closing follows on the main thread
        // 1000 ms later.
        PrekThreadUtils.scheduleOnMain(delay = 1000L) {
            showQuestionAnalysisOtherwiseClose(star)
        }
        updateRecordState(0)
    }

    override fun quizSubmit(star: Int): Observable<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse> {
        // Submits the star count with evalScore tagged as QuizType.Score, plus the hit keyword
        // count and recording duration.
        return QuestionSubmitImpl().submit(commonPageModel,
            interactionModel,
            star,
            QuizType.Score to evalScore,
            hitWord = hitKeywordNum(),
            duration = recordDuration)
    }

    override fun uploadVideoAndQuizSubmit(
        star: Int,
        filePath: String
    ) {
        // A missing question id is sent as an empty string.
        QuestionSubmitImpl()
            .uploadVideoAndSubmitWithDefaults(commonPageModel = commonPageModel,
                qtype = obtainQtype(),
                questionId = interactionModel.data?.questionId?.toString()?:"",
                recordScore = star,
                score_type = QuizType.Score.quizDetailTypeValue,
                evalScore = evalScore,
                videoLocalPath = filePath,
                keywordNum = hitKeywordNum(),
                recordDuration = recordDuration
            )
    }

    override fun showMotivateAnim(
        star: Int,
        pointBalance: Int,
        pointEarned: Int,
        isMax: Boolean,
        hasValidLesson: Boolean
    ) {
        // Disabling the view and stopping the audio player keeps recording playback from
        // overlapping the reward sound and result panel.
        isEnabled = false
        audioPlayer.stop()
        LogDelegator.d("RecordView", "showMotivateAnim finish recordFilePath is $recordFilePath")


        // Any sound still playing is stopped first, so the star-based reward sound plays alone.
        SoundPlayer.stop()
        SoundPlayer.playRawResource(getMotivateAudioRes(star))

        interactionContainer
            .showResultPanel(star,
                pointBalance,
                pointEarned,
                isConsecutiveRight(),
                isMax,
                hasValidLesson) {
                // Runs when the result panel finishes, leading to the same analysis-or-close step
                // as the failure path.
                showQuestionAnalysisOtherwiseClose(star)
            }
    }

    // Returns the raw resource id of the reward sound for the given star count.
    abstract fun getMotivateAudioRes(star: Int): Int

}
