// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): stack trace text.
package com.bytedance.crash.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackUtils {
    private StackUtils() {
    }

    public static String getStackTrace(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
