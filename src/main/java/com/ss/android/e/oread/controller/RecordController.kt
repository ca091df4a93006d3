/*
 * Coordinates one recording. AudioRecorder callbacks arrive here, audio buffers go to DubViewModel
 * for evaluation, a Handler timer stops the recorder after a countdown, and outcomes reach the
 * RecordListener. InitObserver starts the recorder, and SubmitObserver calls pushResult and
 * finishInternal when evaluator replies arrive. The evaluating flag stops buffers from being
 * forwarded, shortens the countdown and turns the end of a recording into an error report.
 */
package com.ss.android.e.oread.controller

import android.os.Handler
import android.text.TextUtils
import com.ss.android.e.audio.AudioLogger
import com.ss.android.e.audio.callback.RecordCallback
import com.ss.android.e.audio.record.AudioRecorder
import com.ss.android.e.audio.record.RecordErrorType
import com.ss.android.e.oread.audioevaluation.DubViewModel
import com.ss.android.e.oread.util.AudioFileChecker
import com.ss.android.e.oread.model.DubData
import java.io.File

class RecordController : RecordCallback {
    enum class Error {
        NETERROR, INITERROR, TRYAGAIN, LESS1SECOND, SYSTEMERROR, UNKNOW
    }

    interface RecordListener {
        fun onRecordStart()
        fun onResult(dubData: DubData?)
        fun onProgress(progress: Int)
        fun onRecordError(error: Error, errTips: String?)
        fun onFileReady(filePath: String?)
    }

    /**
     * Bound to the looper of the thread that creates the controller, so the timer and the delayed
     * finish run on that thread.
     */
    private val mHandler = Handler()
    internal var defaultCountdown = 10000L
    private var recording: Boolean = false
    private val TAG: String = "RecordController"
    internal var listener: RecordListener? = null
    private var retrying: Boolean = false
    // Stops recording once the countdown elapses
    private val recordTimerRunnable: Runnable by lazy {
        Runnable { recorder.stop() }
    }
    internal var evaluating = false
    internal var echoCancel = false
    internal var audioFile: File? = null
    internal var saveDir: String? = null
    internal var viewModel: DubViewModel? = null
    /**
     * Must be assigned before InitObserver starts recording or the timer fires; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var recorder: AudioRecorder
    fun isRecording() = recording
    fun pushResult(data: DubData?) {
        notifyResult(data)
    }

    fun finishInternal() {
        finish()
    }

    /**
     * The result is marked as received at once, so SubmitObserver ignores later replies. The
     * evaluator is asked to finish 300 ms later.
     */
    private fun finish() {
        viewModel?.markFinished()
        mHandler.postDelayed({
            viewModel?.finishEvaluation()
        }, 300)
    }


    private fun notifyResult(dubData: DubData?) {
        listener?.onResult(dubData)
    }

    override fun onAudioData(bytes: ByteArray) {
        if (evaluating) return

        viewModel?.feedAudioData(bytes)

    }

    /**
     * The timer is cancelled first so it cannot stop the recorder again. An evaluating session
     * reports TRYAGAIN or NETERROR with the file path. Otherwise a non-zero AudioFileChecker
     * result hands the file to the listener, while zero drops the file, finishes the evaluation
     * and reports SYSTEMERROR. A null or empty path returns without any report.
     */
    override fun onEndRecord(recordIntervals: Int) {
        recording = false
        AudioLogger.e("DubAudioRecordController", "onEndRecord recordIntervals:$recordIntervals,filepath:${audioFile?.absolutePath}")
        cancelTimer()
        if (evaluating && retrying) {
            retrying = false
            notifyError(Error.TRYAGAIN, audioFile?.absolutePath)
            return
        }
        if (evaluating && !retrying) {
            notifyError(Error.NETERROR, audioFile?.absolutePath)
            return
        }
        if(!TextUtils.isEmpty(audioFile?.absolutePath)){
            val checkResult = AudioFileChecker.checkAudioFile(audioFile?.absolutePath)
            if(checkResult != 0){
                listener?.onFileReady(audioFile?.absolutePath)
                return
            }else{
                audioFile = null
                finish()
            }
        }else{
            return
        }

        notifyError(Error.SYSTEMERROR, errTips = "file size less 44B\uff0crecordIntervals:$recordIntervals")
        AudioLogger.e("AudioRecordController", "onEndRecord SYSTEMERROR")
    }


    /**
     * Failures while starting are routed to onStartRecord, so the listener still sees a start and
     * the countdown runs. A stop failure is handled as an end with recordIntervals -1.
     */
    override fun onError(error: RecordErrorType, s: String?, i: Int) {
        AudioLogger.e("DubAudioRecordController", "error:${error.name},msg:${s}")
        when (error) {
            RecordErrorType.ERROR_INITIALIZING, RecordErrorType.ERROR_PREPARE, RecordErrorType.ERROR_START ->{
                onStartRecord()
            }
            RecordErrorType.ERROR_STOP -> {
                onEndRecord(-1)
            }
            else -> {
            }
        }
    }

    override fun onStartRecord() {
        AudioLogger.e("DubAudioRecordController", "onStartRecord")

        recording = true
        listener?.onRecordStart()
        // For example, evaluating gives 5000 ms; otherwise defaultCountdown is used, which is
        // 10000 ms unless changed.
        startTimer(if (evaluating) {
            5 * 1000L
        } else {
            defaultCountdown
        })
    }

    override fun onProgress(i: Int) {
        listener?.onProgress(i)
    }

    override fun onFileSaved(data: String) {

    }

    private fun startTimer(countdownTime: Long) {
        mHandler.postDelayed(recordTimerRunnable, countdownTime)
    }

    private fun cancelTimer() {
        mHandler.removeCallbacks(recordTimerRunnable)
    }

    /**
     * When errTips is given, the listener gets it instead of filePath.
     */
    internal fun notifyError(error: Error, filePath: String? = null, errTips: String? = null) {
        AudioLogger.e(TAG, "onRecordError,error:${error.name},")
        listener?.onRecordError(error, errTips ?: filePath)
    }


}
