// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): sends a report; here it is written to Logcat.
package com.bytedance.crash.upload;

import android.util.Log;

public class CrashUploader {
    private static final CrashUploader INSTANCE = new CrashUploader();

    public static CrashUploader getInstance() {
        return INSTANCE;
    }

    public static void send(com.bytedance.crash.f.CrashBody body) {
        INSTANCE.upload(body);
    }

    public void upload(com.bytedance.crash.f.CrashBody body) {
        if (body != null) {
            Log.e("Npth", "report " + body.getJson());
        }
    }
}
