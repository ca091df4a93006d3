/* Stand-in for the TTVideoEngine SDK (not served): switches the engine's own logging. */
package com.ss.ttvideoengine.utils;

import android.util.Log;

public final class TTVideoEngineLog {
    private static volatile boolean on;

    private TTVideoEngineLog() {
    }

    /** Turns logging on when both flags are non-zero. */
    public static void turnOn(int flag, int level) {
        on = flag != 0 && level != 0;
    }

    public static void d(String tag, String message) {
        if (on) {
            Log.d(tag, message);
        }
    }
}
