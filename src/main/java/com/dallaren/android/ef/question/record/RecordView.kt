package com.dallaren.android.ef.question.record

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.bytedance.ef.ef_api_class_v1_voice_score_config.proto.Pb_EfApiClassV1VoiceScoreConfig
import com.dallaren.android.ef.question.QuestionView
import com.dallaren.android.ef.question.VoiceScoreConfigManager
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.recorder.impl.record.EvaluationEntity
import com.dallaren.android.ef.recorder.impl.record.EvaluationListener
import com.dallaren.android.ef.recorder.impl.record.QuestionRecordManager
import com.dallaren.android.ef.recorder.impl.record.RecordFinishListener
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.threadpool.PrekThreadUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Base of the recording exercises. Record states: 0 idle, 1 standby (question audio plays), 2 recording,
 * 3 recording stopped (waiting for the take and its score), 5 own recording plays back, 6 done (submit),
 * 8 an earlier take is shown.
 * A take goes through the activity's [QuestionRecordManager]; its score and file come back through
 * [onEvalResult] and [onReceiveRecordResult], then [showRecordFinishView] leads the subclass to state 6.
 */
@SuppressLint("ViewConstructor")
abstract class RecordView(activity: FragmentActivity) : QuestionView(activity), EvaluationListener,
    RecordFinishListener {

    val questionRecordController: QuestionRecordManager by lazy { QuestionRecordManager.obtain(activity) }

    private var recordState = 0
    /** Takes started on this page (the first take is 1). */
    var recordRank = 0
    var recordSuccess = false
    var recordEndTime = 0L
    private var pausedWhileRecording = false
    var recordClickNum = 0
    var startRecordTime = 0L
    var recordDuration = 0L
    var countDownTime = 10_000L
    var stopType: String? = null
    var evalScore = -1
    var recordFilePath: String? = null
    var reqId: String? = null
    var hasReceiveEvalResult = false
    var firstReceiveEvalResultTime = 0L
    private var pendingFinish: (() -> Unit)? = null

    /** Keyword pages (open speaking, cut voice answer, picture-book reading): the final score gives
     *  [hitContent], the count of keywords of [evaluationText] (split at commas, slashes, bars or blanks)
     *  found in what was heard ([voiceResult]), and those keywords joined by commas. */
    open val calculateHitContent = false
    var hitContent: Pair<Int, String> = Pair(0, "")
    /** The characters the engine heard in the final score of the take. */
    var voiceResult: String? = null
    /** Flags the pages set; the states run the same with either value here. */
    open var playRecordStateAudio = false
    open var recordIgnoreAudioPlay = false
    /** False while a page's entrance animation runs: standby then waits with the question audio. */
    var playRecordAudioInit = true
    var questionAudioEndTime = 0L
    /** False on the poem page: standby waits for its reading part, and a take pauses its audio (not stops it). */
    open var initRecordWhenShow = true
    open var stopAudioWhenRecord = true

    fun currentRecordState() = recordState

    open fun init() {}

    override fun render(
        pageModel: CommonPageModel,
        questionModel: LegoInteractionModel,
        container: InteractionContainer,
        exerciseTime: Long,
        taskIndex: Int,
        taskCount: Int,
        classModuleInfo: Pb_EfApiCommon.ClassV1ModuleInfo?,
    ) {
        super.render(pageModel, questionModel, container, exerciseTime, taskIndex, taskCount, classModuleInfo)
        audioPlayer.setStatusListener(object : AudioPlayer.PlayerStatusListener {
            override fun onPlayerStatusChanged(key: String, state: AudioPlayer.PlayerState) =
                this@RecordView.onPlayerStatusChanged(key, state)
        })
        questionRecordController.setResultListener(this)
        // The engine is prepared before the first take: the long-record (ASR) engine or the evaluation one.
        questionRecordController.setLabEngine(useAsrEngine())
        init()
    }

    override fun onShow() {
        super.onShow()
        if (initRecordWhenShow) updateRecordState(1)
    }

    fun updateRecordState(state: Int) {
        LogDelegator.d("RecordView", "updateRecordState $recordState -> $state")
        recordState = state
        when (state) {
            1 -> {
                showRecordStandbyView()
                if (playRecordAudioInit) playQuestionAudio()
            }
            2 -> if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) startRecordActual() else onLackRecordPermission()
            3 -> finishRecord()
            5 -> playRecordAudio()
            6 -> submitData()
            8 -> showRecordDoneView()
        }
    }

    open fun showRecordStandbyView() {}

    open fun playQuestionAudio() {
        if (stopAudioWhenRecord) audioPlayer.stop()
    }

    open fun startRecordActual() {
        if (stopAudioWhenRecord) audioPlayer.stop()
        recordRank++
        startRecordTime = System.currentTimeMillis()
        stopType = null
        hasReceiveEvalResult = false
        pendingFinish = null
        firstReceiveEvalResultTime = 0L
        recordFilePath = null
        evalScore = -1
        questionRecordController.startRecord(evaluationText(), this, useAsrEngine())
    }

    /** Stops the take; its result arrives in [onReceiveRecordResult]. */
    open fun finishRecord() {
        recordEndTime = System.currentTimeMillis()
        recordDuration = recordEndTime - startRecordTime
        if (stopType == null) stopType = "click"
        questionRecordController.stopRecord(false)
    }

    open fun onLackRecordPermission() {
        ExerciseTracker.reportMicrophoneNoAuthority(resourceText(), interactionContainer.extraData)
    }

    override fun onRealTimeResult(result: List<EvaluationEntity>, score: Int) {
        onEvalResult(result, score, false, false)
    }

    override fun onEvaluationResult(result: List<EvaluationEntity>, score: Int, fromLabEngine: Boolean) {
        onEvalResult(result, score, true, fromLabEngine)
    }

    /** [isFinished] is false for the real-time scores during the take, true for the final one. */
    open fun onEvalResult(entities: List<EvaluationEntity>, score: Int, isFinished: Boolean, labSpeechEngine: Boolean) {
        evalScore = score
        if (isFinished) {
            // The recognition engine marks no character spoken: all it returns is what it heard.
            voiceResult = entities.filter { it.isSpeak || labSpeechEngine && useAsrEngine() }
                .joinToString("") { it.character.toString() }
            if (calculateHitContent) hitContent = countHits(voiceResult.orEmpty())
        }
        if (isFinished && !hasReceiveEvalResult) {
            hasReceiveEvalResult = true
            firstReceiveEvalResultTime = System.currentTimeMillis() - startRecordTime
            pendingFinish?.also { pendingFinish = null }?.invoke()
        }
    }

    private fun countHits(heard: String): Pair<Int, String> {
        val hits = evaluationText().orEmpty().split(',', '，', '、', '|', '/', ' ')
            .filter { it.isNotBlank() && heard.contains(it) }
        return Pair(hits.size, hits.joinToString(","))
    }

    override fun onRecordFinish(success: Boolean, requestId: String?, audioPath: String?, errorCode: Int?,
                                errorMessage: String?, recordId: String?) {
        PrekThreadUtils.runOnMainThread {
            val finish = { onReceiveRecordResult(success, requestId, audioPath, errorCode, errorMessage, voiceResult) }
            // The recognition engine may answer after the file: the page goes on once it has both.
            if (success && recordState == 3 && !hasReceiveEvalResult) pendingFinish = finish else finish()
        }
    }

    open fun onReceiveRecordResult(success: Boolean, reqId: String?, filePath: String?, errorCode: Int?, msg: String?,
                                   voiceResult: String? = null) {
        // A result that arrives after a cancel or outside the stopped state belongs to no take of this page.
        if (recordState != 3) return
        this.reqId = reqId
        recordFilePath = filePath
        recordSuccess = success
        trackRecordEnd(success, errorCode, msg)
        if (success) showRecordFinishView() else updateRecordState(1)
    }

    open fun showRecordFinishView() {}

    /** State 8: the page shows the take the child made in an earlier visit (from the module's quiz info). */
    open fun showRecordDoneView() {}

    /** Plays the own take; false when there is none. */
    open fun playRecordAudio(): Boolean {
        val path = recordFilePath ?: return false
        audioPlayer.stop()
        audioPlayer.play(path, path, true)
        return true
    }

    open fun onPlayerStatusChanged(url: String?, playerState: AudioPlayer.PlayerState?) {}

    /** State 6: the score is submitted, the recording uploaded along with it. */
    @SuppressLint("CheckResult")
    open fun submitData() {
        val star = obtainStat()
        devTrackSubmitData()
        recordFilePath?.let { uploadVideoAndQuizSubmit(star, it) }
        submitDispose = quizSubmit(star)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                devTrackSubmitResult(true)
                submitSuccess()
                showMotivateAnim(star, it?.data?.guaguaguoNum ?: 0, it?.data?.getGuaguaguoNum ?: 0,
                    it?.data?.isMax ?: false, it?.data?.motUserStatus == 1)
            }, {
                devTrackSubmitResult(false, it.message)
                submitFail(star)
            })
    }

    open fun submitFail(star: Int) {}

    /** The pending quiz submit of the take; a page that is hidden disposes it. */
    var submitDispose: Disposable? = null

    /** Called once the take's quiz submit has succeeded, before the result panel. */
    open fun submitSuccess() {}

    /** Whether the take is scored by the lab (long-record, ASR) engine. */
    val useAilabEngine: Boolean get() = useAsrEngine()

    abstract fun obtainStat(): Int

    abstract fun quizSubmit(star: Int): Observable<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse>

    abstract fun uploadVideoAndQuizSubmit(star: Int, filePath: String)

    abstract fun showMotivateAnim(star: Int, pointBalance: Int, pointEarned: Int, isMax: Boolean, hasValidLesson: Boolean)

    open fun isConsecutiveRight() = obtainStat() == 3

    open fun trackRecordEnd(success: Boolean, errorCode: Int?, msg: String?) {}

    open fun evaluationText(): String? = interactionModel.data?.question?.text

    open fun useAsrEngine() = false

    open fun getFeedback() = false

    open fun getAutoRecord() = false

    open fun isReplay(): Int? = if (recordRank > 1) 1 else 0

    open fun hitKeywordNum() = 0

    open fun hitKeywordContent() = ""

    /** The pass marks of the voice-score config for this page's quiz type at the lesson's level (L1 to L3). */
    fun correctScoreConfig(): Pb_EfApiClassV1VoiceScoreConfig.VoiceScoreConfig? =
        VoiceScoreConfigManager.getVoiceScoreConfig()?.let {
            when (interactionContainer.currentLevelName()) { "L2" -> it.l2Config; "L3" -> it.l3Config; else -> it.l1Config }
        }?.firstOrNull { it.questionType == obtainQtype() }

    /** Which engine scored the take, as the quiz submit and the record tracking name it: 1 evaluation, 2 ASR. */
    open fun scoreingType() = if (useAsrEngine()) 2 else 1

    open fun modelType(): String = if (useAsrEngine()) "asr" else "eval"

    /** A pause drops the running take; resuming goes back to standby. */
    open fun pauseRecordState() {
        if (recordState == 2) {
            questionRecordController.stopRecord(true)
            recordState = 0
            pausedWhileRecording = true
        }
    }

    open fun resumeRecordState() {
        if (pausedWhileRecording) {
            pausedWhileRecording = false
            updateRecordState(1)
        }
    }

    override fun pauseInteraction() {
        super.pauseInteraction()
        pauseRecordState()
    }

    override fun resumeInteraction() {
        super.resumeInteraction()
        resumeRecordState()
    }

    override fun close() {
        if (recordState == 2) questionRecordController.stopRecord(true)
        super.close()
    }
}
