/* Stand-in for the TT WebView kernel SDK (com.bytedance.lynx.webview, not served): the app runs on the system WebView. */
package com.bytedance.lynx.webview;

import android.content.Context;

import com.bytedance.lynx.webview.internal.d;
import com.bytedance.lynx.webview.internal.e;
import com.bytedance.lynx.webview.internal.f;
import com.bytedance.lynx.webview.internal.m;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The kernel's callback registry and status: Mj() is the use status (0 = system WebView). */
public final class a_2 {
    private static volatile m log;
    private static volatile d perf;
    private static volatile e errors;
    private static volatile f status;
    private static volatile int useStatus = -1;

    private a_2() {
    }

    public static void a(Context context, m l) { log = l; }
    public static void a(Context context, d p) { perf = p; }
    public static void a(Context context, e err) { errors = err; }
    public static void a(Context context, f s) { status = s; }

    public static int Mj() {
        return useStatus;
    }

    public static Map<String, String> getCrashInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("TTWebViewUseStatus", String.valueOf(useStatus));
        info.put("TTWebViewProcess", String.valueOf(TTWebSdk.processName));
        return info;
    }

    /** Clears the kept crash info; nothing is kept beyond the status. */
    public static void Mk() {
    }

    static void systemWebViewInUse(Context context) {
        useStatus = 0;
        if (log != null) {
            log.aE("TTWebSdk", "using the system WebView (abi " + TTWebSdk.hostAbi + ")");
        }
        if (status != null) {
            JSONObject category = new JSONObject();
            try {
                category.put("kernel", "system");
            } catch (org.json.JSONException ignored) {
            }
            status.b(0, category, new JSONObject());
        }
    }
}
