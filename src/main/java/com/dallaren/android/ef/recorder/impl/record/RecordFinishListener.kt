package com.dallaren.android.ef.recorder.impl.record

interface RecordFinishListener {
    /**
     * Only success and the request id are required; omitted fields default to null.
     */
    fun onRecordFinish(
        success: Boolean,
        requestId: String?,
        audioPath: String? = null,
        errorCode: Int? = null,
        errorMessage: String? = null,
        recordId: String? = null
    )
}
