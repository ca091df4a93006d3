// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): sends a report; here it is written to Logcat.
package com.bytedance.crash.upload;

import android.util.Log;

public class c {
    private static final c INSTANCE = new c();

    public static c Do() {
        return INSTANCE;
    }

    public static void a(com.bytedance.crash.f.a body) {
        INSTANCE.r(body);
    }

    public void r(com.bytedance.crash.f.a body) {
        if (body != null) {
            Log.e("Npth", "report " + body.getJson());
        }
    }
}
