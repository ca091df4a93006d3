// Stand-in for the AppLog/Tea SDK (com.ss.android.common.applog, not served): events go to Logcat (tag "AppLog") with their name and parameters; device registration hands out a
// stable device id and install id, made once and kept in the app's preferences, and tells the listeners.
package com.ss.android.common.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.ss.android.deviceregister.DeviceRegisterManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class AppLog {
    public static final String TAG = "AppLog";
    private static final String PREFS = "applog_stats";

    public interface ILogEncryptConfig {
        boolean getEncryptSwitch();

        boolean getEventV3Switch();

        boolean getRecoverySwitch();
    }

    private static volatile TeaConfig sConfig;
    private static volatile Context sContext;
    private static volatile String sDeviceId;
    private static volatile String sInstallId;
    private static volatile String sOpenUdid;
    private static volatile String sUserId = "0";
    private static final String sSessionKey = UUID.randomUUID().toString();
    private static volatile Bundle sCustomHeader = new Bundle();

    private AppLog() {
    }

    static void init(TeaConfig config) {
        sConfig = config;
        if (config != null && config.context != null) {
            sContext = config.context.getApplicationContext() != null ? config.context.getApplicationContext() : config.context;
        }
        boolean loaded = loadOrRegister();
        Log.i(TAG, "init did=" + sDeviceId + " iid=" + sInstallId);
        DeviceRegisterManager.notifyLoaded(loaded);
        if (sDeviceId != null) {
            DeviceRegisterManager.notifyRegistered(sDeviceId, sInstallId);
        }
    }

    private static Context context() {
        if (sContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    sContext = (Context) app;
                }
            } catch (Exception ignored) {
            }
        }
        return sContext;
    }

    /** Reads the ids kept from an earlier run, or makes and keeps new ones. True when they were kept before. */
    private static synchronized boolean loadOrRegister() {
        if (sDeviceId != null) {
            return true;
        }
        Context ctx = context();
        if (ctx == null) {
            return false;
        }
        SharedPreferences sp = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String did = sp.getString("device_id", null);
        String iid = sp.getString("install_id", null);
        String openUdid = sp.getString("openudid", null);
        boolean kept = did != null && iid != null;
        if (!kept) {
            Random r = new Random(UUID.randomUUID().getMostSignificantBits());
            did = String.valueOf(1_000_000_000_000_000L + (r.nextLong() & Long.MAX_VALUE) % 8_000_000_000_000_000L);
            iid = String.valueOf(1_000_000_000_000_000L + (r.nextLong() & Long.MAX_VALUE) % 8_000_000_000_000_000L);
            openUdid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", did).putString("install_id", iid).putString("openudid", openUdid).apply();
        }
        sDeviceId = did;
        sInstallId = iid;
        sOpenUdid = openUdid;
        return kept;
    }

    public static String getServerDeviceId() {
        loadOrRegister();
        return sDeviceId == null ? "" : sDeviceId;
    }

    public static String getInstallId() {
        loadOrRegister();
        return sInstallId == null ? "" : sInstallId;
    }

    /** Waits for device registration; here the ids are made at once. */
    public static void tryWaitDeviceInit() {
        loadOrRegister();
    }

    public static String getUserId() {
        return sUserId;
    }

    public static int getAppId() {
        TeaConfig c = sConfig;
        return c != null && c.appContext != null ? c.appContext.getAid() : 0;
    }

    public static String getSessionKey() {
        return sSessionKey;
    }

    /** The ids: device_id, install_id, openudid. */
    public static void getSSIDs(Map<String, String> out) {
        if (out == null) {
            return;
        }
        loadOrRegister();
        out.put("device_id", sDeviceId == null ? "" : sDeviceId);
        out.put("install_id", sInstallId == null ? "" : sInstallId);
        out.put("openudid", sOpenUdid == null ? "" : sOpenUdid);
    }

    static Map<String, String> commonParams() {
        Map<String, String> m = new LinkedHashMap<>();
        loadOrRegister();
        m.put("device_id", sDeviceId == null ? "" : sDeviceId);
        m.put("iid", sInstallId == null ? "" : sInstallId);
        TeaConfig c = sConfig;
        if (c != null && c.appContext != null) {
            m.put("aid", String.valueOf(c.appContext.getAid()));
            m.put("app_name", String.valueOf(c.appContext.getAppName()));
            m.put("channel", String.valueOf(c.appContext.getChannel()));
            m.put("version_code", String.valueOf(c.appContext.getVersionCode()));
            m.put("version_name", String.valueOf(c.appContext.getVersion()));
            m.put("update_version_code", String.valueOf(c.appContext.getUpdateVersionCode()));
        }
        m.put("device_platform", "android");
        m.put("os_api", String.valueOf(android.os.Build.VERSION.SDK_INT));
        return m;
    }

    /** Adds the common parameters to the url's query. */
    public static String addCommonParams(String url, boolean isApi) {
        if (url == null) {
            return null;
        }
        Uri.Builder b = Uri.parse(url).buildUpon();
        Uri parsed = Uri.parse(url);
        Map<String, String> all = commonParams();
        all.putAll(NetUtil.custom());
        for (Map.Entry<String, String> e : all.entrySet()) {
            if (parsed.getQueryParameter(e.getKey()) == null) {
                b.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return b.build().toString();
    }

    /** A copy of the header AppLog sends with each batch. */
    public static JSONObject getHeaderCopy() {
        JSONObject h = new JSONObject();
        try {
            for (Map.Entry<String, String> e : commonParams().entrySet()) {
                h.put(e.getKey(), e.getValue());
            }
            Bundle custom = sCustomHeader;
            JSONObject c = new JSONObject();
            for (String k : custom.keySet()) {
                c.put(k, String.valueOf(custom.get(k)));
            }
            h.put("custom", c);
        } catch (JSONException ignored) {
        }
        return h;
    }

    public static void setCustomerHeader(Bundle header) {
        sCustomHeader = header == null ? new Bundle() : new Bundle(header);
    }

    public static void activeUser(Context context) {
        Log.i(TAG, "active_user did=" + getServerDeviceId());
    }

    public static void recordMiscLog(Context context, String type, JSONObject log) {
        Log.i(TAG, "misc_log " + type + " " + log);
    }

    /** Sends a v3 event: here it is written to Logcat with its parameters. */
    public static void onEventV3(String event, JSONObject params) {
        Log.i(TAG, "event " + event + " " + (params == null ? "{}" : params.toString()));
    }
}
