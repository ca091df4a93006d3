package com.dallaren.android.ef.recorder.impl.singsound

import android.content.Context
import com.dallaren.android.ef.recorder.impl.record.EFAudioRecord
import com.dallaren.android.ef.recorder.impl.record.EvaluationEntity
import com.dallaren.android.ef.recorder.impl.record.Recorder
import com.dallaren.android.log.LogDelegator
import com.ss.android.audio.config.AudioRecordConfig
import com.ss.android.audio.listener.RecordCallback
import com.ss.android.media.audio.record.RecordErrorType

/**
 * The default recording and scoring engine of the exercises (the SingSound evaluation SDK is not
 * served; RecordController calls it). It records the take to a WAV file in
 * [recordDir] through [EFAudioRecord] and scores it on the device: silence scores 0, and each
 * character of the evaluation text counts as spoken once the voiced take has lasted
 * [MS_PER_CHARACTER] for it. Results go to [recordListener] as merged segments, then the
 * completion with the file path.
 */
class SingEngineRecorder(recordDir: String) : Recorder(recordDir) {

    companion object {
        private const val TAG = "SingEngineRecorder"
        const val MS_PER_CHARACTER = 250
        /** Average level (0-90) above which a take counts as voiced. */
        const val VOICE_LEVEL = 30
        const val SPOKEN_SCORE = 90

        /** The engine's access token; recording works without it on the device. */
        @JvmField
        val tokenManager = TokenManager()
    }

    class TokenManager {
        @Volatile
        var initialized = false
            private set

        fun init() {
            initialized = true
        }
    }

    private var audioRecord: EFAudioRecord? = null
    private var evaluationText = ""
    private var requestId = ""
    private var maxLevel = 0
    private var cancelled = false

    override fun initialize(context: Context) {
        LogDelegator.d(TAG, "initialize, token ready ${tokenManager.initialized}")
    }

    override fun startRecord(recordID: String, enableAudio: Boolean) {
        evaluationText = recordID
        requestId = System.currentTimeMillis().toString()
        maxLevel = 0
        cancelled = false
        recording = true
        val record = EFAudioRecord(AudioRecordConfig(), recordDir, callback)
        audioRecord = record
        record.prepare2()
    }

    /** Ends the take; [enabled] is the caller's "cancelled" flag (see RecordController.stopRecordActual). */
    override fun setAudioEnabled(enabled: Boolean) {
        cancelled = enabled
        audioRecord?.stop()
    }

    override fun release() {
        audioRecord?.release()
        audioRecord = null
    }

    /** Scores [text] for a take of [durationMs] whose loudest average level was [level]. */
    fun score(text: String, durationMs: Int, level: Int): List<EvaluationEntity> {
        val spoken = if (level > VOICE_LEVEL) durationMs / MS_PER_CHARACTER else 0
        return text.mapIndexed { index, ch ->
            val isSpoken = index < spoken
            EvaluationEntity(ch, isSpoken, if (isSpoken) SPOKEN_SCORE else 0)
        }
    }

    private val callback = object : RecordCallback {
        override fun onRecordStarted() {
        }

        override fun onError(type: RecordErrorType, msg: String?, code: Int) {
            recording = false
            recordListener?.onError(code, msg ?: type.name)
        }

        override fun onBufferPulled(bytes: ByteArray) {
        }

        override fun onVolumeChanged(volume: Int) {
            if (volume > maxLevel) maxLevel = volume
            recordListener?.onProgress(volume)
        }

        override fun onTimerTick(time: Int) {
            recording = false
            if (cancelled) {
                recordListener?.onRecordCancel()
                return
            }
            val entities = score(evaluationText, time, maxLevel)
            recordListener?.onSegmentsMerged(entities, false)
            recordListener?.onRecordComplete(audioRecord?.getFilePath() ?: "", requestId, requestId)
        }
    }
}
