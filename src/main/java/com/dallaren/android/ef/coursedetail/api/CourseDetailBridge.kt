/*
 * Declares the course-detail calls made with a BridgeContext: reporting a finished lesson module,
 * forwarding a tracking event with JSON parameters, and uploading a recorded file together with
 * its upload progress.
 */
package com.dallaren.android.ef.coursedetail.api

import com.bytedance.sdk.bridge.model.BridgeContext
import org.json.JSONException
import org.json.JSONObject

interface CourseDetailBridge {
    fun lessonModuleFinish(bridgeContext: BridgeContext, moduleType: Int)

    /**
     * Callers must handle JSONException, which implementations may throw while handling params.
     */
    @Throws(JSONException::class)
    fun interactionTrack(
        bridgeContext: BridgeContext,
        eventName: String,
        params: JSONObject
    )

    @Suppress("LongParameterList")
    fun uploadSmallTestRecordFile(
        bridgeContext: BridgeContext,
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
