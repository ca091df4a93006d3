/*
 * Runs the speech engines on a dedicated HandlerThread, where every public call posts its work to
 * that thread's Handler so that setup, start, stop and release run in call order. One engine
 * handles short recordings, and a second one, created by switchEngine, handles long ones.
 * startRecord attaches a wrapping RecordListener to whichever engine is chosen and sets the other
 * engine's listener to null. The wrapper keeps isRecording in step with the engine's callbacks and
 * forwards them to the listener given at construction. The companion's init prepares the shared
 * token state and the recording folder, and does so only on its first call.
 */
package com.dallaren.android.ef.recorder.impl.record

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.bytedance.common.utility.io.FileUtils
import com.selrirex.android.store.api.ExPathDelegator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.recorder.impl.singsound.SingEngineRecorder
import com.dallaren.android.ef.recorder.impl.speech.LabSpeechEngine
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import java.io.File

internal class RecordController(private val context: Context, private val listener: RecordListener?) {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @SuppressLint("CheckResult")
        fun init() {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 8060).isSupported) {
                return
            }
            if (initialized) return
            initialized = true
            SingEngineRecorder.tokenManager.init()
            val recordFolder = File(ExPathDelegator.RECORD)
            DelayScheduler.runSafely {
                if (PatchProxy.proxy(
                        emptyArray(),
                        this,
                        changeQuickRedirect,
                        false,
                        8061
                    ).isSupported
                ) {
                    return@runSafely
                }
                // An existing folder is cleared of earlier recordings, and a missing one is
                // created together with its parent folders.
                if (recordFolder.exists()) FileUtils.clearDir(ExPathDelegator.RECORD) else recordFolder.mkdirs()
            }
        }

        /**
         * Set on the first init call and never reset.
         */
        private var initialized: Boolean = false
    }
    /**
     * Engine for short recordings. It is built when the controller is constructed and initialized
     * on the record thread.
     */
    private val speechEngine: Recorder = SingEngineRecorder(ExPathDelegator.RECORD)
    /**
     * Engine for long recordings, assigned only in switchEngine's posted task. startRecord with
     * longRecord true and release both read it, so switchEngine has to be called before either of
     * them.
     */
    private lateinit var labSpeechEngine: Recorder
    /**
     * Records which engine the current recording uses, so that stopRecordActual and
     * onSegmentsMerged act on the right one.
     */
    private var labEngineActive = false
    /**
     * Handler on the RecordThread looper, through which all engine calls pass.
     */
    private val handler: Handler
    var isRecording = false
        private set

    init {
        // getLooper waits until the started thread has prepared its looper, so the Handler can be
        // built right after start.
        val ht = HandlerThread("RecordThread")
        ht.start()
        handler = Handler(ht.looper)
        // Short-engine initialization is queued first, so it runs before any start posted later.
        handler.post {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 8059).isSupported) {
                return@post
            }
            speechEngine.initialize(context.applicationContext)
        }
    }

    /**
     * Each call fetches an engine for the flag from LabSpeechEngine.getInstance and initializes it
     * on the record thread, replacing the earlier assignment.
     */
    fun switchEngine(switchLabEngine: Boolean){
        if (PatchProxy.proxy(arrayOf(switchLabEngine), this, changeQuickRedirect, false, 8051).isSupported) {
            return
        }
        handler.post {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 8062).isSupported) {
                return@post
            }
            labSpeechEngine = LabSpeechEngine.getInstance(ExPathDelegator.RECORD,switchLabEngine)
            labSpeechEngine.initialize(context.applicationContext)
        }

    }

    /**
     * Queued on the record thread. A recording still in progress is first stopped as cancelled.
     * The chosen engine then gets a fresh wrapper listener and the evaluation text, with null sent
     * as an empty string.
     */
    fun startRecord(evaluationText: String?, longRecord: Boolean) {
        if (PatchProxy.proxy(arrayOf(evaluationText, longRecord), this, changeQuickRedirect, false, 8053).isSupported) {
            return
        }
        handler.post {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 8064).isSupported) {
                return@post
            }
            if (isRecording) {
                stopRecordActual(true)
            }
            isRecording = true
            LogDelegator.d("RecordController", "startRecord  start")
            // The wrapper clears isRecording when the engine completes or fails, so the next stop
            // or start sees no active recording.
            val realListener = object : RecordListener {
                override fun onRecordCancel() {
                    if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 8065).isSupported) {
                        return
                    }
                    listener?.onRecordCancel()
                }

                override fun onError(errorCode: Int?, message: String) {
                    if (PatchProxy.proxy(arrayOf(errorCode, message), this, changeQuickRedirect, false, 8066).isSupported) {
                        return
                    }
                    isRecording = false
                    listener?.onError(errorCode, message)
                }

                override fun onRecordComplete(audioPath: String, requestId: String, recordId: String?) {
                    if (PatchProxy.proxy(
                            arrayOf(audioPath, requestId, recordId),
                            this,
                            changeQuickRedirect,
                            false,
                            8067
                        ).isSupported
                    ) {
                        return
                    }
                    isRecording = false
                    listener?.onRecordComplete(audioPath, requestId, recordId)
                }

                override fun onProgress(progress: Int) {
                    if (PatchProxy.proxy(arrayOf(progress), this, changeQuickRedirect, false, 8068).isSupported) {
                        return
                    }
                    listener?.onProgress(progress)
                }

                override fun onSegmentsReady(segments: List<EvaluationEntity>) {
                    if (PatchProxy.proxy(arrayOf(segments), this, changeQuickRedirect, false, 8069).isSupported) {
                        return
                    }
                    listener?.onSegmentsReady(segments)
                }

                override fun onSegmentsMerged(segments: List<EvaluationEntity>, labEngine: Boolean) {
                    if (PatchProxy.proxy(
                            arrayOf(segments, labEngine),
                            this,
                            changeQuickRedirect,
                            false,
                            8070
                        ).isSupported
                    ) {
                        return
                    }
                    // A merged result ends the recording only when the long-recording engine is
                    // active and the result comes from it. With the short engine, isRecording
                    // stays set until completion or error.
                    if (labEngineActive && labEngine) {
                        isRecording = false
                    }
                    listener?.onSegmentsMerged(segments, labEngine)
                }

            }
            // Only the chosen engine keeps a listener. The other engine's listener is set to null,
            // so none of its callbacks are routed through this wrapper.
            if (longRecord){
                labEngineActive = true
                speechEngine.recordListener = null
                labSpeechEngine.recordListener = realListener
                labSpeechEngine.startRecord(evaluationText?:"")
            }else{
                labEngineActive = false
                labSpeechEngine.recordListener = null
                speechEngine.recordListener = realListener
                speechEngine.startRecord(evaluationText?:"")
            }

            LogDelegator.d("RecordController", "startRecord  end")
        }
    }

    /**
     * Queued behind any pending start, so a stop issued right after startRecord acts on that
     * recording.
     */
    fun stopRecord(cancelled: Boolean) {
        if (PatchProxy.proxy(arrayOf(cancelled), this, changeQuickRedirect, false, 8054).isSupported) {
            return
        }
        handler.post {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 8071).isSupported) {
                return@post
            }
            stopRecordActual(cancelled)
        }
    }

    /**
     * Does nothing when no recording is active. Otherwise it clears isRecording and passes the
     * cancel flag to setAudioEnabled on the active engine.
     */
    private fun stopRecordActual(cancelled: Boolean) {
        if (PatchProxy.proxy(arrayOf(cancelled), this, changeQuickRedirect, false, 8055).isSupported) {
            return
        }
        LogDelegator.d("RecordController", "stopRecordActual  $isRecording")
        if (!isRecording) {
            return
        }
        isRecording = false

        if (labEngineActive){
            labSpeechEngine.setAudioEnabled(cancelled)
        }else{
            speechEngine.setAudioEnabled(cancelled)
        }
    }

    /**
     * Releases both engines and then quits the looper with quitSafely. Tasks already queued ahead
     * of the quit still run, but later posts are not run.
     */
    fun release() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 8056).isSupported) {
            return
        }
        handler.post {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 8063).isSupported) {
                return@post
            }
            speechEngine.release()
            labSpeechEngine.release()
            handler.looper.quitSafely()
        }
    }
}
