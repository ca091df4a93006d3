// Stand-in for the push SDK (com.bytedance.push, not served): the push SDK. Initialising registers the device: a token is made once and kept, the registration is
// reported through the app's event reporter and logged (tag "PushSDK"); an opened notification goes to the
// app's open handler.
package com.bytedance.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PushSdk {
    private static final PushSdk INSTANCE = new PushSdk();
    private static final String TAG = "PushSDK";
    private volatile Configuration config;
    private volatile String token;
    private final Map<String, String> ids = new HashMap<>();

    public static PushSdk getInstance() {
        return INSTANCE;
    }

    /** Initialises and registers. */
    public void init(Configuration configuration) {
        config = configuration;
        Context ctx = configuration.application;
        if (ctx == null) {
            return;
        }
        SharedPreferences sp = ctx.getSharedPreferences("push_sdk", Context.MODE_PRIVATE);
        token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", token).apply();
        }
        Log.i(TAG, "registered token=" + token + " process=" + configuration.processName);
        if (configuration.eventReporter != null) {
            JSONObject params = new JSONObject();
            try {
                params.put("token", token);
                params.put("success", 1);
            } catch (JSONException ignored) {
            }
            configuration.eventReporter.reportEvent("push_register_result", params);
        }
    }

    /** Hands the ids (device_id, install_id, openudid) to the push server registration. */
    public void updateDeviceIds(Map<String, String> deviceIds, boolean boe) {
        synchronized (ids) {
            ids.clear();
            if (deviceIds != null) {
                ids.putAll(deviceIds);
            }
        }
        Log.i(TAG, "ids " + deviceIds + (boe ? " (boe)" : ""));
    }

    /** A notification was opened: the app's open handler takes it. */
    public JSONObject onNotificationOpened(Context context, int type, PushBody body) {
        Configuration c = config;
        if (c == null || c.openHandler == null) {
            return null;
        }
        return c.openHandler.onNotificationOpened(context, type, body);
    }
}
