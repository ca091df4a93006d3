package com.bytedance.bdturing;

import android.util.Log;

/** Stand-in for the captcha SDK's (BdTuring) logger: errors go to Logcat (tag BdTuring). */
public final class Logger2 {
    private Logger2() {
    }

    public static void logError(Throwable t) {
        Log.e("BdTuring", String.valueOf(t), t);
    }
}
