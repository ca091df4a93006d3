// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): the common-log monitor; logs go to Logcat.
package com.bytedance.apm;

import android.util.Log;

import org.json.JSONObject;

public final class CommonLogMonitor {
    private CommonLogMonitor() {
    }

    public static void monitorCommonLog(String type, JSONObject log) {
        Log.i(ApmAgent.TAG, "common_log " + type + " " + log);
    }
}
