/*
 * Receives tracking events with JSON params, and close, finish and retry signals.
 */
package com.dallaren.android.ef.coursedetail.api

import org.json.JSONObject

interface CourseDetailCallback {
    fun sendEvent(eventName: String, params: JSONObject)

    fun onClose()

    fun onFinish()

    fun onRetry()
}
