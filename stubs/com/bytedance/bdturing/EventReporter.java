package com.bytedance.bdturing;

import com.ss.android.common.b.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the captcha SDK's (BdTuring) event reporter: the page's events and timings go out
 * as AppLog events (turing_*), through the app's AppLog.
 */
public final class EventReporter {
    private EventReporter() {
    }

    public static void onEvent(String eventName, JSONObject params) {
        AppLogNewUtils.onEventV3(eventName, params);
    }

    public static void onH5StateChanged(Map<String, String> params) {
        AppLogNewUtils.onEventV3("turing_verify_h5_state", new JSONObject(params));
    }

    public static void onPreLoadVerifyFinish(long duration) {
        AppLogNewUtils.onEventV3("turing_preload_verify_finish", duration("duration", duration));
    }

    public static void onRefreshVerifyViewFinish(long duration) {
        AppLogNewUtils.onEventV3("turing_refresh_verify_view_finish", duration("duration", duration));
    }

    private static JSONObject duration(String key, long value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
