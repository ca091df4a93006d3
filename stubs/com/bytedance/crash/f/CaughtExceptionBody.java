// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): makes the body of a reported (caught) exception.
package com.bytedance.crash.f;

public final class CaughtExceptionBody {
    private CaughtExceptionBody() {
    }

    public static CrashBody create(StackTraceElement element, String stack, String message, String threadName, boolean isCore,
                      String type, String scene) {
        CrashBody body = new CrashBody();
        body.put("event_type", type);
        body.put("scene", scene);
        body.put("message", message);
        body.put("thread", threadName);
        body.put("is_core", isCore ? 1 : 0);
        body.put("stack", stack);
        body.put("class_ref", element == null ? "" : element.getClassName());
        body.put("crash_time", System.currentTimeMillis());
        return body;
    }
}
