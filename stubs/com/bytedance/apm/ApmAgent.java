// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): ApmAgent, the monitor entry; each event goes to Logcat (tag "Slardar") with its name and data.
package com.bytedance.apm;

import android.util.Log;

import org.json.JSONObject;

public final class ApmAgent {
    static final String TAG = "Slardar";

    private ApmAgent() {
    }

    public static void monitorStatusAndEvent(String service, int status, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.i(TAG, "status_event " + service + " status=" + status + " category=" + category + " metric=" + metric + " extra=" + extra);
    }

    public static void monitorEvent(String service, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.i(TAG, "event " + service + " category=" + category + " metric=" + metric + " extra=" + extra);
    }

    public static void monitorStatusRate(String service, int status, JSONObject data) {
        Log.i(TAG, "status_rate " + service + " status=" + status + " data=" + data);
    }

    /** Uploads the log files of the directory written between start and end (seconds), after a flush. */
    public static void uploadALog(String logDir, long start, long end, String scene, com.bytedance.apm.a.LogFlushCallback flush) {
        if (flush != null) {
            flush.flush();
        }
        java.util.List<String> files = com.ss.android.agilelogger.ALog.w(start * 1000, end * 1000);
        Log.i(TAG, "alog_upload scene=" + scene + " dir=" + logDir + " files=" + files);
    }
}
