/*
 * Receives monitor events sent across processes under the type appBrandMonitor and forwards them
 * to ApmAgent.monitorStatusRate. action reads the service name, status code and optional data from
 * the entity inside DelayScheduler.runSafely. It reports them only when the service name is
 * present.
 */
package com.ss.android.ey.eduminigame.init.dependency.datahandler

import android.text.TextUtils
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.bytedance.apm.ApmAgent
import com.dallaren.android.executor.DelayScheduler
import com.tt.xs.miniapphost.AppBrandLogger
import com.tt.xs.miniapphost.process.data.CrossProcessDataEntity
import com.tt.xs.miniapphost.process.handler.ISyncHostDataHandler
import org.json.JSONObject

class AppBrandMonitorHandler : ISyncHostDataHandler {
  companion object {
    const val TAG = "AppbrandMonitorHandler"
  }

  @NonNull
  override fun getType(): String = "appBrandMonitor"

  override fun action(@Nullable callData: CrossProcessDataEntity?): CrossProcessDataEntity? {
    if (callData == null) return null
    DelayScheduler.runSafely {
      val serviceName = callData.getString("mpMonitorServiceName")
      val statusCode = callData.getInt("mpMonitorStatusCode")
      val dataJSONObject: JSONObject? = callData.getJSONObject("mpMonitorData")
      // Events with an empty or null service name are dropped without any log.
      if (!TextUtils.isEmpty(serviceName)) {
        try {
          // A failing report is logged under TAG rather than thrown back to the caller.
          ApmAgent.monitorStatusRate(serviceName, statusCode, dataJSONObject)
        } catch (e: Exception) {
          AppBrandLogger.e(TAG, e)
        }
      }
    }
    // No reply data is ever sent back; every call returns null.
    return null
  }
}
