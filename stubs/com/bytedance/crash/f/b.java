// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): makes the body of a reported (caught) exception.
package com.bytedance.crash.f;

public final class b {
    private b() {
    }

    public static a a(StackTraceElement element, String stack, String message, String threadName, boolean isCore,
                      String type, String scene) {
        a body = new a();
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
