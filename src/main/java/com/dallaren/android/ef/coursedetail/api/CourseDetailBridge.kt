package com.dallaren.android.ef.coursedetail.api

import com.bytedance.sdk.bridge.model.c
import org.json.JSONException
import org.json.JSONObject

interface CourseDetailBridge {
    fun lessonModuleFinish(bridgeContext: c, moduleType: Int)

    @Throws(JSONException::class)
    fun interactionTrack(
        bridgeContext: c,
        eventName: String,
        params: JSONObject
    )

    @Suppress("LongParameterList")
    fun uploadSmallTestRecordFile(
        bridgeContext: c,
        filePath: String,
        fileName: String,
        recordType: Int,
        isLast: Int,
        uploading: Boolean,
        uploadProgress: Int,
        progressTotal: Int,
        classId: String
    )
}
