/*
 * Holds process-wide helpers for the log library: a network check that can be replaced once and
 * reports offline by default, a best-effort flush of the log reporter, and UTF-8 encoding of log
 * strings.
 */
package com.bytedance.frameworks.baselib.log;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public final class BaseLibUtils {

    private static boolean sInited;

    private static NetworkChecker networkChecker = new AlwaysOfflineChecker();

    public interface NetworkChecker {
        boolean isNetworkAvailable(Context paramContext);
    }

    public static class AlwaysOfflineChecker implements NetworkChecker {
        public boolean isNetworkAvailable(Context context) {
            return false;
        }
    }

    /**
     * Only the first call has effect; a null checker keeps the offline default yet still marks the
     * class as set up, so later calls cannot replace it.
     */
    public static void init(NetworkChecker checker) {
        if (sInited) return;
        if (checker != null) {
            networkChecker = checker;
        }
        sInited = true;

    }

    public static void flushLogs(Context context) {
        try {
            // Any exception from the reporter is swallowed, so flushing never throws to the
            // caller.
            LogReporter.getInstance(context).report(null, 0, 0);
        } catch (Exception e) {

        }
    }

    static boolean isNetworkAvailable(Context context) {
        return networkChecker.isNetworkAvailable(context);
    }

    public static byte[] toUtf8Bytes(String log) {
        byte[] result_log;
        try {
            // Null or empty input yields null, not an empty array.
            if (log != null && log.length() > 0) {
                result_log = log.getBytes("UTF-8");
            } else
                result_log = null;
        } catch (UnsupportedEncodingException e) {
            result_log = log.getBytes();
        }
        return result_log;
    }
}
