/*
 * Service contract for reporting events with JSON or TrackerPayload params, exposing a header
 * Bundle and CustomHeader, and updating common log parameters from login state and pay label.
 */
package com.selrirex.android.monitor.api.tracker

import android.os.Bundle
import com.bytedance.news.common.service.manager.IService
import org.json.JSONObject

interface IPrekTracker: IService {
    fun onEventV3(event: String, params: JSONObject = JSONObject(), enableMonitor: Boolean = false)

    fun onEventV3(event: String, params: TrackerPayload, enableMonitor: Boolean)

    val header: Bundle
    val customHeader: CustomHeader

    fun updateLogCommonParams(isLogin: Boolean, payLabel: Int)

    fun monitorStatusAndEvent(event: String, params: JSONObject)
}
