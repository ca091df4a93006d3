package com.ss.android.media.audio.record

/**
 * The recorder step that failed: creating the AudioRecord, preparing the file, starting, reading a buffer or
 * stopping.
 */
enum class RecordErrorType {
    ERROR_INITIALIZING,
    ERROR_PREPARE,
    ERROR_START,
    ERROR_READ_BUFFER,
    ERROR_STOP
}
