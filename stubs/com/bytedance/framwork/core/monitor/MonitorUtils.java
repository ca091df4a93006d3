// Stand-in for the monitor SDK (com.bytedance.framwork.core.monitor, not served): MonitorUtils; events go to Logcat.
package com.bytedance.framwork.core.monitor;

import org.json.JSONObject;

public final class MonitorUtils {
    private MonitorUtils() {
    }

    public static void monitorEvent(String service, JSONObject category, JSONObject metric, JSONObject extra) {
        com.bytedance.apm.ApmAgent.monitorEvent(service, category, metric, extra);
    }

    public static void monitorStatusAndDuration(String service, int status, JSONObject category, JSONObject metric) {
        com.bytedance.apm.ApmAgent.monitorStatusAndEvent(service, status, category, metric, null);
    }

    public static void monitorDuration(String service, JSONObject category, JSONObject metric) {
        com.bytedance.apm.ApmAgent.monitorEvent(service, category, metric, null);
    }
}
