// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): the report header (device and app facts).
package com.bytedance.crash.runtime.assembly;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportHeader {
    private ReportHeader() {
    }

    public static JSONObject create() {
        JSONObject h = new JSONObject();
        try {
            h.put("os", "Android");
            h.put("os_api", android.os.Build.VERSION.SDK_INT);
            h.put("device_model", android.os.Build.MODEL);
            h.put("device_id", com.ss.android.common.applog.AppLog.getServerDeviceId());
        } catch (JSONException ignored) {
        }
        return h;
    }
}
