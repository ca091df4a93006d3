// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): fills a report body for a crash type.
package com.bytedance.crash.runtime.assembly;

import com.bytedance.crash.CrashType;

public final class f {
    private static final f INSTANCE = new f();

    public static f Di() {
        return INSTANCE;
    }

    public com.bytedance.crash.f.a a(CrashType type, com.bytedance.crash.f.a body) {
        if (body != null) {
            try {
                body.getJson().put("crash_type", type.name());
            } catch (org.json.JSONException ignored) {
            }
        }
        return body;
    }
}
