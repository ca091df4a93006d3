/*
 * Shows a dub question's recording view on top of StandardRecordView. render maps each character
 * of the question text to subtitle word timings, so the caption highlight follows the question
 * audio while record state is 1. After evaluation, the caption is recolored per character.
 * actionWhenRecordFinish either starts an automatic retry or moves on to state 5. Recorded-audio
 * playback runs a timed animation sequence, and its end leads to state 6. Toast counters build up
 * over the view's life and are reported when it closes.
 */
package com.dallaren.android.ef.question.record

import android.annotation.SuppressLint
import android.text.Html
import android.util.SparseArray
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.extend.setTextSizeDp
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.lego.LegoWord
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.question.network.QuestionSubmitImpl
import com.dallaren.android.ef.question.network.QuizType
import com.dallaren.android.ef.recorder.impl.record.EvaluationEntity
import com.dallaren.android.ef.ui.ToastUtils
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.network.NetworkUtils2
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.anim.SineEaseInOutInterpolator
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.view.isVisible
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.ui.widget.CaptionTrackTextView
import io.reactivex.Observable

@SuppressLint("ViewConstructor")
open class DubRecordView(activity: FragmentActivity): StandardRecordView(activity) {
    companion object {
        const val MAX_RECORD_TIME = 2  // 配音题最大可以录制2次
        /**
         * Used by updateText to wrap each character the evaluator marks as spoken; normalFormat
         * wraps the rest.
         */
        private var rightFormat: String = "<font color='#FF9000'>%s</font>"
        private var normalFormat: String = "<font color='#FFFFFFFF'>%s</font>"
    }
    init {
        audioPlayer.setProgressListener(object : AudioPlayer.ProgressListener {

            override fun onProgress(audioVid: String, positionMs: Int, progress: Float) {
                val vid = interactionModel.data?.question?.audio?.vid
                // Only progress of the question's own audio counts, and only in record state 1; an
                // empty map leaves the caption untouched.
                if (audioVid == vid && currentRecordState() == 1 && subTitleWords.size() > 0) {
                    val firstWord = subTitleWords.valueAt(0)
                    val lastWord = subTitleWords.valueAt(subTitleWords.size() - 1)
                    // Positions before the first word clamp to 0, and positions at or after the
                    // last word's end clamp to 1.
                    if (positionMs < firstWord.startTime) {
                        findViewById<CaptionTrackTextView>(R.id.captionTrackTextView).setProgress(0f)
                    } else if (positionMs >= lastWord.endTime) {
                        findViewById<CaptionTrackTextView>(R.id.captionTrackTextView).setProgress(1f)
                    } else {
                        // SparseArray keeps its keys sorted and uses binary search, so a miss
                        // returns the bitwise inverse of the insertion point.
                        var nearIndex = subTitleWords.indexOfKey(positionMs)
                        // 找到第一个大于指定key的index
                        if (nearIndex < 0) {
                            // Example: keys 101, 300, 301, 600 and positionMs 350 give -4, and inv
                            // turns that into 3, the entry keyed 600, which is the end of the word
                            // being spoken.
                            nearIndex = nearIndex.inv()
                            // Guards an insertion point past the last key, which would make
                            // valueAt read out of range.
                            if (nearIndex >= subTitleWords.size()) {
                                return
                            }
                        }
                        val startWord = subTitleWords.valueAt(nearIndex)
                        // Inside a gap before the word starts, the track stops at the word's
                        // leading edge; otherwise it adds the fraction of the word already played.
                        // Example: subTitleSize 10, index 3, start 300, duration 200, position 400
                        // gives 0.5/10 + 0.3 = 0.35.
                        val wordProgress = if (startWord.startTime >= positionMs) {
                            startWord.index / subTitleSize.toFloat()
                        } else {
                            (positionMs - startWord.startTime) / startWord.duration.toFloat() / subTitleSize + startWord.index / subTitleSize.toFloat()
                        }
                        findViewById<CaptionTrackTextView>(R.id.captionTrackTextView).setProgress(wordProgress)
                    }
                }
            }

        })
    }

    override val needShowAnim: Boolean = false

    override val needShowRecordAnim: Boolean = true

    /**
     * Each word is stored twice, under its start and end time in ms, so a key search lands on the
     * word that spans a position.
     */
    private val subTitleWords: SparseArray<RecordWord> = SparseArray<RecordWord>()
    /**
     * Set to the text's character count by flatVideoWord; the listener divides by it only when the
     * map is non-empty.
     */
    private var subTitleSize = 1
    /**
     * Holds the latest evaluation results so an automatic retry can recolor the caption with them.
     */
    private var evaluationlist: List<EvaluationEntity>? = null

    override fun render(
        model: CommonPageModel,
        interactionModel: LegoInteractionModel,
        interactionContainer: InteractionContainer,
        maxRetryCount: Long,
        currentRight: Int,
        totalQuestionCount: Int,
        classInfo: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        // The base render runs first, and the visibility and colors below then override what it
        // set.
        super.render(model, interactionModel, interactionContainer, maxRetryCount, currentRight, totalQuestionCount, classInfo)
        findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).setGone()
        findViewById<PrekLottieAnimationView>(R.id.lavQuestionAudio).setVisible()
        findViewById<LinearLayout>(R.id.llQuestionText).setBackgroundResource(R.drawable.ef_common_ui_shape_white_alpha80_corner_20dp)
        findViewById<CaptionTrackTextView>(R.id.captionTrackTextView).setTextColor(context.resources.getColor(R.color.ef_common_ui_colorTitle))
        findViewById<CaptionTrackTextView>(R.id.captionTrackTextView).setTrackColor(context.resources.getColor(R.color.ef_question_color_dub_record_track_color))
        // The timing map is rebuilt on every render from the current interactionModel.
        flatVideoWord()
        val lenth = interactionModel.data?.question?.text?.let {it1 -> it1.length }
        // Texts of 12 characters or fewer get a 24dp font; a null text keeps the default size.
        if (lenth != null && lenth<=12){
            findViewById<CaptionTrackTextView>(R.id.captionTrackTextView).setTextSizeDp(24f)
        }

    }

    /**
     * 设置字幕
     */
    private fun flatVideoWord() {
        // Clearing stops timings from a previous question from leaking into this one.
        subTitleWords.clear()
        // 原文和字幕时间存在对不上的情况，以原文为准
        val charAr = interactionModel.data?.question?.text?.toCharArray()
        // Flattens the words of all subtitles, in order, into one list so they can be consumed
        // from its tail.
        val words = ArrayList<LegoWord>()
        interactionModel.data?.question?.audio?.subtitles?.forEach {
            it.words?.forEach {
                words.add(it)
            }
        }
        charAr?.let { charArray ->
            subTitleSize = charArray.size
            // Walks the text backward, and a character is timed only if it equals the last
            // unconsumed word. Example: text "ABC" with words A, X, C: C matches, but B and A both
            // fail against X, so only C gets a timing.
            for (i in charArray.size - 1 downTo 0) {
                val char = charArray[i]
                if (words.size > 0 && words[words.size - 1].text == char.toString()) {
                    val word = words.removeAt(words.size - 1)
                    // The +1 keeps this word's start key apart from the previous word's end key
                    // when they touch; for example, an end of 300 and a start of 300 become keys
                    // 300 and 301.
                    val record = RecordWord(word.text, word.startTime.toInt() + 1, word.endTime.toInt(), i)
                    subTitleWords.put(record.startTime, record)
                    // A key already present is overwritten, so only the last word put under it
                    // stays.
                    subTitleWords.put(record.endTime, record)
                    LogDelegator.d("RecordView", record.toString())
                }
            }

        }
    }

    override fun startRecordActual() {
        // Recording never starts offline. The toast shows, and one second later the counter is
        // bumped before close, so close reports it.
        if (NetworkUtils.isNetworkAvailable(context)) {
            super.startRecordActual()
            renderText(interactionModel)
        } else {
            ToastUtils.showToast(R.string.ef_question_record_network_error)
            PrekThreadUtils.scheduleOnMain(1000) {
                noNetworkToastTime++
                close()
            }
        }
    }

    override fun showRecordFinishView() {
        LogDelegator.d("RecordView", "showRecordFinishView")
        super.showRecordFinishView()
        actionWhenRecordFinish()

    }


    open fun actionWhenRecordFinish() {
        LogDelegator.d("RecordView", "actionWhenRecordEnd recordFinishCount ${recordRank}  star ${obtainStat()}")
        // On the first attempt, a score of 2 or more stars goes to state 5. A lower score shows
        // standby, recolors with the last results and plays a prompt, then returns to state 1 to
        // record again. Later attempts go to state 5 whatever the score.
        if (recordRank == 1) {
            if (obtainStat() >= 2) {
                updateRecordState(5)
            } else {
                // 如果第一次并且得分低于2星,自动重录
                showRecordStandbyView()
                evaluationlist?.let { updateText(it) }
                // Stopping current sound first lets the prompt's completion callback be what
                // triggers the re-record state.
                SoundPlayer.stop()
                SoundPlayer.playRawResourceWithCallback(R.raw.ef_question_audio_dub_read_aloud, false) {
                    updateRecordState(1)
                }
            }
        } else {
            updateRecordState(5)
        }
    }

    override fun evaluationText(): String? {
        return interactionModel.data?.question?.text
    }

    override var playRecordStateAudio: Boolean = true

    override fun onEvalResult(list: List<EvaluationEntity>, score: Int, isFinished: Boolean, labSpeechEngine: Boolean) {
        super.onEvalResult(list, score, isFinished, labSpeechEngine)
        evaluationlist = list
        // Recoloring happens only for the final result, while the state is in 2 through 5.
        if (isFinished && currentRecordState() in 2..5) {
            updateText(list)
        }
    }

    override fun playRecordAudio(): Boolean {

        // Both audio buttons are dimmed to half opacity while the recording plays back.
        findViewById<PrekLottieAnimationView>(R.id.lavQuestionAudio).cancelAnimation()
        findViewById<PrekLottieAnimationView>(R.id.lavQuestionAudio).alpha = 0.5f

        findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).cancelAnimation()
        findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).alpha = 0.5f
        // 隐藏 lavRecordDoneIcon
        findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneIcon).setInvisible()
        // 显示 clRecordDoneContain
        findViewById<android.view.View>(R.id.clRecordDoneContain).setVisible()
        // Timeline: the recording view hides at once, the done icon appears at 400ms, the wave
        // slides in at 750ms and playback starts at 1500ms.
        scaleHideRecordingView()
        // 显示 lavRecordDoneIcon 并播放
        PrekThreadUtils.scheduleOnMain(400) {
            findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneIcon).setVisible()
            val set = showViewAnim(findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneIcon), false)
            findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneIcon).playAnimation()
            set.start()
        }
        PrekThreadUtils.scheduleOnMain(750) {
            findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneWave).setVisible()
            // 波形从右侧滑入并淡入
            findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneWave).translationX = dpToPx(21).toFloat()
            findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneWave).alpha = 0f

            findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneWave).animate()
                .translationX(0f)
                .alpha(1f)
                .setInterpolator(SineEaseInOutInterpolator)
                .setDuration(300)
                .withLayer().start()
        }

        if (isVisible(findViewById<PrekLottieAnimationView>(R.id.lavStandby))) {
            findViewById<PrekLottieAnimationView>(R.id.lavStandby).setGone()
            findViewById<PrekLottieAnimationView>(R.id.lavStandby).cancelAnimation()
        }

        PrekThreadUtils.scheduleOnMain(1500) {
            // If playback fails to start, it is treated as Ended so the flow still reaches its
            // next state.
            if (!super.playRecordAudio()) {
                LogDelegator.e("RecordView", "playRecordAudio error")
                onRecordAudioPlayStatusChanged(AudioPlayer.PlayerState.Ended)
            }
        }
        // Returns true at once; the real playback result is only known after the 1500ms delay.
        return true
    }

    override fun onRecordAudioPlayStatusChanged(audioPlayStatus: AudioPlayer.PlayerState?) {
        when (audioPlayStatus) {
            AudioPlayer.PlayerState.Ended -> {
                // State 6 follows playback only for 2 or more stars or a retry; a low first
                // attempt stays on the retry path set up by actionWhenRecordFinish.
                if (obtainStat() >= 2 || recordRank >= 2) {
                    updateRecordState(6)
                }
            }
            AudioPlayer.PlayerState.Playing -> findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneWave).playAnimation()
            AudioPlayer.PlayerState.Stopped, AudioPlayer.PlayerState.Paused -> findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneWave).cancelAnimation()
            else -> {}
        }
    }

    override fun onEvaluationAudioPlayStatusChanged(audioPlayStatus: AudioPlayer.PlayerState?) {
        when (audioPlayStatus) {
            AudioPlayer.PlayerState.Ended -> {
                // The end of evaluation audio always moves to state 6, with no score check.
                updateRecordState(6)
            }
            AudioPlayer.PlayerState.Playing -> findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneWave).playAnimation()
            AudioPlayer.PlayerState.Stopped, AudioPlayer.PlayerState.Paused -> findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneWave).cancelAnimation()
            else -> {}
        }
    }


    private fun updateText(list: List<EvaluationEntity>) {
        // Characters are appended in list order, each wrapped in its color. The track progress is
        // reset so the highlight does not cover the recolored text.
        if (currentRecordState() >= 2) {
            val textBuilder = StringBuilder()
            for (entity in list) {
                if (entity.isSpeak) {
                    textBuilder.append(String.format(rightFormat, entity.character))
                } else {
                    textBuilder.append(String.format(normalFormat, entity.character))
                }
            }
            findViewById<CaptionTrackTextView>(R.id.captionTrackTextView).setProgress(0f)
            findViewById<CaptionTrackTextView>(R.id.captionTrackTextView).setText(Html.fromHtml(textBuilder.toString()))
        }
    }

    override fun getMotivateAudioRes(star: Int): Int {
        // A score of 0 or below plays the reminder. Three stars on a first attempt with a prior
        // streak (rank above 0) plays the streak audio for rank + 1. Anything else picks audio by
        // score and attempt.
        if (star <= 0) {
            return R.raw.ef_question_audio_remeber_answer
        }
        if (star == 3 && recordRank == 1 && interactionContainer.rank > 0) {
            return QuestionAudioPicker.getConsecutiveRightAudio(interactionContainer.rank + 1)
        }
        return QuestionAudioPicker.getDupRecordAudio(evalScore, recordRank)
    }

    override fun isConsecutiveRight(): Boolean = obtainStat() == 3 && recordRank == 1

    override fun obtainStat(): Int {
        // Defaults are 60 and 30 when no config exists; the elvis operator binds tighter than >=.
        // Example: with no config, a score of 45 gives 2 stars and -1 gives 0.
        return if (evalScore >= correctScoreConfig()?.highRate ?: 60) {
            3
        } else if (evalScore >= correctScoreConfig()?.lowRate ?: 30 ) {
            2
        } else if (evalScore >= 0) {
            1
        } else {
            0
        }
    }

    override fun onReceiveRecordResult(success: Boolean, reqId: String?, filePath: String?, errorCode: Int?, msg: String?, voiceResult: String?) {
        // On a retry, a failed recording or a missing evaluation result shows a toast, bumps a
        // counter and closes after one second; the base handler is skipped. A first attempt always
        // delegates.
        if (recordRank > 1 && (!success || !hasReceiveEvalResult)) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.showToast(R.string.ef_question_record_weak_network_error)
                weakNetworkToastTime++
                PrekThreadUtils.scheduleOnMain(1000) {
                    close()
                }
            } else {
                ToastUtils.showToast(R.string.ef_question_record_network_error)
                noNetworkToastTime++
                PrekThreadUtils.scheduleOnMain(1000) {
                    close()
                }
            }
        } else {
            super.onReceiveRecordResult(success, reqId, filePath, errorCode, msg, voiceResult)
        }
    }

    override fun quizSubmit(star: Int): Observable<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse> {
        // Sends the star count as score and the raw evalScore as the Score quiz detail.
        return QuestionSubmitImpl().submit(
            model = commonPageModel,
            legoInteractionModel = interactionModel,
            score = star,
            quizType = Pair(QuizType.Score, evalScore),
            text = interactionModel.data?.question?.text,
            textBitRead = textBitRead,
            scoreingType = scoreingType(),
            duration = recordDuration
        )
    }

    override fun uploadVideoAndQuizSubmit(star: Int, filePath: String) {
        QuestionSubmitImpl().uploadVideoAndSubmit(
            commonPageModel,
            obtainQtype(),
            "${interactionModel.data?.let { "${it.questionId}" } ?: ""}",
            star,
            QuizType.Score.quizDetailTypeValue,
            evalScore,
            filePath,
            text = interactionModel.data?.question?.text,
            textBitRead = textBitRead,
            scoreingType = scoreingType(),
            duration = recordDuration
        )
    }

    override var recordIgnoreAudioPlay: Boolean = true

    override fun evalAutoStopScore(): Int {
        return dubRecordAutoStopScore
    }

    /**
     * Returns 1 for any attempt after the first, 0 otherwise.
     */
    override fun isReplay(): Int? = if (recordRank > 1) 1 else 0

    override fun submitData() {
        super.submitData()
        // The wave animation is stopped once the base submission has started.
        findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneWave).cancelAnimation()
    }

    override fun submitFail(star: Int) {
        super.submitFail(star)
        // Only submissions with at least one star count as failures and show a toast; the network
        // check picks the message.
        if (star > 0) {
            submitFailToastTime++
            if (NetworkUtils2.isNetworkAvailable()) {
                ToastUtils.showToast(R.string.ef_question_record_submit_result_error)
            } else {
                ToastUtils.showToast(R.string.ef_question_record_network_error)
            }
        }
    }

    /**
     * These counters are never reset here; close reports their totals.
     */
    private var weakNetworkToastTime = 0
    private var noNetworkToastTime = 0
    private var submitFailToastTime = 0

    override fun close() {
        super.close()
        // Reporting happens after the base close, using the counters gathered so far.
        ExerciseTracker.reportFollowVoiceToast(weakNetworkToastTime, noNetworkToastTime, submitFailToastTime, interactionContainer.extraData)
    }

    override val showStandbyView: Boolean = false

    /**
     * duration is at least 1 so the progress division in the listener never divides by zero; start
     * 301 with end 300 gives 1.
     */
    data class RecordWord(val text: String = "", val startTime: Int = 0, val endTime: Int = 0, val index : Int = 0, val duration: Int = (endTime - startTime).coerceAtLeast(1))
}
