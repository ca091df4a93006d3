/* Stand-in for the ALog SDK (not served; owned by the platform part, smallest form for the media part): message kinds. */
package com.ss.android.agilelogger.utils;

public final class FormatUtils {
    private FormatUtils() {
    }

    public enum TYPE { MSG }
}
