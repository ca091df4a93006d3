/*
 * Thin wrappers that send a tagged message to logcat at info or error level.
 */
package com.bytedance.ug.cloud;

import android.util.Log;

public class Logger2 {
    static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
