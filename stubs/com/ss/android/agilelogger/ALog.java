// Stand-in for the agilelogger (ALog) SDK (not served): writes to android.util.Log.
package com.ss.android.agilelogger;

import android.util.Log;

import com.ss.android.agilelogger.utils.FormatUtils;

public final class ALog {
    private ALog() {
    }

    public static void a(int level, String tag, Object obj, FormatUtils.TYPE type) {
        a(level, tag, obj, null, type);
    }

    public static void a(int level, String tag, Object obj, String prefix, FormatUtils.TYPE type) {
        String text;
        if (type == FormatUtils.TYPE.STACKTRACE_STR && obj instanceof Throwable) {
            text = (prefix == null ? "" : prefix) + Log.getStackTraceString((Throwable) obj);
        } else {
            text = (prefix == null ? "" : prefix) + obj;
        }
        Log.println(level, tag == null ? "ALog" : tag, text);
    }
}
