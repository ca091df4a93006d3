// Stand-in for the ALog SDK (not served): the message formats ALog.a takes.
package com.ss.android.agilelogger.utils;

public final class FormatUtils {
    public enum TYPE { MSG, STACKTRACE_STR }

    private FormatUtils() {
    }
}
