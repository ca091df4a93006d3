// Stand-in for the agilelogger (ALog) SDK (not served): how ALog formats what it is given.
package com.ss.android.agilelogger.utils;

public final class FormatUtils {
    private FormatUtils() {
    }

    public enum TYPE {
        MSG, STACKTRACE_STR
    }
}
