package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.device.ProcessUtil2
import org.json.JSONObject

/**
 * Registered in TaskRegistry (UI thread, APP_SUPER2ONCREATEEND):
 * starts the common monitor (the monitor SDK's MonitorUtils) for this process by reporting
 * the process start with the app's ids, the first event the monitor's service list holds.
 */
class CommonMonitorInitTask : InitTask() {
    override fun run() {
        val context = AppConfigDelegate.getContext()
        val category = JSONObject()
            .put("main_process", ProcessUtil2.isMainProcess(context))
            .put("channel", AppConfigDelegate.getChannel())
        val metric = JSONObject()
            .put("aid", AppConfigDelegate.getAid())
            .put("update_version_code", AppConfigDelegate.getUpdateVersionCode())
        com.bytedance.framwork.core.monitor.MonitorUtils.monitorEvent("common_monitor_start", category, metric, null)
    }
}
