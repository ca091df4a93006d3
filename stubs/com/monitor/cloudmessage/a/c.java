// Stand-in for the cloud message SDK (not served): answers a cloud command asking for the log files of a time span.
package com.monitor.cloudmessage.a;

import org.json.JSONObject;

import java.util.List;

public interface c {
    /** The result of the last fetch. */
    com.monitor.cloudmessage.b.b azD();

    /** The log files between the two times. */
    List<String> b(long startTime, long endTime, JSONObject params);
}
