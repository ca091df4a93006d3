// Stand-in for the AppLog SDK (not served): AppLogNewUtils, the v3 event entry; events go to Logcat with name and params.
package com.ss.android.common.b;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public final class a {
    private a() {
    }

    /** Sends a v3 event. */
    public static void i(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }
}
