// Stand-in for AppLog's track helper (com.ss.android.common.track, not served):
// reports an event with its params through AppLog (Logcat, tag AppLog).
package com.ss.android.common.track;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public class AppLogReporter {
    public static void reportEvent(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }
}
