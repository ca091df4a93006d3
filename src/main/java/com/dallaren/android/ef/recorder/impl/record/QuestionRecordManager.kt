/*
 * Connects a screen's recording UI to RecordController. It starts and stops recordings, turns the
 * controller's segment callbacks into a percentage score for an EvaluationListener, and reports
 * the end of each recording to a RecordFinishListener. Segment callbacks are moved to the main
 * thread before scoring, while completion and error callbacks are handled on whichever thread
 * delivers them. The recording and cancelled flags decide whether a completion or error reaches
 * the finish listener, so startRecord has to run before any result is reported. One shared
 * instance comes from obtain and is dropped when the activity it observes is destroyed.
 */
package com.dallaren.android.ef.recorder.impl.record

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.util.TextWidthUtils

/**
 * Registers itself as a lifecycle observer of the given activity so that onDestroy can stop and
 * release recording. It is also the RecordListener that the controller reports to.
 */
class QuestionRecordManager(private val activity: FragmentActivity) : DefaultLifecycleObserver,RecordListener {
    /**
     * The controller is handed this manager as its listener, so every engine callback below
     * arrives through it.
     */
    private val recordController = RecordController(activity,this)
    /**
     * True from startRecord until onRecordComplete or onError. It gates both result reports and
     * decides whether stopRecord forwards to the controller.
     */
    private var recording = false
    /**
     * Set by stopRecord and cleared by startRecord. While it is true, a completion or error is not
     * passed to resultListener.
     */
    private var cancelled = false
    private var evaluationListener:EvaluationListener? = null
    private var resultListener:RecordFinishListener? = null
    /**
     * Holds the last progress value from the controller and is reset to 0 on each startRecord.
     */
    var volume:Int = 0
       private set

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Forwards the flag to the controller, which builds its long-recording engine from it. A
     * startRecord with longRecord true relies on this having been called first.
     */
    fun setLabEngine(sLabEngine:Boolean = false){
        if (PatchProxy.proxy(arrayOf(sLabEngine), this, changeQuickRedirect, false, 8034).isSupported) {
            return
        }
        recordController.switchEngine(sLabEngine)
    }
    /**
     * The listener replaces any earlier one, so segment results from then on go to it. The
     * controller queues the start on its own thread, so the engine may not be running yet when
     * this returns.
     */
    fun startRecord(evaluationText: String?, listener: EvaluationListener?,longRecord:Boolean) {
        if (PatchProxy.proxy(arrayOf(evaluationText, listener, longRecord), this, changeQuickRedirect, false, 8036).isSupported) {
            return
        }
        LogDelegator.d("QuestionRecordManager", "startRecord evaluationText $evaluationText")
        this.cancelled = false
        recording = true
        evaluationListener = listener
        recordController.startRecord(evaluationText,longRecord)
        volume = 0
    }

    /**
     * If a recording is under way, the controller stops it and the outcome arrives later through
     * onRecordComplete or onError. If none is under way, a non-cancelled stop reports success at
     * once with null in place of the result values, and a cancelled one reports nothing.
     */
    fun stopRecord(cancel:Boolean = false){
        if (PatchProxy.proxy(arrayOf(cancel), this, changeQuickRedirect, false, 8038).isSupported) {
            return
        }
        cancelled = cancel
        if (recording){
            recordController.stopRecord(cancel)
        }else{
            if (!cancel) {
                resultListener?.onRecordFinish(true, null, null)
            }
        }
    }

    fun setResultListener(listener:RecordFinishListener?){
        resultListener = listener
    }

    companion object{
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private var instance:QuestionRecordManager? = null

        /**
         * Returns the one shared instance, creating it for the given activity on the first call.
         * Later calls get the existing instance even when a different activity is passed, until
         * onDestroy clears it.
         */
        @Synchronized
        fun obtain(activity: FragmentActivity): QuestionRecordManager {
            val proxyResult = PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 8048)
            if (proxyResult.isSupported) {
                return proxyResult.result as QuestionRecordManager
            }
            if (instance == null){
                instance = QuestionRecordManager(activity)
            }
            return instance!!
        }
    }

    /**
     * Handles interim segments: they are scored on the main thread and handed to onRealTimeResult.
     */
    override fun onSegmentsReady(list: List<EvaluationEntity>) {
        if (PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 8040).isSupported) {
            return
        }
        PrekThreadUtils.runOnMainThread {
            if (PatchProxy.proxy(
                    emptyArray(),
                    this@QuestionRecordManager,
                    changeQuickRedirect,
                    false,
                    8050
                ).isSupported
            ) {
                return@runOnMainThread
            }
            LogDelegator.d("QuestionRecordManager", "onGetRealTimeEvalResult $list")
            val result = calculateScore(list)
            evaluationListener?.onRealTimeResult(result.first, result.second)
        }
    }

    /**
     * Handles final segments with the same scoring as onSegmentsReady, passing the engine flag
     * through to onEvaluationResult.
     */
    override fun onSegmentsMerged(list: List<EvaluationEntity>,labSpeechEngine:Boolean) {
        if (PatchProxy.proxy(arrayOf(list, labSpeechEngine), this, changeQuickRedirect, false, 8041).isSupported) {
            return
        }
        PrekThreadUtils.runOnMainThread {
            if (PatchProxy.proxy(
                    emptyArray(),
                    this@QuestionRecordManager,
                    changeQuickRedirect,
                    false,
                    8049
                ).isSupported
            ) {
                return@runOnMainThread
            }
            LogDelegator.d("QuestionRecordManager", "onGetEvalResult $list")
            val result = calculateScore(list)
            evaluationListener?.onEvaluationResult(result.first, result.second,labSpeechEngine)
        }
    }

    /**
     * The score is the percentage of Chinese characters marked as spoken, using integer division
     * that rounds down. Non-Chinese entries are returned but left out of the score. For example, 7
     * Chinese characters with 5 spoken give 5 * 100 / 7 = 71. Empty input, or input with no
     * Chinese characters, scores 0 instead of dividing by zero.
     */
    private fun calculateScore(segments: List<EvaluationEntity>): Pair<List<EvaluationEntity>, Int> {
        val proxyResult = PatchProxy.proxy(arrayOf(segments), this, changeQuickRedirect, false, 8042)
        if (proxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return proxyResult.result as Pair<List<EvaluationEntity>, Int>
        }
        if (segments.isEmpty()) return Pair(segments, 0)
        var score = 0
        var totalChar = 0
        // Only Chinese characters count towards the score
        segments.forEach {
            if (TextWidthUtils.isChineseChar(it.character)) {
                if (it.isSpeak) score++
                totalChar++
            }
        }
        if (totalChar == 0) return Pair(segments, 0)
        return Pair(segments, score * 100 / totalChar)
    }

    /**
     * Reports success only for a recording started here and not cancelled. The recording flag is
     * cleared either way, so a later completion or error is not reported.
     */
    override fun onRecordComplete(
        audioPath: String,
        requestId: String,
        recordId: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf(audioPath, requestId, recordId),
                this,
                changeQuickRedirect,
                false,
                8043
            ).isSupported
        ) {
            return
        }
        LogDelegator.d("QuestionRecordManager", "onRecordComplete $audioPath")
        if (!cancelled && recording){
            LogDelegator.d("QuestionRecordManager", "onRecordComplete $audioPath reqId $requestId")
            resultListener?.onRecordFinish(true,requestId,audioPath,null,null,recordId)
        }
        recording = false
    }

    override fun onRecordCancel() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 8044).isSupported) {
            return
        }
        LogDelegator.d("QuestionRecordManager", "onRecordStart")
    }

    /**
     * Uses the same gating as onRecordComplete but reports failure with the engine's code and
     * message.
     */
    override fun onError(errorCode: Int?, message: String) {
        if (PatchProxy.proxy(arrayOf(errorCode,message), this, changeQuickRedirect, false, 8045).isSupported) {
            return
        }
        LogDelegator.e("QuestionRecordManager", "onRecordError  $message")
        if (!cancelled && recording){
            resultListener?.onRecordFinish(false,null,null,errorCode,message,null)
        }
        recording = false
        LogDelegator.e("QuestionRecordManager", "onRecordError")
    }

    /**
     * The value is stored as delivered, on the calling thread.
     */
    override fun onProgress(progress: Int) {
        volume = progress
    }

    /**
     * Stopping with cancel first keeps the stop from producing a finish report. The controller
     * then releases its engines and thread, and clearing instance makes the next obtain build a
     * fresh manager.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (PatchProxy.proxy(arrayOf(owner), this, changeQuickRedirect, false, 8046).isSupported) {
            return
        }
        super.onDestroy(owner)
        LogDelegator.d("QuestionRecordManager", "destroy")
        stopRecord(true)
        recordController.release()
        instance = null
    }
}
