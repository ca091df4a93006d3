// Stand-in for the AppLog SDK (not served): the v3 event entry; events go to Logcat with name and params.
package com.ss.android.common.b;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public final class AppLogNewUtils {
    private AppLogNewUtils() {
    }

    /** Sends a v3 event. */
    public static void onEventV3(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }
}
