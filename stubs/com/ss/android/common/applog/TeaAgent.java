// Stand-in for the AppLog/Tea SDK (com.ss.android.common.applog, not served): the Tea facade over AppLog.
package com.ss.android.common.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public final class TeaAgent {
    private TeaAgent() {
    }

    public static void init(TeaConfig config) {
        AppLog.init(config);
    }

    public static String getServerDeviceId() {
        return AppLog.getServerDeviceId();
    }

    public static String getInstallId() {
        return AppLog.getInstallId();
    }

    public static String getSessionKey() {
        return AppLog.getSessionKey();
    }

    public static void getSSIDs(Map<String, String> out) {
        AppLog.getSSIDs(out);
    }

    public static void activeUser(Context context) {
        AppLog.activeUser(context);
    }

    public static void recordMiscLog(Context context, String type, JSONObject log) {
        AppLog.recordMiscLog(context, type, log);
    }

    /** A v1 event (category, tag, label, values). */
    public static void onEvent(Context context, String category, String tag, String label, long value, long extValue,
                               JSONObject extJson) {
        JSONObject params = new JSONObject();
        try {
            params.put("category", category);
            params.put("tag", tag);
            params.put("label", label);
            params.put("value", value);
            params.put("ext_value", extValue);
            if (extJson != null) {
                params.put("ext_json", extJson);
            }
        } catch (org.json.JSONException ignored) {
        }
        AppLog.onEventV3(tag, params);
    }
}
