// Stand-in for the cloud message SDK (not served): the result of a command.
package com.monitor.cloudmessage.b;

import java.util.HashMap;

public class b {
    public final boolean success;
    public final String message;
    public final HashMap<String, String> extra;

    b(boolean success, String message, HashMap<String, String> extra) {
        this.success = success;
        this.message = message;
        this.extra = extra;
    }

    public static b a(boolean success, String message, HashMap<String, String> extra) {
        return new b(success, message, extra);
    }
}
