package com.tt.xs.miniapp.storage.kv;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Stand-in for the mini-app SDK's (tt.xs) key-value storage that a mini-app's setStorage calls
 * write (the SDK keeps it per app id; the stand-in's context has none, so one store): each value
 * is kept with its data type in the app's preferences.
 */
public class ExternalStorage {
    private final SharedPreferences mPrefs;

    public ExternalStorage(Context context) {
        mPrefs = context.getSharedPreferences("tma_storage", Context.MODE_PRIVATE);
    }

    public void setValue(String key, String data, String dataType) throws IOException {
        if (key == null || key.isEmpty()) {
            throw new IOException("key is empty");
        }
        try {
            String value = new JSONObject().put("data", data).put("dataType", dataType).toString();
            if (!mPrefs.edit().putString(key, value).commit()) {
                throw new IOException("storage not written");
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
