// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): the APM's own debug log.
package com.bytedance.apm.logging;

import android.util.Log;

public final class ApmLogger {
    private ApmLogger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
