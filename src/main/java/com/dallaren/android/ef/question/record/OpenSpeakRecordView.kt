/*
 * Runs an open-speaking question card: the learner hears a question clip, records a spoken answer
 * under a countdown ring, can replay or redo it, and submits it with a star rating based on
 * recording length and keyword hits. Taps set up in init and status callbacks from the shared
 * audio player move the card between numbered record states through updateRecordState. The
 * overridden base-class hooks then swap which widgets are visible. Two delayed guides, a tap hint
 * and a character that plays the explain clip, are posted when the question clip ends. They are
 * cancelled on recording, playback, pause, close and destroy.
 */
package com.dallaren.android.ef.question.record

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.question.network.QuestionSubmitImpl
import com.dallaren.android.ef.question.network.QuizType
import com.dallaren.android.ef.ui.ToastUtils
import com.dallaren.android.ef.ui.actionsheet.anim.AnimatorSequenceFactory
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.network.NetworkUtils2
import com.dallaren.android.safety.Md5Utils
import com.dallaren.android.threadpool.PrekScheduler
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.anim.AnimViewAttacher
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import io.reactivex.Observable
import kotlinx.android.synthetic.main.ef_question_layout_record_open_speak.*
import java.util.concurrent.TimeUnit
import kotlin.math.round

@SuppressLint("ViewConstructor")
class OpenSpeakRecordView(activity: FragmentActivity) : RecordView(activity) {

    /**
     * Times are in milliseconds. SHOW_TAP_GUIDE_COUNT_DOWN_TIME and SHOW_IP_GUIDE_COUNT_DOWN_TIME
     * are the delays after the question clip ends before each guide appears. MIN_RECORD_TIME is
     * the length below which a recording gets the lower star bands in obtainStat and may trigger
     * the character guide. COUNT_DOWN_INTERNAL is the refresh period of the progress ring.
     * RECORD_AUDIO_PLAY_STOP_FRAME is the frame the playback animations rest on once cancelled.
     */
    companion object {
        const val SHOW_TAP_GUIDE_COUNT_DOWN_TIME = 3000L
        const val SHOW_IP_GUIDE_COUNT_DOWN_TIME = 8000L
        const val MIN_RECORD_TIME = 3000L
        const val COUNT_DOWN_INTERNAL = 20L
        const val RECORD_AUDIO_PLAY_STOP_FRAME = 35
    }

    /**
     * Set when a recording exists, either a new one or one restored by checkHasRecord; while true,
     * postGuideRunnable never schedules the tap guide.
     */
    private var hadRecord: Boolean = false
    /**
     * Each guide is shown at most once per card; these flags are set when the guide first appears
     * and are never cleared.
     */
    private var hasShowTapGuide: Boolean = false
    private var hasShowIpGuide: Boolean = false
    /**
     * Counts taps on the character guide and is reported as guidanceClickNum.
     */
    private var ipGuideClickCount: Int = 0
    private var lavGuideStandby: LottieAnimationView? = null
    private var lavGuideTalk: LottieAnimationView? = null
    /**
     * True from a successful playRecordAudio until the player reports the recording ended,
     * stopped, paused or failed; the play-back buttons use it to act as stop toggles.
     */
    private var playingRecordAudio: Boolean = false
    /**
     * Vid of an answer restored by checkHasRecord; startRecordActual clears it so later playback
     * uses the new recordFilePath.
     */
    private var recodeVid: String? = null
    /**
     * Both stubs are inflated on first access only, because lazy runs the block once. Any use,
     * even setGone in startRecordActual, inflates the view.
     */
    private val guideTap: LottieAnimationView by lazy {
        findViewById<ViewStub>(R.id.vsGuideTap).inflate() as LottieAnimationView
    }

    private val ffRecordGuide: FrameLayout by lazy {
        findViewById<ViewStub>(R.id.vsRecordGuide).inflate() as FrameLayout
    }
    override val calculateHitContent: Boolean = true
    override fun useAsrEngine(): Boolean = true
    override var playRecordStateAudio: Boolean = true
    override fun layoutRes() = R.layout.ef_question_layout_record_open_speak

    /**
     * Routes player callbacks by the id of the clip. The branches are compared in order, so an id
     * equal to more than one key goes to the first match, and a null id matches any key that is
     * also null.
     */
    override fun onPlayerStatusChanged(
        id: String?,
        playerState: AudioPlayer.PlayerState?
    ) {
        when (id) {
            // question audio
            interactionModel.data?.question?.audio?.vid -> {
                onQuestionAudioPlayStatusChanged(playerState)
            }
            interactionModel.data?.explain?.audio?.vid -> {
                onExplainAudioPlayStatusChanged(playerState)
            }
            recodeVid,
            recordFilePath -> {
                onRecordAudioPlayStatusChanged(playerState)
            }
            else -> {
            }
        }
    }

    override fun isConsecutiveRight(): Boolean = false

    /**
     * Animates the speaker icon only while the question clip plays. A natural end schedules the
     * guides. Ended, stopped and failed all stamp questionAudioEndTime, which feeds
     * clickRecordInterval in trackExerciseResult.
     */
    private fun onQuestionAudioPlayStatusChanged(playerState: AudioPlayer.PlayerState?) {
        if (playerState == AudioPlayer.PlayerState.Playing) {
            lavAudioPlay.playAnimation()
        } else {
            lavAudioPlay.cancelAnimation()
            lavAudioPlay.frame = 30 //静态图
            if (playerState == AudioPlayer.PlayerState.Ended) {
                //语言播放完毕，开始引导效果
                postGuideRunnable()
            }
            if (playerState == AudioPlayer.PlayerState.Ended
                || playerState == AudioPlayer.PlayerState.Stopped
                || playerState is AudioPlayer.PlayerState.Error) {
                questionAudioEndTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Swaps the character between its standby pose, frozen on frame 20, and its talking animation
     * while the explain clip plays. Both views stay null until the character guide has run, so
     * nothing happens before then.
     */
    private fun onExplainAudioPlayStatusChanged(playerState: AudioPlayer.PlayerState?) {
        if (playerState == AudioPlayer.PlayerState.Ended
            || playerState == AudioPlayer.PlayerState.Stopped
            || playerState == AudioPlayer.PlayerState.Paused) {
            lavGuideStandby?.setVisible()
            lavGuideStandby?.cancelAnimation()
            lavGuideStandby?.frame = 20
            lavGuideTalk?.setGone()
            lavGuideTalk?.cancelAnimation()
        } else if (playerState == AudioPlayer.PlayerState.Playing) {
            lavGuideStandby?.setGone()
            lavGuideTalk?.setVisible()
            lavGuideTalk?.playAnimation()
        }
    }

    override fun init() {
        AnimViewAttacher().attachView(efIvReRecord)
        AnimViewAttacher().attachView(efIvRecordDone)

        // Start button. It refuses to start without a network and shows a toast instead, because
        // the recording is sent to an ASR engine.
        lavStandby.setThrottledClickListener {
            if (!NetworkUtils2.isNetworkAvailable()) {
                ToastUtils.instance.showToast(R.string.ef_common_ui_network_error_try_later)
                return@setThrottledClickListener
            }

            recordClickNum++
            updateRecordState(2)
            ExerciseTracker.instance.reportMicrophoneClick(
                interactionModel.data?.question?.text ?: ""
                , "start"
                , interactionContainer.extraData
            )
        }
        // Stop button, shown only while recording; moves to state 3, the same state the countdown
        // uses when time runs out.
        efIvRecording.setThrottledClickListener {
            recordClickNum++
            ExerciseTracker.instance.reportMicrophoneClick(
                interactionModel.data?.question?.text ?: ""
                , "stop"
                , interactionContainer.extraData
            )
            updateRecordState(3)
        }
        // Playback button on the finish view. It is a toggle: if the new recording is already
        // playing in state 5 it stops the player, otherwise it requests state 5 again.
        efllRecordPlayBg.setThrottledClickListener {
            ExerciseTracker.instance.reportRecordFinishButton(
                interactionModel.data?.question?.text ?: ""
                , "listen_voice"
                , interactionContainer.extraData
            )
            if (playingRecordAudio && currentRecordState() == 5) {
                audioPlayer.stop()
                return@setThrottledClickListener
            }
            updateRecordState(5)
        }
        efIvReRecord.setThrottledClickListener {
            updateRecordState(1)
            ExerciseTracker.instance.reportRecordFinishButton(
                interactionModel.data?.question?.text ?: ""
                , "re_record"
                , interactionContainer.extraData
            )
        }
        // Submit. State 6 is set only once, so repeated taps do not re-enter it, but each tap
        // still reports a result with submit = true.
        efIvRecordDone.setThrottledClickListener {
            if (currentRecordState() != 6) {
                updateRecordState(6)
            }
            ExerciseTracker.instance.reportRecordFinishButton(
                interactionModel.data?.question?.text ?: ""
                , "submit"
                , interactionContainer.extraData
            )
            trackExerciseResult(submit = true)
        }
        // The question speaker doubles as a cancel: tapping it while recording (state 2) discards
        // the recording and returns to state 1 rather than playing the clip over the microphone.
        lavAudioPlay.setThrottledClickListener {
            readClickNum++
            ExerciseTracker.instance.reportVideoPlay(
                interactionModel.data?.question?.text ?: "",
                "click_play",
                interactionContainer.extraData
            )
            if (currentRecordState() == 2) {
                questionRecordController.stopRecord(true)
                updateRecordState(1)
            } else {
                playQuestionAudio()
            }
        }
        // Replay for a restored recording. It acts as a stop toggle in state 8, the state
        // checkHasRecord sets.
        ivHadRecordReplay.setThrottledClickListener {
            ExerciseTracker.instance.reportRecordFinishButton(
                interactionModel.data?.question?.text ?: ""
                , "listen_voice"
                , interactionContainer.extraData
            )
            if (playingRecordAudio && currentRecordState() == 8) {
                audioPlayer.stop()
            } else {
                playRecordAudio()
            }
        }
    }

    /**
     * Lets the base class bind the models first, then loads the picture, rounds its corners and
     * restores any earlier answer for this question from the module's quiz info.
     */
    override fun render(
        commonPageModel: CommonPageModel,
        interactionModel: LegoInteractionModel,
        interactionContainer: InteractionContainer,
        showTime: Long,
        index: Int,
        total: Int,
        moduleInfo: Pb_EfApiCommon.ClassV1ModuleInfo?,
    ) {
        super.render(
            commonPageModel,
            interactionModel,
            interactionContainer,
            showTime,
            index,
            total,
            moduleInfo
        )
        interactionModel.data?.question?.image?.url?.let {
            ivPicture.loadImage(url = it)
        }
        AppContextHolder.uiHelper.setCornerRadius(ivPicture, 20.dpToPx())
        val quizInfo = moduleInfo?.extra?.questionQuizInfo
        checkHasRecord(quizInfo)
    }

    /**
     * Without microphone permission the card jumps to state 6, the same state the submit button
     * sets.
     */
    override fun onLackRecordPermission() {
        super.onLackRecordPermission()
        updateRecordState(6)
    }

    /**
     * Looks for an earlier answer in two passes. The first compares against the question id of the
     * data, the second against the interaction id, so a data-id match always wins. On a match it
     * shows the replay control, enters state 8 and prints the length in whole seconds.
     * kotlin.math.round rounds halves to even, so 2600 ms shows 3″ and 2500 ms shows 2″. Only the
     * first match is used, because of the return.
     */
    private fun checkHasRecord(quizInfo: MutableList<Pb_EfApiCommon.QuestionQuizInfo>?) {

        // 如果之前已经录制过，则显示之前的录音
        quizInfo?.forEach { questionQuizInfo ->
            if (questionQuizInfo.questionId == interactionModel.data?.questionId?.toString()) {
                ivHadRecordReplay.setVisible()
                hadRecord = true
                recodeVid = questionQuizInfo.vid
                updateRecordState(8)
                val milliseconds = round(questionQuizInfo.duration.toFloat().div(1000)).toInt()
                tvHadRecordTime.text = "$milliseconds″"
                return
            }
        }
        quizInfo?.forEach { questionQuizInfo ->
            if (questionQuizInfo.questionId == interactionModel.id) {
                ivHadRecordReplay.setVisible()
                hadRecord = true
                recodeVid = questionQuizInfo.vid
                updateRecordState(8)
                val milliseconds = round(questionQuizInfo.duration.toFloat().div(1000)).toInt()
                tvHadRecordTime.text = "$milliseconds″"
                return
            }
        }
    }

    /**
     * Idle layout: loops the record button, parks the speaker icon on frame 30 at full opacity,
     * and hides both the recording controls and the finish controls.
     */
    override fun showRecordStandbyView() {
        super.showRecordStandbyView()
        lavAudioPlay.frame = 30
        lavAudioPlay.alpha = 1F
        lavStandby.setVisible()
        lavStandby.repeatCount = LottieDrawable.INFINITE
        lavStandby.playAnimation()
        updateRecordingVisible(false)
        updateRecordFinishVisible(false)
        lavRecordAudioPlay.cancelAnimation()
    }

    /**
     * Like the idle layout, but it also keeps the replay control for the finished answer visible.
     */
    override fun showRecordDoneView() {
        super.showRecordDoneView()
        lavStandby.setVisible()
        lavStandby.repeatCount = LottieDrawable.INFINITE
        lavStandby.playAnimation()
        updateRecordingVisible(false)
        updateRecordFinishVisible(false)
        cancelRecordPlayAnim()
        ivHadRecordReplay.setVisible()
    }

    private fun updateRecordFinishVisible(isVisible: Boolean) {
        if (isVisible) {
            efllRecordPlayBg.setVisible()
            efIvReRecord.setVisible()
            efIvRecordDone.setVisible()
        } else {
            efllRecordPlayBg.setGone()
            efIvReRecord.setGone()
            efIvRecordDone.setGone()
        }
    }

    private fun updateRecordingVisible(isVisible: Boolean) {
        if (isVisible) {
            efIvRecording.setVisible()
            cpvRecordProgress.setVisible()
        } else {
            efIvRecording.setGone()
            cpvRecordProgress.setGone()
        }
    }

    /**
     * Begins a new take. It drops the restored vid, starts the countdown loop, cancels pending
     * guides and hides the tap hint. It also sets stopType to the manual value, which the
     * countdown overwrites if time runs out.
     */
    override fun startRecordActual() {
        super.startRecordActual()
        recodeVid = null
        updateProgress()
        removeGuideRunnable()
        lavStandby.cancelAnimation()
        lavStandby.setGone()
        ivHadRecordReplay.setGone()
        guideTap.setGone()
        guideTap.cancelAnimation()
        updateRecordingVisible(true)
        updateRecordFinishVisible(false)
        lavRecordAudioPlay.cancelAnimation()
        cpvRecordProgress.setProgress(0)
        stopType = "click_stop"
    }

    /**
     * Shows the length of the take rounded to whole seconds, using the same rounding as
     * checkHasRecord. It marks hadRecord and ends in state 5.
     */
    override fun showRecordFinishView() {
        super.showRecordFinishView()
        tvRecordTime.text = "${round(recordDuration.toFloat().div(1000)).toInt()}″"
        hadRecord = true
        lavStandby.cancelAnimation()
        lavStandby.setGone()
        updateRecordingVisible(false)
        updateRecordFinishVisible(true)
        lavRecordAudioPlay.frame = RECORD_AUDIO_PLAY_STOP_FRAME
        updateRecordState(5)
    }

    /**
     * Tries the base playback of the new file first. If that fails it falls back to the restored
     * vid, which is passed as both player arguments, matching how the explain clip is played. On
     * success it starts the matching animation, freezes the question speaker, and silences guide
     * sounds and pending guides. It returns false only when neither source could be played.
     */
    override fun playRecordAudio(): Boolean {
        var playSuccess = super.playRecordAudio()
        if (!playSuccess) {
            recodeVid?.let {
                audioPlayer.play(it, it)
                playSuccess = true
            }
        }
        if (playSuccess) {
            playingRecordAudio = true
            doRecordPlayAnim()
            lavAudioPlay.frame = 30
            lavAudioPlay.cancelAnimation()
        }
        if (playSuccess) {
            SoundPlayer.instance.stop()
            removeGuideRunnable()
        }
        return playSuccess
    }

    /**
     * Clamps the measured length to the countdown limit and to at least one second. For example,
     * 400 ms becomes 1000 ms, and with a 60000 ms limit a measured 60150 ms becomes 60000 ms. The
     * lower bound is applied last, so it wins if the limit is under a second.
     */
    override fun finishRecord() {
        super.finishRecord()
        recordDuration = minOf(recordDuration, countDownTime).coerceAtLeast(1000L)
    }

    /**
     * State 8 means a restored answer, which has its own animation view; every other state uses
     * the finish-view animation.
     */
    private fun doRecordPlayAnim() {
        if (currentRecordState() == 8) {
            lavHadRecordPlay.playAnimation()
        } else {
            lavRecordAudioPlay.playAnimation()
        }
    }

    private fun cancelRecordPlayAnim() {
        if (currentRecordState() == 8) {
            lavHadRecordPlay.cancelAnimation()
            lavHadRecordPlay.frame = RECORD_AUDIO_PLAY_STOP_FRAME
        } else {
            lavRecordAudioPlay.cancelAnimation()
            lavRecordAudioPlay.frame = RECORD_AUDIO_PLAY_STOP_FRAME
        }
    }

    /**
     * Before playing the question clip it stops the playback animation and any pending guide, so
     * they don't overlap the clip.
     */
    override fun playQuestionAudio() {
        super.playQuestionAudio()
        cancelRecordPlayAnim()
        removeGuideRunnable()
        play(interactionModel.data?.question?.audio?.vid)
    }

    /**
     * Clears the playing flag and freezes the animation when playback ends, stops, pauses or
     * fails. If a successful take in state 5 was shorter than MIN_RECORD_TIME, the character guide
     * runs at once instead of waiting for its delay. The guide still returns early if it was
     * already shown or there is no explain clip.
     */
    private fun onRecordAudioPlayStatusChanged(playerState: AudioPlayer.PlayerState?) {
        if (playerState == AudioPlayer.PlayerState.Ended
            || playerState == AudioPlayer.PlayerState.Stopped
            || playerState == AudioPlayer.PlayerState.Paused
            || playerState is AudioPlayer.PlayerState.Error) {
            playingRecordAudio = false
            cancelRecordPlayAnim()
            if (recordDuration < MIN_RECORD_TIME
                && currentRecordState() == 5
                && recordSuccess
            ) {
                ipGuideRunnable.run()
            }
        } else if (playerState == AudioPlayer.PlayerState.Playing) {
            doRecordPlayAnim()
        }
    }

    /**
     * Any earlier posts are removed first, so each guide is queued at most once. Nothing is posted
     * while recording (state 2). The tap hint is skipped once shown or once an answer exists; the
     * character guide is skipped only once shown.
     */
    private fun postGuideRunnable() {
        removeGuideRunnable()
        if (currentRecordState() != 2) {
            if (!hasShowTapGuide && !hadRecord) {
                DelayScheduler.postDelayedOnMain(SHOW_TAP_GUIDE_COUNT_DOWN_TIME, tapGuideRunnable)
            }
            if (!hasShowIpGuide) {
                DelayScheduler.postDelayedOnMain(SHOW_IP_GUIDE_COUNT_DOWN_TIME, ipGuideRunnable)
            }
        }
    }

    private fun removeGuideRunnable() {
        DelayScheduler.removeOnMain(tapGuideRunnable)
        DelayScheduler.removeOnMain(ipGuideRunnable)
    }

    /**
     * Runs on the main thread after its delay. It shows the tap hint and plays its raw sound with
     * the second argument set to true.
     */
    private val tapGuideRunnable = Runnable {
        LogDelegator.d("RecordView", "tapGuideRunnable run ")
        hasShowTapGuide = true
        guideTap.setVisible()
        guideTap.playAnimation()
        SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_recode_click_guide, true)
    }

    /**
     * Shows the character guide once, and only when the question has an explain clip. It inflates
     * the guide stub, hides the tap hint and pops the character in with a scale sequence 0 → 1.1 →
     * 0.97 → 1.0 over three 200 ms steps. A tap on the guide counts the click, abandons any
     * recording in progress by going to state 0, silences other audio and plays the explain clip.
     * The clip's player status then drives onExplainAudioPlayStatusChanged.
     */
    private inner class IpGuideRunnable : Runnable {
        override fun run() {
            LogDelegator.d("RecordView", "ipGuideRunnable run ")
            if (hasShowIpGuide) {
                return
            }
            // 只有存在讲解音频时才展示引导
            (interactionModel.data?.explain?.audio?.vid ?: return).let {
                hasShowIpGuide = true
                lavGuideStandby = ffRecordGuide.findViewById(R.id.lavGuideStandby)
                lavGuideTalk = ffRecordGuide.findViewById(R.id.lavGuideTalk)
                guideTap.cancelAnimation()
                guideTap.setGone()
                val animator = AnimatorSequenceFactory.createSequence(
                    floatArrayOf(0F, 1.1F, 0.97F, 1.0F),
                    longArrayOf(200, 200, 200),
                    ValueAnimator.AnimatorUpdateListener {
                        (it.animatedValue as? Float)?.let { scale ->
                            lavGuideStandby?.scaleX = scale
                            lavGuideStandby?.scaleY = scale
                        }
                    }
                )
                animator.start()
                lavGuideStandby?.playAnimation()
                SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_recode_ip_guide, true)
                ffRecordGuide.setThrottledClickListener {
                    ipGuideClickCount++
                    if (currentRecordState() == 2) {
                        questionRecordController.stopRecord(true)
                        updateRecordState(0)
                    }
                    SoundPlayer.instance.stop()
                    audioPlayer.stop()
                    interactionModel.data?.explain?.audio?.vid?.let { vid ->
                        audioPlayer.play(vid, vid)
                    }
                }
            }
        }
    }
    /**
     * A single instance, so DelayScheduler.removeOnMain can cancel the same object that was
     * posted.
     */
    private val ipGuideRunnable = IpGuideRunnable()

    /**
     * Self-rescheduling countdown on the main scheduler that runs only while in state 2. Leaving
     * that state ends the loop at the next tick. Progress is the percentage of time left. With a
     * 60000 ms limit and 15000 ms elapsed, left is 45000 and the ring shows 75. Once left is
     * negative, stopType becomes the countdown value and the card moves to state 3; otherwise it
     * ticks again after COUNT_DOWN_INTERNAL.
     */
    private fun updateProgress(delay: Long = 0L) {
        PrekScheduler.main()
            .scheduleDirect(Runnable {
                if (currentRecordState() == 2) {
                    val left =
                        countDownTime - (System.currentTimeMillis() - startRecordTime)
                    val progress = (left.coerceAtLeast(0L) * 100 / countDownTime).toInt()
                    cpvRecordProgress.setProgress(progress)
                    if (left < 0) {
                        stopType = "count_down"
                        updateRecordState(3)
                    } else {
                        updateProgress(COUNT_DOWN_INTERNAL)
                    }
                }
            }, delay, TimeUnit.MILLISECONDS)
    }

    /**
     * A non-positive star count plays a fixed reminder sound; other counts are passed to
     * QuestionAudioPicker.
     */
    private fun getMotivateAudioRes(star: Int): Int {
        return when {
            star <= 0 -> R.raw.ef_question_audio_remeber_answer
            else -> QuestionAudioPicker.instance.getOpenSpeakAudio(star)
        }
    }

    /**
     * Stars from length and keyword hits. A negative length gives 0. Up to 3000 ms gives 2 with
     * any hit, else 1. Up to 15000 ms gives 3 with any hit, else 2. Longer takes need at least two
     * hits for 3. For example, 10000 ms with one hit gives 3, but 20000 ms with one hit gives 2.
     */
    override fun obtainStat(): Int {
        if (recordDuration < 0) {
            return 0
        } else if (recordDuration <= MIN_RECORD_TIME) {
            return if (hitContent.first > 0) 2 else 1
        } else if (recordDuration <= 15_000L) {
            return if (hitContent.first > 0) 3 else 2
        }
        return if (hitContent.first > 1) 3 else 2
    }

    /**
     * Each finished take is reported as a non-submitted result; the submit button later reports
     * the same data with isSubmit set.
     */
    override fun trackRecordEnd(
        success: Boolean,
        errorCode: Int?,
        msg: String?
    ) {
        super.trackRecordEnd(success, errorCode, msg)
        trackExerciseResult(submit = false)
    }

    /**
     * Assembles the analytics record from the current take. exerciseTime is measured from when the
     * card was shown, and clickRecordInterval is the gap between the question clip ending and
     * recording starting. vidKey is Md5Utils applied to recordFilePath, or null when there is no
     * file.
     */
    private fun trackExerciseResult(submit: Boolean) {
        val aiResultStatus = obtainStat()
        val fileMd5 = recordFilePath?.let {
            Md5Utils.md5(it)
        }

        ExerciseTracker.instance.reportRecordSubmit(
            stars = aiResultStatus,
            score = evalScore,
            fruits = 0,
            exerciseTime = recordEndTime - showTime,
            recordFinishTime = recordDuration,
            readClickNum = readClickNum,
            recordClickNum = recordClickNum,
            stopType = stopType,
            resourceText = interactionModel.data?.question?.text ?: "",
            recordRank = recordRank,
            recordDurationDisplay = round(recordDuration.toFloat().div(1000)).toInt(),
            hitKeywordNum = hitContent.first.toInt(),
            hitKeywordContent = hitContent.second,
            ifTriggerGuidance = if (hasShowIpGuide) 1 else 0,
            guidanceClickNum = ipGuideClickCount,
            json = interactionContainer.extraData,
            modelType = modelType(),
            requestId = reqId,
            returnContent = voiceResult,
            clickRecordInterval = startRecordTime - questionAudioEndTime,
            keywordContent = evaluationText(),
            vidKey = fileMd5,
            isSubmit = submit,
        )
    }

    /**
     * Resets the card to state 0 immediately, and after a one-second delay on the main thread
     * shows the analysis or closes.
     */
    override fun submitFail(star: Int) {
        super.submitFail(star)
        PrekThreadUtils.scheduleOnMain(1000) {
            showQuestionAnalysisOtherwiseClose(star)
        }
        updateRecordState(0)
    }


    /**
     * Sends the length both as the VoiceLength quiz value, truncated to Int, and as the full
     * duration, along with keyword hits and the recognition score.
     */
    override fun quizSubmit(star: Int)
            : Observable<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse> {
        return QuestionSubmitImpl().submit(
            commonPageModel,
            interactionModel,
            score = star,
            quizType = Pair(QuizType.VoiceLength, recordDuration.toInt()),
            hitWord = hitContent.first,
            recognitionRate = evalScore,
            duration = recordDuration,
        )
    }

    /**
     * Upload variant: the question id falls back to an empty string when the data has none.
     */
    override fun uploadVideoAndQuizSubmit(
        star: Int,
        filePath: String
    ) {
        QuestionSubmitImpl().uploadVideoAndSubmit(
            commonPageModel,
            obtainQtype(),
            interactionModel.data?.questionId?.toString() ?: "",
            star,
            QuizType.VoiceLength.quizDetailTypeValue,
            recordDuration.toInt(),
            filePath,
            recognitionRate = evalScore,
            hitWord = hitContent.first,
            duration = recordDuration
        )
    }

    /**
     * Disables the card and stops all playback before the reward sound so they don't overlap. The
     * result panel's callback then shows the analysis or closes.
     */
    override fun showMotivateAnim(
        star: Int,
        pointBalance: Int,
        pointEarned: Int,
        isMax: Boolean,
        hasValidLesson: Boolean
    ) {
        isEnabled = false
        audioPlayer.stop()
        LogDelegator.d("RecordView", "showMotivateAnim finish recordFilePath is $recordFilePath")
        SoundPlayer.instance.stop()
        SoundPlayer.instance.playRawResource(getMotivateAudioRes(star))
        interactionContainer.showResultPanel(
            star = star,
            balance = pointBalance,
            earned = pointEarned,
            consecutiveRight = isConsecutiveRight(),
            isMax = isMax,
            hasValidLesson = hasValidLesson
        ) {
            showQuestionAnalysisOtherwiseClose(star)
        }
    }

    /**
     * Pausing drops pending guides; resuming schedules them again, subject to the same checks in
     * postGuideRunnable.
     */
    override fun pauseRecordState() {
        super.pauseRecordState()
        removeGuideRunnable()
    }

    override fun resumeRecordState() {
        super.resumeRecordState()
        postGuideRunnable()
    }

    /**
     * Removes queued guides so their runnables cannot touch views after the lifecycle owner is
     * destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        removeGuideRunnable()
    }

    /**
     * Closing the card also cancels guides that have not fired yet.
     */
    override fun close() {
        super.close()
        removeGuideRunnable()
    }
}
