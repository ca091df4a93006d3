// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): adds the app's facts to a report.
package com.bytedance.crash.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    public static void putAppInfo(Context context, JSONObject json) {
        if (json == null || context == null) {
            return;
        }
        try {
            json.put("package", context.getPackageName());
            json.put("process_name", android.app.Application.getProcessName());
        } catch (JSONException ignored) {
        } catch (Throwable ignored) {
        }
    }
}
