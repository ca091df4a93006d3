// Stand-in for the cloud message SDK (not served): answers a cloud command asking for the log files of a time span.
package com.monitor.cloudmessage.a;

import org.json.JSONObject;

import java.util.List;

public interface LogCommandHandler {
    /** The result of the last fetch. */
    com.monitor.cloudmessage.b.CommandResult getLastResult();

    /** The log files between the two times. */
    List<String> getLogFiles(long startTime, long endTime, JSONObject params);
}
