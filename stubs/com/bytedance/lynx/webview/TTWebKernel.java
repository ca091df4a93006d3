/* Stand-in for the TT WebView kernel SDK (com.bytedance.lynx.webview, not served): the app runs on the system WebView. */
package com.bytedance.lynx.webview;

import android.content.Context;

import com.bytedance.lynx.webview.internal.PerformanceListener;
import com.bytedance.lynx.webview.internal.ErrorListener;
import com.bytedance.lynx.webview.internal.LoadStatusListener;
import com.bytedance.lynx.webview.internal.LogListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The kernel's callback registry and status: getUseStatus() is the use status (0 = system WebView). */
public final class TTWebKernel {
    private static volatile LogListener log;
    private static volatile PerformanceListener perf;
    private static volatile ErrorListener errors;
    private static volatile LoadStatusListener status;
    private static volatile int useStatus = -1;

    private TTWebKernel() {
    }

    public static void setLogListener(Context context, LogListener l) { log = l; }
    public static void setPerformanceListener(Context context, PerformanceListener p) { perf = p; }
    public static void setErrorListener(Context context, ErrorListener err) { errors = err; }
    public static void setLoadStatusListener(Context context, LoadStatusListener s) { status = s; }

    public static int getUseStatus() {
        return useStatus;
    }

    public static Map<String, String> getCrashInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("TTWebViewUseStatus", String.valueOf(useStatus));
        info.put("TTWebViewProcess", String.valueOf(TTWebSdk.processName));
        return info;
    }

    /** Clears the kept crash info; nothing is kept beyond the status. */
    public static void clearCrashInfo() {
    }

    static void systemWebViewInUse(Context context) {
        useStatus = 0;
        if (log != null) {
            log.info("TTWebSdk", "using the system WebView (abi " + TTWebSdk.hostAbi + ")");
        }
        if (status != null) {
            JSONObject category = new JSONObject();
            try {
                category.put("kernel", "system");
            } catch (org.json.JSONException ignored) {
            }
            status.onImportantEvent(0, category, new JSONObject());
        }
    }
}
