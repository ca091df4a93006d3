/*
 * Recorder events: start, errors with an optional message and a code that defaults to -1, pulled
 * PCM buffers, volume levels and timer ticks.
 */
package com.ss.android.audio.listener

import com.ss.android.media.audio.record.RecordErrorType

interface RecordCallback{

    fun onRecordStarted()

    fun onError(type: RecordErrorType, msg: String? = null, code: Int = -1)

    fun onBufferPulled(bytes:ByteArray)

    fun onVolumeChanged(volume:Int)

    fun onTimerTick(time:Int)
}
