package com.bytedance.bdturing;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stand-in for the captcha SDK's (BdTuring) verify manager: it holds the controller of the verify
 * on screen (none when no verify runs) and the SDK settings the captcha page asks for.
 */
public final class VerifyManager {
    private static final VerifyManager INSTANCE = new VerifyManager();
    private final SettingsManager settingsManager = new SettingsManager();
    private volatile VerifyController verifyController;

    public static VerifyManager getInstance() {
        return INSTANCE;
    }

    public SettingsManager getSettingsManager() {
        return settingsManager;
    }

    public VerifyController getVerifyController() {
        return verifyController;
    }

    /** The SDK settings (none are delivered here); a page reads them by key. */
    public static final class SettingsManager {
        private volatile JSONObject settings = new JSONObject();

        /** The settings the params' "keys" name, or all of them when none are named. */
        public JSONObject getSettings(JSONObject params) {
            JSONObject all = settings;
            org.json.JSONArray keys = params == null ? null : params.optJSONArray("keys");
            if (keys == null) {
                return all;
            }
            JSONObject picked = new JSONObject();
            for (int i = 0; i < keys.length(); i++) {
                String key = keys.optString(i);
                try {
                    if (all.has(key)) {
                        picked.put(key, all.get(key));
                    }
                } catch (JSONException ignored) {
                }
            }
            return picked;
        }
    }
}
