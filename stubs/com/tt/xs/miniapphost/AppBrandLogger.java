package com.tt.xs.miniapphost;

import android.util.Log;

/**
 * Stand-in for the mini-app SDK's (tt.xs) logger: messages (their parts joined by spaces) go to
 * Logcat under the caller's tag; a trailing Throwable's stack is logged with them.
 */
public final class AppBrandLogger {
    private AppBrandLogger() {
    }

    /** The host's logger type (HostOptionLoggerDepend.createLogger); this stand-in logs to Logcat itself. */
    public interface ILogger {
    }

    public static void d(String tag, Object... parts) {
        Log.d(tag, join(parts), last(parts));
    }

    public static void i(String tag, Object... parts) {
        Log.i(tag, join(parts), last(parts));
    }

    public static void e(String tag, Object... parts) {
        Log.e(tag, join(parts), last(parts));
    }

    public static void stacktrace(int priority, String tag, StackTraceElement[] stack) {
        StringBuilder sb = new StringBuilder();
        if (stack != null) {
            for (StackTraceElement element : stack) {
                sb.append("\tat ").append(element).append('\n');
            }
        }
        Log.println(priority, tag, sb.toString());
    }

    private static String join(Object[] parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part instanceof Throwable ? ((Throwable) part).getMessage() : part);
            }
        }
        return sb.toString();
    }

    private static Throwable last(Object[] parts) {
        return parts != null && parts.length > 0 && parts[parts.length - 1] instanceof Throwable
                ? (Throwable) parts[parts.length - 1] : null;
    }
}
