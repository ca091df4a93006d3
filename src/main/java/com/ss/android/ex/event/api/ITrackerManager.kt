package com.ss.android.ex.event.api

import org.json.JSONObject

/**
 * Event tracking service: Slardar/Tea events with status, category, metric and extra log.
 */
interface ITrackerManager {
    fun trackEvent(serviceName: String, status: Int, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?)

    fun teaTrackEvent(serviceName: String, params: JSONObject)

    fun teaTrackEvent(serviceName: String, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?)

    fun slardarTrackEvent(serviceName: String, status: Int, category: JSONObject?, metric: JSONObject?, extraLog: JSONObject?)
}
