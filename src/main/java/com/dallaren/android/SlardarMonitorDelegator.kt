/*
 * Routes status or event monitoring and requests to upload recent logs to the ISlardarMonitor
 * implementation found through SafeServiceManager, passing every argument through unchanged.
 */
package com.dallaren.android

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.dallaren.android.slardar.ISlardarMonitor
import org.json.JSONObject

object SlardarMonitorDelegator : ISlardarMonitor {
    /**
     * Looked up once on first access; `!!` throws on null and a wrong type throws too.
     */
    private val delegate: ISlardarMonitor =
        SafeServiceManager.getService(ISlardarMonitor::class)!!

    override fun monitorStatusAndEvent(
        serviceName: String,
        status: Int,
        category: JSONObject?,
        metric: JSONObject?,
        extraLog: JSONObject?
    ) = delegate.monitorStatusAndEvent(serviceName, status, category, metric, extraLog)

    /**
     * hour, scene and uploadLimitHour reach the delegate as given; ThrowableUtilImpl calls this
     * with hour 2 and the scene custom_exception.
     */
    override fun uploadRecentAlog(
        hour: Int,
        scene: String?,
        uploadLimitHour: Int
    ) = delegate.uploadRecentAlog(hour, scene, uploadLimitHour)
}
