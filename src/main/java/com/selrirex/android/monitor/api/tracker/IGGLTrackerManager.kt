package com.selrirex.android.monitor.api.tracker

import com.bytedance.news.common.service.manager.IService
import org.json.JSONException
import org.json.JSONObject

interface IGGLTrackerManager : IService {
    @Throws(JSONException::class)
    fun onEvent(event: String, category: JSONObject, metric: JSONObject?, extraLog: JSONObject?, subject: GGLTrackerSubject)

    /**
     * An event of the EY product line; reported with no subject unless an implementation says
     * otherwise.
     */
    fun onEventEY(event: String, params: JSONObject) {
        onEvent(event, params, GGLTrackerSubject.GGLTrackerSubjectNone)
    }

    /**
     * An event of this app (EF); reported with no subject unless an implementation says otherwise.
     */
    fun onEventEF(event: String, params: JSONObject) {
        onEvent(event, params, GGLTrackerSubject.GGLTrackerSubjectNone)
    }

    fun onEvent(event: String, params: JSONObject, subject: GGLTrackerSubject)

    /**
     * An event of the ER product line with its metric and extra log; reported with no subject
     * unless an implementation says otherwise.
     */
    @Throws(JSONException::class)
    fun onEventER(event: String, params: JSONObject, metric: JSONObject, extraLog: JSONObject) {
        onEvent(event, params, metric, extraLog, GGLTrackerSubject.GGLTrackerSubjectNone)
    }

    /**
     * Shortcuts that report through [onEvent] with a fixed [GGLTrackerSubject].
     */
    object IGGLTrackerManagerHelper {

        // @JvmStatic makes these extensions callable from Java as static methods on
        // IGGLTrackerManagerHelper, with the manager as the first argument.
        @JvmStatic
        @Throws(JSONException::class)
        fun IGGLTrackerManager.onEventMind(
            event: String,
            category: JSONObject,
            metric: JSONObject,
            extra: JSONObject
        ) {
            // The Mind subject always goes through the category/metric/extra overload, so it can
            // throw JSONException.
            onEvent(event, category, metric, extra, GGLTrackerSubject.GGLTrackerSubjectMind)
        }

        @JvmStatic
        fun IGGLTrackerManager.onEventEnglish(event: String, params: JSONObject) {
            // English and Chinese use the params-only overload, which declares no JSONException.
            onEvent(event, params, GGLTrackerSubject.GGLTrackerSubjectEnglish)
        }

        @JvmStatic
        fun IGGLTrackerManager.onEventChinese(event: String, params: JSONObject) {
            onEvent(event, params, GGLTrackerSubject.GGLTrackerSubjectChinese)
        }
    }
}
