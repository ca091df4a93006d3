/*
 * Recorder callbacks for cancellation, ready and merged segment lists, errors with an optional
 * code, progress levels, and completion with a file path.
 */
package com.dallaren.android.ef.recorder.impl.record

interface RecordListener {
    fun onRecordCancel()

    fun onSegmentsReady(entities: List<EvaluationEntity>)

    fun onError(code: Int?, msg: String)

    fun onSegmentsMerged(entities: List<EvaluationEntity>, merged: Boolean)

    fun onProgress(level: Int)

    fun onRecordComplete(
        aged: String,
        filePath: String,
        fileName: String? = null
    )
}
