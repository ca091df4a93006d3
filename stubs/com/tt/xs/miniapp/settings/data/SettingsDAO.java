package com.tt.xs.miniapp.settings.data;

import android.content.Context;

import com.tt.xs.miniapp.settings.keys.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the mini-app SDK's (tt.xs) settings store: the settings the SDK keeps from its
 * settings server, one JSON value a key in its preferences (null when none is kept).
 */
public final class SettingsDAO {
    private SettingsDAO() {
    }

    public static JSONObject getJSONObject(Context context, Settings settings) {
        String value = context.getSharedPreferences("tma_settings", Context.MODE_PRIVATE).getString(settings.key, null);
        if (value == null) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }
}
