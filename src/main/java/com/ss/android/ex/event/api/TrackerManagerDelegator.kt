/*
 * Tracking facade that forwards every call unchanged to the ITrackerManager implementation
 * registered with SafeServiceManager. The delegate is resolved once, when the object is first
 * initialized, so all callers share that one instance.
 */
package com.ss.android.ex.event.api

import org.json.JSONObject

/**
 * 事件埋点代理类
 */
object TrackerManagerDelegator : ITrackerManager {

    /**
     * The !! makes first access throw NullPointerException if no ITrackerManager has been
     * registered by then.
     */
    private val sITrackerManager: ITrackerManager =
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(ITrackerManager::class)!!

    override fun trackEvent(
        serviceName: String,
        status: Int,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    ) {
        // Sends the status along with the category, metric and extra-log objects.
        sITrackerManager.trackEvent(serviceName, status, category, metric, extraLog)
    }

    /**
     * Two teaTrackEvent overloads: one takes a single params object, the other split category,
     * metric and extra-log objects.
     */
    override fun teaTrackEvent(serviceName: String, params: JSONObject) {
        sITrackerManager.teaTrackEvent(serviceName, params)
    }

    override fun teaTrackEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?) {
        sITrackerManager.teaTrackEvent(serviceName, category, metric, extraLog)
    }

    override fun slardarTrackEvent(serviceName: String, status: Int, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?) {
        sITrackerManager.slardarTrackEvent(serviceName, status, category, metric, extraLog)
    }
}
