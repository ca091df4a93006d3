/*
 * Wraps a speech SDK engine as a Recorder, with one shared instance for sentence evaluation (capt)
 * and one for recognition (asr). getInstance builds the per-mode singleton. initialize must run
 * first: it creates the engine handle, applies options and registers this object as the listener.
 * startRecord and setAudioEnabled then drive each session through directives, and engine messages
 * come back through onSpeechMessage, which stores the request id and file path and turns result
 * JSON into EvaluationEntity lists for recordListener. The recordCompleted flag is shared by the
 * stop message, the error message and a delayed main-thread fallback, so each session reports
 * completion at most once.
 */
package com.dallaren.android.ef.recorder.impl.speech

import android.content.Context
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineImpl
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.settings.api.efBusinessSettingsDelegate
import com.selrirex.android.store.api.ExPathDelegator
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.recorder.impl.record.EvaluationEntity
import com.dallaren.android.ef.recorder.impl.record.RecordListener
import com.dallaren.android.ef.recorder.impl.record.Recorder
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils
import java.io.File
import org.json.JSONObject

/**
 * 语音引擎封装（支持口语评测 capt 和语音识别 asr）
 * @param recordDir 录音文件保存目录
 * @param isAsrEngine 是否为语音识别（asr）引擎
 */
class LabSpeechEngine private constructor(
    recordDir: String,
    private val isAsrEngine: Boolean
) : Recorder(recordDir), SpeechEngine.a {

    companion object {
        private const val TAG = "LabSpeechEngine"

        // 评测分数阈值
        private val scoreThreshold = efBusinessSettingsDelegate.getAILabScoreThreshold()

        /**
         * Volatile so that the unlocked first check in getInstance sees an instance published by
         * another thread. There is one field per mode.
         */
        @Volatile
        private var sCaptInstance: LabSpeechEngine? = null

        @Volatile
        private var sAsrInstance: LabSpeechEngine? = null

        /**
         * Runs once, when the companion object is first initialized and before any instance can be
         * constructed. It passes app-wide identifiers from AppConfigDelegate.
         */
        init {
            com.bytedance.speech.speechengine.SpeechEngineEnv.init(
                AppConfigDelegate.context,
                AppConfigDelegate.serverDeviceId,
                AppConfigDelegate.aid.toString(),
                AppConfigDelegate.updateVersionCode.toString(),
                AppConfigDelegate.versionCode.toString(),
                "https://mon.snssdk.com/monitor/appmonitor/v2/settings",
                "https://mon.snssdk.com/monitor/collect/"
            )
        }

        fun getCaptInstance(): LabSpeechEngine? {
            return sCaptInstance
        }

        fun setCaptInstance(captInstance: LabSpeechEngine?) {
            sCaptInstance = captInstance
        }

        fun getAsrInstance(): LabSpeechEngine? {
            return sAsrInstance
        }

        fun setAsrInstance(asrInstance: LabSpeechEngine?) {
            sAsrInstance = asrInstance
        }

        /**
         * Double-checked locking per mode, with both modes locking on the same class object.
         * recordDir only takes effect when an instance is first built. A later call with another
         * directory returns the existing engine, which keeps its original directory.
         */
        fun getInstance(
            recordDir: String,
            isAsrEngine: Boolean
        ): LabSpeechEngine {
            return if (isAsrEngine) {
                if (getAsrInstance() == null)
                    synchronized(LabSpeechEngine::class) {
                        if (getAsrInstance() == null)
                            setAsrInstance(LabSpeechEngine(recordDir, true))
                    }
                getAsrInstance()!!
            } else {
                if (getCaptInstance() == null)
                    synchronized(LabSpeechEngine::class) {
                        if (getCaptInstance() == null)
                            setCaptInstance(LabSpeechEngine(recordDir, false))
                    }
                getCaptInstance()!!
            }
        }
    }

    /**
     * The SDK object is created on the first access to engine, not when this class is constructed.
     */
    private val engineLazy = lazy { SpeechEngineImpl() }

    private val engine: SpeechEngine
        get() = engineLazy.value

    @Volatile
    private var engineInitialized = false
    /**
     * Stays -1 until createEngine runs in initialize. Every option and directive call passes this
     * handle.
     */
    private var engineHandle: Long = -1

    /**
     * Cleared by startRecord and set by whichever of the stop message, the error message or the
     * scheduled fallback completes the session first. The others then skip notifying the listener.
     */
    @Volatile
    private var recordCompleted = false
    /**
     * Taken from the engine start message. It stays null between startRecord and that message, so
     * no result reqid (which defaults to "") can match it during that gap.
     */
    private var reqId: String? = null
    private var refText: String? = null

    /**
     * For capt it is rebuilt from accuracy_details. For asr it holds the latest partial text with
     * 。, ！ and ？ removed. It is passed to onRecordComplete.
     */
    private var recognizedText: String = ""
    private var recordFilePath: String? = null
    private var recordStartTime = -1L

    override fun initialize(context: Context) {
        if (engineInitialized) {
            return
        }
        // The flag is set before the engine is created and cleared again if initEngine fails,
        // so a later call retries initialization and reaches setListener.
        engineInitialized = true

        LogDelegator.d(TAG, "initEngine")
        engineHandle = this.engine.createEngine()

        LogDelegator.i(TAG, "SDK version: ${engine.getVersion(engineHandle)}")

        // Common options are set first, then the mode-specific ones. All of them are applied
        // before initEngine is called.
        applyCommonOptions()
        if (isAsrEngine) {
            applyAsrOptions()
        } else {
            applyCaptOptions()
        }

        val begin = System.currentTimeMillis()
        val ret = engine.initEngine(engineHandle)
        if (ret != 0) {
            LogDelegator.e(TAG, "Init Engine Faile: $ret")
            engineInitialized = false
            return
        }
        val end = System.currentTimeMillis()
        LogDelegator.i(TAG, "Engine init cost: ${end - begin}")

        // 设置回调监听
        engine.setListener(this)
    }

    /**
     * The log level is TRACE in admin mode and FATAL otherwise, and only admin mode points
     * debug_path at the log directory. appid and uid come from app config and the current account.
     */
    private fun applyCommonOptions() {
        with(engine) {
            setOptionString(
                engineHandle, "log_level",
                if (AppConfigDelegate.isAdminMode) "TRACE" else "FATAL"
            )
            setOptionString(
                engineHandle, "appid",
                AppConfigDelegate.aid.toString()
            )

            // 管理员模式下设置 SDK 的 debug_path
            if (AppConfigDelegate.isAdminMode) {
                setOptionString(
                    engineHandle, "debug_path",
                    ExPathDelegator.LOG
                )
            }

            setOptionString(
                engineHandle, "uid",
                AccountManagerDelegator.userId.toString()
            )

            setOptionBoolean(engineHandle, "enable_get_volume", true)
        }
    }

    /**
     * Single channel with the capt engine, the sentence core type, cluster and record path.
     * startRecord sets the core type again for each session.
     */
    private fun applyCaptOptions() {
        with(engine) {
            setOptionInt(engineHandle, "channel", 1)
            setOptionString(
                engineHandle,
                "engine_name",
                "capt"
            )

            setOptionString(engineHandle, "capt_address", "wss://speech.bytedance.com")
            setOptionString(engineHandle, "capt_uri", "/api/v1/mdd/ws")
            setOptionString(
                engineHandle,
                "capt_rec_path",
                ExPathDelegator.RECORD
            )

            // capt 需要设置 capt_core_type （评测句）为 "cn.sent.raw"
            setOptionString(engineHandle, "capt_core_type", "cn.sent.raw")
            setOptionInt(engineHandle, "vad_max_speech_duration", 60000)

            setOptionString(engineHandle, "capt_cluster", "eyf_kids_zh")
            setOptionString(engineHandle, "capt_address", "wss://speech.bytedance.com")
        }
    }

    /**
     * Punctuation is enabled here, and handleAsrResult later strips 。, ！ and ？ from each text
     * while keeping the full-width comma.
     */
    private fun applyAsrOptions() {
        with(engine) {
            setOptionInt(engineHandle, "channel", 1)
            setOptionString(
                engineHandle,
                "engine_name",
                "asr"
            )

            setOptionString(engineHandle, "asr_address", "wss://speech.bytedance.com")
            setOptionString(engineHandle, "asr_uri", "/api/v1/asr/ws")
            setOptionString(
                engineHandle,
                "asr_rec_path",
                ExPathDelegator.RECORD
            )
            setOptionBoolean(
                engineHandle,
                "asr_auto_stop",
                false
            )
            // 启用标点符号
            setOptionBoolean(
                engineHandle,
                "asr_show_punctuation",
                true
            )
            setOptionString(engineHandle, "asr_cluster", "edu_streaming_child_zh")
        }
    }

    /**
     * @param streaming 是否启用流式返回
     */
    override fun startRecord(refText: String, streaming: Boolean) {
        // Per-session state is reset before any directive is sent. Until the new start message
        // arrives, a result or stop message left over from the previous session cannot match the
        // request id.
        LogDelegator.d(TAG, "startRecord refText $refText")
        this.refText = refText
        reqId = null
        recordFilePath = null
        recognizedText = ""
        recordCompleted = false

        with(engine) {
            sendDirective(engineHandle, 2001, "")
            // The reference text and response mode are set on every call for capt because they
            // change per session. streaming picks "streaming"; otherwise "once" is used.
            if (!isAsrEngine) {
                setOptionString(
                    engineHandle,
                    "capt_ref_text", refText
                )
                setOptionString(
                    engineHandle,
                    "capt_core_type",
                    "cn.sent.raw"
                )

                if (streaming) {
                    setOptionString(
                        engineHandle,
                        "capt_response_mode",
                        "streaming"
                    )
                } else {
                    setOptionString(
                        engineHandle,
                        "capt_response_mode",
                        "once"
                    )
                }
            }

            // 开启获取返回音量
            setOptionBoolean(
                engineHandle,
                "enable_get_volume",
                true
            )

            recordStartTime = System.currentTimeMillis()

            // A return of -700 is logged apart from other nonzero codes. Neither is reported to
            // the listener, and the method returns normally.
            val ret = sendDirective(engineHandle, 1000, "")
            if (ret == -700) {
                LogDelegator.e(TAG, "recorder environment FAILED $ret")
            } else if (ret != 0) {
                LogDelegator.e(TAG, "Send directive failed: $ret")
            }
        }
    }

    /**
     * @param stop true 时直接停止引擎，false 时停止录音并在等待后回调录音完成
     */
    override fun setAudioEnabled(stop: Boolean) {
        LogDelegator.d(TAG, "stop $stop")
        if (stop) {
            engine.sendDirective(engineHandle, 1001, "")
        } else {
            // After the directive, a fallback is scheduled on the main thread after the configured
            // wait. If neither the stop message nor the error message has completed the session by
            // then, it completes with the current path, reqId and text, using empty strings in
            // place of nulls.
            engine.sendDirective(
                engineHandle,
                1100,
                ""
            )

            PrekThreadUtils.scheduleOnMain(efBusinessSettingsDelegate.getRecordEvalWaitTime().toLong()) {
                if (!recordCompleted) {
                    recordCompleted = true
                    LogDelegator.d(TAG, "Delay 500ms onRecordComplete $recordFilePath")
                    recordListener?.onRecordComplete(recordFilePath ?: "", reqId ?: "", recognizedText)
                }
            }
        }
    }

    /**
     * Takes the stop=true path of setAudioEnabled, so no fallback completion is scheduled.
     */
    override fun release() {
        setAudioEnabled(true)
    }

    override fun onSpeechMessage(type: Int, data: ByteArray, len: Int) {
        // 音频数据消息只记录长度
        val msg = if (type == 1400) {
            LogDelegator.i(TAG, "Message type: $type data len: $len")
            ""
        } else {
            String(data)
        }
        LogDelegator.i(TAG, "Message type: $type data $msg")

        when (type) {
            1001 -> {
                LogDelegator.i(TAG, "ENGINE_START")
                // The payload of this message is the request id, and the recording path becomes
                // rec_<reqId>.wav under recordDir. onRecordCancel is called on the listener at
                // every start.
                reqId = msg
                recordFilePath = File(recordDir, "rec_$reqId.wav").absolutePath
                recordListener?.onRecordCancel()
            }
            1002 -> {
                LogDelegator.i(TAG, "ENGINE_STOP  filePath $recordFilePath")
                // Completes only if nothing has completed yet and the payload equals the current
                // reqId, so a stop message from an older session is ignored.
                if (!recordCompleted && reqId == msg) {
                    recordCompleted = true

                    LogDelegator.i(TAG, "MESSAGE_ENGINE_STOP onRecordComplete $recordFilePath $recordFilePath")
                    recordListener?.onRecordComplete(recordFilePath ?: "", reqId ?: "", recognizedText)
                }
            }
            1003 -> {
                LogDelegator.e(TAG, "ENGINE_ERROR")
                // An error counts as completion too, so a later stop message or the fallback will
                // not notify again.
                if (!recordCompleted) {
                    recordCompleted = true
                    handleError(msg)
                }
            }
            1200 -> {
                LogDelegator.i(TAG, "ASR audio data")
            }
            // Type 1204 is handled as a final result and 1201 as a partial one, in both modes.
            1204 -> {
                if (isAsrEngine) {
                    handleAsrResult(msg, true)
                } else {
                    handleCaptResult(msg, true)
                }
            }
            1201 -> {
                if (isAsrEngine) {
                    handleAsrResult(msg, false)
                } else {
                    handleCaptResult(msg, false)
                }
            }
            1300 -> {
                LogDelegator.i(TAG, "ASR audio data")
            }
            1100 -> {
                LogDelegator.i(TAG, "WAKEUP_RESULT")
            }
            1600 -> {
                handleVolume(msg)
            }
        }
    }

    private fun handleError(errorMsg: String) {
        // JSONObject throws JSONException when the payload is not valid JSON. optInt falls back to
        // 0 and optString to "".
        val errorJson = JSONObject(errorMsg)
        LogDelegator.e(
            TAG,
            "onError " + errorJson.optInt("err_code") + "  " + errorJson.optString("err_msg")
        )
        LogDelegator.e(TAG, "onSpeechResultError: recordDir=$recordDir")

        // In asr mode an error completes the session through the two-argument onRecordComplete,
        // without recognized text. In capt mode the code and message go to onError.
        if (isAsrEngine) {
            // 引擎错误，按录音结束处理
            LogDelegator.i(TAG, "onSpeechResultError recordFilePath $recordFilePath")
            recordListener?.onRecordComplete(recordFilePath ?: "", reqId ?: "")
        } else {
            recordListener?.onError(errorJson.optInt("err_code"), errorJson.optString("err_msg"))
        }
    }

    private fun handleVolume(volume: String) {
        try {
            // Worked example: "0.35" gives 0.5, so onProgress(50). toInt truncates the fraction.
            // Text that is not a number is dropped silently.
            val v = volume.toFloat() + 0.15
            recordListener?.onProgress((v * 100).toInt())
        } catch (e: NumberFormatException) {
            //ignore error
        }
    }

    private fun handleCaptResult(message: String, isFinal: Boolean) {
        LogDelegator.d(TAG, "result $message  isFinal $isFinal")
        val messageJson = JSONObject(message)
        val currentReqId = messageJson.optString("reqid", "")
        if (reqId != currentReqId) {
            // 只处理当前 reqId 的结果
            return
        }

        // The reference characters come from the first integrity_details entry. When that entry is
        // missing or the array is empty, the reference is empty.
        val integrityDetails = messageJson.optJSONArray("integrity_details")
            ?.takeIf { it.length() > 0 }
            ?.optJSONObject(0)

        val referenceText = integrityDetails?.optString("ref_characters", "") ?: ""
        val characters = referenceText.toCharArray()

        val accuracyDetails = messageJson.optJSONArray("accuracy_details")
        val resultList = mutableListOf<EvaluationEntity>()
        if (accuracyDetails != null && accuracyDetails.length() > 0) {
            recognizedText = ""
            for (i in 0 until accuracyDetails.length()) {
                val jsonObject = accuracyDetails.optJSONObject(i)
                val refCharacter = jsonObject.optString("ref_character")
                // Worked example: a pinyin_score of 0.876 becomes 87. Every character of a
                // multi-character ref_character gets the same score and the same correct flag.
                val score = (jsonObject.optDouble("pinyin_score").times(100)).toInt()
                for (ch in refCharacter.toCharArray()) {
                    resultList.add(EvaluationEntity(ch, score >= scoreThreshold, score))
                }

                recognizedText += refCharacter
            }
        }

        // Only the lengths are compared here, not the characters. A mismatch, including an empty
        // reference with non-empty results, goes to realignment.
        if (characters.size == resultList.size) {
            LogDelegator.d(TAG, "result $resultList")
            if (isFinal) {
                recordListener?.onSegmentsMerged(resultList, true)
            } else {
                recordListener?.onSegmentsReady(resultList)
            }
        } else {
            // 纠正 capt 识别不出漏算汉字导致后续结果错位的问题
            val syncList = mutableListOf<EvaluationEntity>()
            // Each reference character is compared with the result shifted back by the number of
            // misses so far. Worked example: reference ABCD and results A,C,D give A; then a B
            // placeholder (score 0, incorrect) with missCount 1; then C and D matched at indexes 1
            // and 2. Results beyond the reference length are dropped.
            var missCount = 0
            for (i in characters.indices) {
                val forwardIndex = i - missCount
                if (forwardIndex < resultList.size && resultList[forwardIndex].character == characters[i]) {
                    syncList.add(resultList[forwardIndex])
                } else {
                    missCount++
                    val entityAddition = EvaluationEntity(characters[i], false, 0)
                    syncList.add(entityAddition)
                }
            }

            // As in the matching-length case, a final result goes to onSegmentsMerged and a
            // partial one to onSegmentsReady.
            if (isFinal) {
                recordListener?.onSegmentsMerged(syncList, true)
            } else {
                recordListener?.onSegmentsReady(syncList)
            }
        }
    }

    private fun handleAsrResult(message: String, isFinal: Boolean) {
        LogDelegator.d(TAG, "speechAsrResult isFinal $isFinal")
        val messageJson = JSONObject(message)
        val currentReqId = messageJson.optString("reqid", "")
        if (reqId != currentReqId) {
            // 只处理当前 reqId 的结果
            return
        }

        if (isFinal) {
            val resultList = mutableListOf<EvaluationEntity>()
            var resultString = ""
            if (messageJson.has("result")) {
                // split always returns at least one element, so this branch is skipped only when
                // refText is null.
                val referenceList = refText?.split("，")
                if (!referenceList.isNullOrEmpty()) {
                    val ret = messageJson.getJSONArray("result")
                    val retItem = ret.getJSONObject(0)
                    val text = retItem.getString("text")

                    var cleanedText = text
                        .trim()
                        .replace("。", "")
                        .replace("！", "")
                        .replace("？", "")

                    // The final text replaces the last partial text only if it is at least as
                    // long, so a shorter final result keeps the partial text.
                    if (cleanedText.length >= recognizedText.length) {
                        recognizedText = cleanedText
                    }
                }
            }

            // Recognition yields no scores, so every character is reported as incorrect with a
            // score of 0.
            val characters = recognizedText.toCharArray()

            for (ch in characters) {
                resultList.add(EvaluationEntity(ch, false, 0))
            }

            for (entity in resultList) {
                resultString += entity.character
            }

            LogDelegator.d(TAG, "onResult resultList $resultString")
            recordListener?.onSegmentsMerged(resultList, true)
        } else {
            // A partial result only updates recognizedText; the listener is not notified until the
            // final result or completion.
            if (messageJson.has("result")) {
                val ret = messageJson.getJSONArray("result")
                val retItem = ret.getJSONObject(0)
                val text = retItem.getString("text")

                recognizedText = text
                    .trim()
                    .replace("。", "")
                    .replace("！", "")
                    .replace("？", "")
            }
        }
    }
}
