// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): fills a report body for a crash type.
package com.bytedance.crash.runtime.assembly;

import com.bytedance.crash.CrashType;

public final class CrashBodyAssembler {
    private static final CrashBodyAssembler INSTANCE = new CrashBodyAssembler();

    public static CrashBodyAssembler getInstance() {
        return INSTANCE;
    }

    public com.bytedance.crash.f.CrashBody assemble(CrashType type, com.bytedance.crash.f.CrashBody body) {
        if (body != null) {
            try {
                body.getJson().put("crash_type", type.name());
            } catch (org.json.JSONException ignored) {
            }
        }
        return body;
    }
}
