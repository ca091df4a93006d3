// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): storage facts for a report.
package com.bytedance.crash.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class StorageUtils {
    private StorageUtils() {
    }

    public static JSONObject getStorageInfo(Context context) {
        JSONObject o = new JSONObject();
        try {
            java.io.File dir = context.getFilesDir();
            o.put("inner_free", dir.getFreeSpace());
            o.put("inner_total", dir.getTotalSpace());
        } catch (JSONException ignored) {
        }
        return o;
    }
}
