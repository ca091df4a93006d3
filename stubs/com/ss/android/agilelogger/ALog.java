/* Stand-in for the ALog SDK (not served; owned by the platform part, smallest form for the media part): writes to logcat. */
package com.ss.android.agilelogger;

import android.util.Log;
import com.ss.android.agilelogger.utils.FormatUtils;

public final class ALog {
    private ALog() {
    }

    /** Logs msg at an android.util.Log level. */
    public static void a(int level, String tag, String msg, FormatUtils.TYPE type) {
        Log.println(level, tag, msg);
    }
}
