package com.dallaren.android.ef.recorder.impl.record

interface RecordFinishListener {
    /**
     * Only success and recordPath are required; omitted fields default to null.
     */
    fun onRecordFinish(
        success: Boolean,
        recordPath: String,
        audioPath: String? = null,
        duration: Int? = null,
        errorCode: String? = null,
        errorMessage: String? = null
    )
}
