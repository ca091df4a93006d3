/*
 * Service contract for reporting analytics events, with the payload given as any model object, as
 * a JSONObject (monitoring off by default) or as a Bundle.
 */
package com.dallaren.android.tracker

import android.os.Bundle
import com.bytedance.news.common.service.manager.IService
import org.json.JSONObject

interface ITracker : IService {
    fun onEventV3(event: String, model: Any, enableMonitor: Boolean)
    fun onEventV3(eventKey: String, params: JSONObject = JSONObject(), enableMonitor: Boolean = false)
    fun onEventV3Bundle(eventKey: String, bundle: Bundle)
}
