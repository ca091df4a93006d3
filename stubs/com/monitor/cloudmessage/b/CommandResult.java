// Stand-in for the cloud message SDK (not served): the result of a command.
package com.monitor.cloudmessage.b;

import java.util.HashMap;

public class CommandResult {
    public final boolean success;
    public final String message;
    public final HashMap<String, String> extra;

    CommandResult(boolean success, String message, HashMap<String, String> extra) {
        this.success = success;
        this.message = message;
        this.extra = extra;
    }

    public static CommandResult create(boolean success, String message, HashMap<String, String> extra) {
        return new CommandResult(success, message, extra);
    }
}
