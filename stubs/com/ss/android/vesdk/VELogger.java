/* Stand-in for the VESDK (not served): the SDK's log switch. */
package com.ss.android.vesdk;

import android.util.Log;

public final class VELogger {
    static volatile byte level = 0;
    static volatile String tag = "VESDK";

    private VELogger() {
    }

    /** Sets the log tag (null keeps "VESDK") and the level mask. */
    public static void configure(String logTag, byte logLevel) {
        if (logTag != null) {
            tag = logTag;
        }
        level = logLevel;
    }

    static void log(int lvl, String msg) {
        if ((level & (1 << (lvl - 1))) != 0) {
            Log.println(lvl >= 4 ? Log.ERROR : lvl == 3 ? Log.WARN : lvl == 2 ? Log.INFO : Log.DEBUG, tag, msg);
        }
        VESDK.status(lvl, msg);
    }
}
