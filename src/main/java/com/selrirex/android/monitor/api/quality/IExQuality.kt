/*
 * Service contract for quality statistics. It covers setup calls, a cold-start report, per-scene
 * events that start and then end normally or with an error, and standalone error and time-cost
 * reports.
 */
package com.selrirex.android.monitor.api.quality

import com.bytedance.news.common.service.manager.IService
import com.google.gson.JsonObject
import com.tt.android.qualitystat.constants.IUserScene
import com.tt.android.qualitystat.constants.UserProcess
import org.json.JSONObject

interface IExQuality : IService {

    /**
     * init takes a Gson JsonObject, while every event and report method below takes an org.json
     * JSONObject as its extra.
     */
    fun init(jsonObject: JsonObject)

    fun setDebug(debug: Boolean)

    fun attachBaseContext()

    fun reportColdStartTime(login: Boolean)

    fun onEventStart(scene: IUserScene, extra: JSONObject)

    /**
     * process is a String limited to the values the UserProcess.Process annotation allows, the
     * same constraint reportError places on event.
     */
    fun onEventEndWithError(
        scene: IUserScene,
        @UserProcess.Process process: String,
        isNetworkError: Boolean,
        errorReason: String,
        extra: JSONObject,
    )

    fun onEventEnd(scene: IUserScene, extra: JSONObject)

    fun reportError(
        scene: IUserScene,
        @UserProcess.Process event: String,
        isNetworkError: Boolean,
        errorReason: String,
        extra: JSONObject,
    )

    fun reportTimeCost(scene: IUserScene, foregroundCost: Int, extra: JSONObject)
}
