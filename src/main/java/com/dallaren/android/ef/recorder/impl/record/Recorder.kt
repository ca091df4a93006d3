/*
 * Abstract recorder base holding a record directory, an optional RecordListener and a recording
 * flag; subclasses supply initialization, audio toggling, starting and release.
 */
package com.dallaren.android.ef.recorder.impl.record

import android.content.Context

abstract class Recorder(
    val recordDir: String
) {
    var recordListener: RecordListener? = null
    var recording = false

    abstract fun initialize(context: Context)

    abstract fun setAudioEnabled(enabled: Boolean)

    abstract fun startRecord(recordID: String, enableAudio: Boolean = true)

    abstract fun release()
}
