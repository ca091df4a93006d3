// Stand-in for the common utility SDK (com.bytedance.common.utility, not served): the log calls, printed to Logcat.
package com.bytedance.common.utility;

import android.util.Log;

public final class Logger {
    private static volatile boolean debug = false;

    private Logger() {
    }

    public static boolean debug() {
        return debug;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    /** Reports a throwable that should not happen: logged as an error (the SDK rethrows only in debug builds). */
    public static void throwException(Throwable t) {
        Log.e("Logger", "throwException", t);
    }
}
