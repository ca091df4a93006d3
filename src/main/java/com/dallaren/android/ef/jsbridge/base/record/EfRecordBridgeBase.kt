/*
 * Gives a web page recording through the bridge. ef.startRecord begins a take and streams volume
 * events. ef.stopRecord ends or cancels it and returns the file path. ef.uploadRecordFile uploads
 * only a path that a successful stop added to recordedFilePaths. The recorder and the two audio
 * players are built lazily for each module instance and shared by these calls, and onDestroy
 * releases only the players that were actually built. When startRecord gets a non-empty
 * evaluateText, a ScoreEventListener forwards evaluation results as ef.onScoreObtained events,
 * sent only for a JsBridgeContext with a webView and posted on the main thread.
 */
package com.dallaren.android.ef.jsbridge.base.record

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.bridge.a.BridgeMethod
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.sdk.bridge.js.spec.JsBridgeContext
import com.selrirex.android.settings.api.efBusinessSettingsDelegate
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.jsbridge.api.record.EfRecordBridgeModuleApi
import com.dallaren.android.ef.jsbridge.base.BridgeResults
import com.dallaren.android.ef.jsbridge.base.EfBridgeModuleBase
import com.dallaren.android.ef.media.impl.audio.EfAudioPlayer
import com.dallaren.android.ef.recorder.impl.record.EvaluationEntity
import com.dallaren.android.ef.recorder.impl.record.EvaluationListener
import com.dallaren.android.ef.recorder.impl.record.QuestionRecordManager
import com.dallaren.android.ef.recorder.impl.record.RecordFinishListener
import com.dallaren.android.ef.uploader.ImageSignHelper
import com.dallaren.android.ef.uploader.UploadUtil
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.uploader.audio.UploadCallback
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@Suppress("LocalVariableName")
class EfRecordBridgeBase(activity: FragmentActivity) : com.bytedance.sdk.bridge.BridgeModule(), EfRecordBridgeModuleApi {

    /**
     * Set inside the lazy initializer, so onDestroy can tell whether the player exists without
     * reading audioPlayer, which would otherwise construct a player just to release it.
     */
    private val audioPlayerInited = AtomicBoolean(false)
    private val audioPlayerLazy = lazy {
        audioPlayerInited.set(true)
        EfAudioPlayer(activity, AppConfigDelegate.isUseBoe())
    }
    private val audioPlayer: EfAudioPlayer
        get() = audioPlayerLazy.value

    /**
     * Same role as audioPlayerInited, for the second player.
     */
    private val soundPlayerInited = AtomicBoolean(false)
    private val soundPlayerLazy = lazy {
        soundPlayerInited.set(true)
        EfAudioPlayer(activity, AppConfigDelegate.isUseBoe())
    }
    private val soundPlayer: EfAudioPlayer
        get() = soundPlayerLazy.value

    private val questionRecordControllerLazy = lazy {
        // This version's recorder picks its engine before the first take (the older prepare()).
        QuestionRecordManager.obtain(activity).apply { setLabEngine() }
    }
    private val questionRecordController: QuestionRecordManager
        get() = questionRecordControllerLazy.value

    private var volumeDispose: Disposable? = null
    private var sendVolumeEventDispose: Disposable? = null

    /**
     * Holds paths from successful, non-cancelled stops, and uploadRecordFile refuses any other
     * path. It is a synchronized set because it is written from the recorder's finish callback and
     * read from bridge calls, which may run on different threads.
     */
    private val recordedFilePaths: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    override fun onDestroy() {
        super.onDestroy()
        if (audioPlayerInited.get()) {
            audioPlayer.release(true)
        }
        if (soundPlayerInited.get()) {
            soundPlayer.release(true)
        }
        volumeDispose?.dispose()
        sendVolumeEventDispose?.dispose()
    }

    @BridgeMethod(value = "ef.startRecord", access = "public", sync = "ASYNC")
    @SuppressLint("CheckResult")
    override fun startRecord(
        @com.bytedance.sdk.bridge.a.ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext,
        @com.bytedance.sdk.bridge.a.BridgeParam("evaluateText") evaluateText: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam(value = "volumeInternalTime", defaultInt = 300) volumeInternalTime: Int
    ) {
        LogDelegator.d(EfBridgeModuleBase.TAG, "startRecord evaluateText : $evaluateText")
       // A ScoreEventListener is attached only when evaluateText has content. For null or empty
       // text the recorder gets null, and no score events reach the page.
       questionRecordController.startRecord(evaluateText, evaluateText.takeUnless { it.isNullOrEmpty() }?.let { ScoreEventListener( bridgeContext)}, false )
        // Success is reported as soon as the recording is asked to start, not when it ends. The
        // file path arrives later through ef.stopRecord.
        bridgeContext.callback(BridgeResults.createSuccessResult())

        // Disposing the previous timer keeps a repeated startRecord from running two volume
        // streams at once.
        sendVolumeEventDispose?.dispose()
        // The first tick comes after 50 ms, then one every volumeInternalTime ms but never faster
        // than 300 ms: 100 gives 300, and 500 gives 500.
        sendVolumeEventDispose = PublishSubject.interval(50, volumeInternalTime.toLong().coerceAtLeast(300L), TimeUnit.MILLISECONDS)
            .subscribe {
                // Only a JsBridgeContext exposes a webView. For any other context the tick is skipped
                // and no volume event is sent.
                if (bridgeContext !is JsBridgeContext) return@subscribe
                val webView = bridgeContext.webView ?: return@subscribe
                val params = JSONObject()
                // Scales the recorder volume and caps it at 35: a volume of 50 gives 20, while 100
                // gives 40, which is capped to 35.
                val cur_volume = (questionRecordController.volume / 2.5f).toInt().coerceAtMost(35)
                params.put("cur_volume", cur_volume)
                // The event touches the webView, so it is posted to the main thread.
                PrekThreadUtils.runOnMainThread {
                    LogDelegator.d(EfBridgeModuleBase.TAG, "sendEvent volumeChanged $params")
                    JsbridgeEventHelper.a("ef.onVolumeChanged", params, webView)
                }
            }
    }

    @BridgeMethod(value = "ef.stopRecord", access = "public", sync = "ASYNC")
    override fun stopRecord(
        @com.bytedance.sdk.bridge.a.ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext,
        @com.bytedance.sdk.bridge.a.BridgeParam("cancel") cancel: Boolean
    ) {
        LogDelegator.d(EfBridgeModuleBase.TAG, "stopRecord cancel: $cancel")
        val params = JSONObject()
        // Cancel answers at once with an empty error and filePath and adds nothing to
        // recordedFilePaths, so a cancelled take can't be uploaded.
        if (cancel) {
            questionRecordController.stopRecord(true)
            params.put("error", "")
            params.put("filePath", "")
            bridgeContext.callback(BridgeResults.createSuccessDataResult(params))
        } else {
            // The listener is registered before stopRecord() so that the finish result, which
            // carries the file path, has a receiver when the recorder reports it.
            questionRecordController.setResultListener(object : RecordFinishListener{
                override fun onRecordFinish(successStatus: Boolean, requestId: String?, filePath: String?, errorCode: Int?, errorMsg: String?, recordId: String?) {
                    LogDelegator.d(EfBridgeModuleBase.TAG, "onRecordEnd success $successStatus")
                    // Only a successful finish with a non-null path is kept for upload. A failure
                    // or a null path replies through buildResult with error "error".
                    if (successStatus && filePath != null) {
                        recordedFilePaths.add(filePath)
                        params.put("error", "")
                        params.put("filePath", filePath)
                        bridgeContext.callback(BridgeResults.createSuccessDataResult(params))
                    } else {
                        params.put("error", "error")
                        params.put("filePath", "")
                        bridgeContext.callback(BridgeResults.buildResult(data = params))
                    }
                }
            })
            questionRecordController.stopRecord()
        }
        // Both branches stop the volume timer, so ef.onVolumeChanged events end with the stop call
        // rather than with the finish callback.
        volumeDispose?.dispose()
        sendVolumeEventDispose?.dispose()
    }

    @BridgeMethod(value = "ef.uploadRecordFile", access = "public", sync = "ASYNC")
    @SuppressLint("CheckResult")
    override fun uploadRecordFile(
        @com.bytedance.sdk.bridge.a.ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext,
        @com.bytedance.sdk.bridge.a.BridgeParam("filePath") filePath: String?
    ) {
        LogDelegator.d(EfBridgeModuleBase.TAG, "uploadRecordFile filePath: $filePath")
        val params = JSONObject()
        // A null path, or one not produced by a successful stop in this instance, is rejected
        // before any signature is requested.
        if (filePath == null || !recordedFilePaths.contains(filePath)) {
            LogDelegator.d(EfBridgeModuleBase.TAG, "uploadRecordFile not a recorded file: $filePath")
            params.put("error", "error")
            params.put("vid", "")
            bridgeContext.callback(BridgeResults.buildResult(data = params))
            return
        }

        // The signature is fetched first, and its sign and accessKey are passed to the upload. A
        // null result replies with error "error" and an empty vid.
        ImageSignHelper.fetchSignature(false) { data ->
            if (data == null) {
                LogDelegator.d(EfBridgeModuleBase.TAG, "request sign is null")
                params.put("error", "error")
                params.put("vid", "")
                bridgeContext.callback(BridgeResults.buildResult(data = params))
                return@fetchSignature
            }
            // Each callback below answers the bridge call with both error and vid set on the
            // shared params object.
            UploadUtil.uploadRecordFile(data.sign, data.accessKey, filePath, object : UploadCallback{
                override fun onUploadSuccess(vid: String?) {
                    LogDelegator.d(EfBridgeModuleBase.TAG, "uploadRecordFile Success: $vid")
                    params.put("error", "")
                    params.put("vid", vid)
                    bridgeContext.callback(BridgeResults.createSuccessDataResult(params))
                }

                override fun onUploadFailed(error: String?, isNetworkError: Boolean) {
                    LogDelegator.d(EfBridgeModuleBase.TAG, "uploadRecordFile error: $error, isNetworkError: $isNetworkError")
                    // A failure with a null message still sends an empty error string, so the page
                    // has to tell success from failure by the result status as well.
                    params.put("error", error ?: "")
                    params.put("vid", "")
                    bridgeContext.callback(BridgeResults.buildResult(data = params))
                }
            })
        }
    }

    override fun onVolumeChange(bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext) {

    }

    override fun onScoreObtained(bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext) {

    }

    /**
     * Turns the recorder's evaluation callbacks into ef.onScoreObtained events for the page that
     * started the recording. It keeps only the bridge context and holds no results between calls.
     */
    class ScoreEventListener(private val bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext) : EvaluationListener {

        companion object {
            /**
             * Read once when the class is first initialised and shared by all listeners, so a
             * later settings change is not seen by this process.
             */
            private val autoStopScore = efBusinessSettingsDelegate.getVoiceAnswerAutoStopScore()
        }


        override fun onRealTimeResult(evalResult: List<EvaluationEntity>, wordNumber: Int) {
            LogDelegator.d(EfBridgeModuleBase.TAG, "onRealTimeEvalResult")
            if (bridgeContext !is JsBridgeContext) return
            val webView = bridgeContext.webView ?: return

            val params = JSONObject()
            // Real-time events carry a score of -1, which sets them apart from the final event
            // that carries the recorder's score.
            params.put("score", -1)

            //ret 识别结果
            val ret = JSONArray()
            // Each entity becomes a one-key object in list order: "a" spoken and "b" not gives
            // [{"a":1},{"b":0}]. A repeated character yields a separate object each time.
            for (evalResult in evalResult) {
                val json = JSONObject()
                json.put(evalResult.character.toString(), if (evalResult.isSpeak) 1 else 0)
                ret.put(json)
            }
            params.put("evaluationData", ret)
            // 1 once enough words are recognised and the last one has been spoken
            val reconizeAll = if (wordNumber >= autoStopScore) {
                // With autoStopScore 5 and wordNumber 6, the value is 1 only if the last entity is
                // spoken. An empty list makes lastOrNull return null, which gives 0.
                val lastWord = evalResult.lastOrNull()
                if (lastWord?.isSpeak == true) 1 else 0
            } else {
                0
            }
            params.put("reconizeAll", reconizeAll)

            PrekThreadUtils.runOnMainThread {
                LogDelegator.d(EfBridgeModuleBase.TAG, "onRealTimeEvalResult sendEvent $params")
                JsbridgeEventHelper.a("ef.onScoreObtained", params, webView)
            }
        }

        /*
        * 评测最终识别结果
        * */
        override fun onEvaluationResult(evalResult: List<EvaluationEntity>, score: Int, isEnd: Boolean) {
            if (bridgeContext !is JsBridgeContext) return
            LogDelegator.d(EfBridgeModuleBase.TAG, "onEvalResult")
            val webView = bridgeContext.webView ?: return

            val params = JSONObject()
            // Uses the same evaluationData layout as the real-time event but carries the
            // recorder's score and no reconizeAll field. Both events share one name, so the page
            // tells them apart by these fields.
            params.put("score", score)

            //ret 识别结果
            val ret = JSONArray()
            for (evalResult in evalResult) {
                val json = JSONObject()
                json.put(evalResult.character.toString(), if (evalResult.isSpeak) 1 else 0)
                ret.put(json)
            }
            params.put("evaluationData", ret)

            PrekThreadUtils.runOnMainThread {
                LogDelegator.d(EfBridgeModuleBase.TAG, "onEvalResult sendEvent $params")
                JsbridgeEventHelper.a("ef.onScoreObtained", params, webView)
            }

        }

    }

}
