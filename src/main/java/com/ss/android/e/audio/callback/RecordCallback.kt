package com.ss.android.e.audio.callback

import com.ss.android.media.audio.record.RecordErrorType

/**
 * Events of [com.ss.android.e.audio.record.EAudioRecord], all delivered on the main thread: start, stop with the
 * recorded milliseconds (0 when nothing was written), each PCM buffer raw and as Base64, the volume in dB
 * (0 for silence, 90 at full scale) and errors.
 */
interface RecordCallback {
    fun onRecordStart()

    fun onRecordStop(duration: Int)

    fun onBuffer(bytes: ByteArray)

    fun onBufferBase64(base64: String)

    fun onVolumeChange(volume: Int)

    fun onError(type: RecordErrorType, msg: String?)
}
