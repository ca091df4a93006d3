/*
 * Receives cross-process analytics events of type actionLog and forwards each name and JSON
 * payload to AppLogNewUtils.onEventV3. It also writes an info log with the payload re-serialized
 * through Gson. Forwarding and logging both run inside DelayScheduler.runSafely, and action
 * returns null whatever the input.
 */
package com.ss.android.ey.eduminigame.init.dependency.datahandler

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dallaren.android.executor.DelayScheduler
import com.tt.xs.miniapphost.AppBrandLogger
import com.tt.xs.miniapphost.process.data.CrossProcessDataEntity
import com.tt.xs.miniapphost.process.handler.ISyncHostDataHandler
import org.json.JSONObject

class AppLogHandler : ISyncHostDataHandler {
  companion object {
    private const val TAG = "AppLogHandler"
    /**
     * Parses the string into a Gson JsonObject and serializes it again. Any failure, such as input
     * that is not a JSON object, yields an empty string instead of an exception.
     */
    private fun formatJson(json: String): String {
      return try {
        val je: JsonObject = JsonParser().parse(json).asJsonObject
        val prettyJson = GsonBuilder().create().toJson(je)
        prettyJson
      } catch (t: Throwable) {
        ""
      }
    }
  }

  override fun getType(): String = "actionLog"

  override fun action(callData: CrossProcessDataEntity?): CrossProcessDataEntity? {
    if (callData == null) return null
    DelayScheduler.runSafely {
      val logEventName = callData.getString("logEventName")
      val logEventData: JSONObject? = callData.getJSONObject("logEventData")
      // The event is passed on even when logEventData is null; only the info log below depends on
      // it.
      com.ss.android.common.b.AppLogNewUtils.onEventV3(logEventName, logEventData)
      if (logEventData != null) {
        AppBrandLogger.i(
          TAG,
          "$logEventName ===========================================\n",
          formatJson(logEventData.toString())
        )
      }
    }
    return null
  }

}
