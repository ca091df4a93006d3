/*
 * Wraps an AudioRecorder for one activity, tracks whether a recording is running or cancelled, and
 * turns the recorder's callbacks into listener calls. startRecord resets that state and stores the
 * EvaluationListener. Real-time and final evaluation callbacks are scored on a pool thread and
 * passed to that listener. Completion and error reach the ResultListener only while a recording is
 * running and not cancelled. On activity destroy it cancels, releases the recorder and clears the
 * shared instance, so the next getOrCreate builds a new manager.
 */
package com.dallaren.android.ef.recorder

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dallaren.android.log.ExLog
import com.dallaren.android.threadpool.ThreadPoolUtils
import com.dallaren.android.util.TextUtils2

class QuestionRecordManager(private val activity: FragmentActivity) :
        DefaultLifecycleObserver, RecordCallback {
    private var evaluationListener: EvaluationListener? = null

    private val recorder: AudioRecorder = AudioRecorder(activity, this)
    /**
     * Set by setCancelled and cleared by startRecord; while true, onRecordComplete and
     * onRecordError deliver nothing to resultListener.
     */
    private var cancelled: Boolean = false

    private var resultListener: ResultListener? = null

    /**
     * True from startRecord until the first onRecordComplete or onRecordError, which both reset
     * it, so at most one terminal result is forwarded per recording.
     */
    private var recording: Boolean = false
    /**
     * Last level reported through onVolumeChanged; startRecord resets it to 0.
     */
    var volume: Int = 0
        private set

    init {
        activity.lifecycle.addObserver(this)
    }

    fun setPaused(paused: Boolean = false) {
        recorder.setPaused(paused)
    }

    fun startRecord(evaluationText: String?, listener: EvaluationListener?, labSpeechEngine: Boolean) {
        ExLog.d("QuestionRecordManager", "startRecord evaluationText $evaluationText")
        this.cancelled = false
        this.recording = true
        evaluationListener = listener
        recorder.startRecord(evaluationText, labSpeechEngine)
        volume = 0
    }

    /**
     * While recording, the recorder is stopped and the later completion callback decides delivery
     * from this flag; when idle and not cancelled, success is reported at once with null payloads.
     */
    fun setCancelled(cancelled: Boolean = false) {
        this.cancelled = cancelled
        if (recording) {
            recorder.stopRecord(cancelled)
        } else if (!cancelled) {
            resultListener?.onResult(true, null, null)
        }
    }

    fun setResultListener(resultListener: ResultListener?) {
        this.resultListener = resultListener
    }


    override fun onRealTimeEvalResult(list: List<RecordItem>) {
        // Scoring and the listener call run on a pool thread, not on the recorder's callback
        // thread.
        ThreadPoolUtils.execute {
            ExLog.d("QuestionRecordManager", "onGetRealTimeEvalResult $list")
            val pair = computeScore(list)
            evaluationListener?.onRealTimeResult(pair.first, pair.second)
        }

    }

    override fun onAudioScoreResult(
        list: List<RecordItem>,
        labSpeechEngine: Boolean
    ) {
        ThreadPoolUtils.execute {
            ExLog.d("QuestionRecordManager", "onGetEvalResult $list")
            val pair = computeScore(list)
            evaluationListener?.onEvalResult(pair.first, pair.second, labSpeechEngine)
        }
    }

    // Score is the percentage of counted items that have voice
    private fun computeScore(scoreText: List<RecordItem>): Pair<List<RecordItem>, Int> {
        if (scoreText.isEmpty()) {
            return Pair(scoreText, 0)
        }
        // Only items with valid text count; e.g. 4 items, 3 with valid text, 2 of those with voice
        // gives 2*100/3 = 66, since integer division truncates.
        var totalSize = 0
        var haveVoiceSize = 0
        scoreText.forEach {
            if (TextUtils2.isValidText(it.getText())) {
                if (it.hasVoice()) {
                    haveVoiceSize++
                }
                totalSize++
            }
        }
        // Guards the division when no item has valid text.
        if (totalSize == 0) {
            return Pair(scoreText, 0)
        }
        return Pair(scoreText, haveVoiceSize * 100 / totalSize)
    }

    override fun onRecordComplete(
        recordPath: String?,
        audioEvalResult: String?,
        realEvalResult: String?
    ) {
        ExLog.d("QuestionRecordManager", "onRecordComplete $recordPath")
        // Suppresses delivery after a cancel or after a result was already sent for this
        // recording.
        if (!cancelled && recording) {
            resultListener?.onResult(true, audioEvalResult, recordPath, realEvalResult, realEvalResult)
        }
        recording = false
    }

    override fun onRecordStart() {
        ExLog.d("QuestionRecordManager", "onRecordStart")
    }

    override fun onRecordError(errorMessage: String?) {
        ExLog.e("QuestionRecordManager", "onRecordError  $errorMessage")
        if (!cancelled && recording) {
            resultListener?.onResult(false, errorMessage)
        }
        recording = false
        ExLog.e("QuestionRecordManager", "onRecordError")
    }

    override fun onVolumeChanged(volume: Int) {
        this.volume = volume
    }


    /**
     * Cancelling before release sets the flag, so a callback fired while the recorder is stopping
     * is not forwarded.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        ExLog.d("QuestionRecordManager", "destroy")
        setCancelled(true)
        recorder.release()
        // Clears the shared reference so this destroyed manager is not handed out again.
        instance = null
    }

    companion object {
        //全局静态变量
        private var instance: QuestionRecordManager? = null

        /**
         * Returns the existing instance whatever activity is passed; a new one is created only
         * when none is held.
         */
        @Synchronized
        fun getOrCreate(activity: FragmentActivity): QuestionRecordManager {
            if (instance == null) {
                instance = QuestionRecordManager(activity)
            }
            return instance!!
        }
    }
}
