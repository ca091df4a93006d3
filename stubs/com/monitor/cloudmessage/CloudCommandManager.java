// Stand-in for the cloud message SDK (not served): takes cloud commands; an "alog" command with a time span
// asks the registered log handler for its files and logs the result.
package com.monitor.cloudmessage;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CloudCommandManager {
    private static final CloudCommandManager INSTANCE = new CloudCommandManager();
    private static final CopyOnWriteArrayList<com.monitor.cloudmessage.a.LogCommandHandler> logHandlers = new CopyOnWriteArrayList<>();

    public static CloudCommandManager getInstance() {
        return INSTANCE;
    }

    /** Registers the handler of log-file commands. */
    public static void registerLogHandler(com.monitor.cloudmessage.a.LogCommandHandler handler) {
        if (handler != null) {
            logHandlers.add(handler);
        }
    }

    /** Handles one command (JSON with "command" and "params"). */
    public void handleCommand(String command) {
        try {
            JSONObject cmd = new JSONObject(command);
            JSONObject params = cmd.optJSONObject("params");
            if (!"alog".equals(cmd.optString("command")) || params == null) {
                Log.i("CloudMessage", "command " + command);
                return;
            }
            long start = params.optLong("fetch_start_time");
            long end = params.optLong("fetch_end_time");
            for (com.monitor.cloudmessage.a.LogCommandHandler h : logHandlers) {
                List<String> files = h.getLogFiles(start, end, params);
                com.monitor.cloudmessage.b.CommandResult r = h.getLastResult();
                Log.i("CloudMessage", "alog files=" + files + " ok=" + (r != null && r.success));
            }
        } catch (JSONException e) {
            Log.w("CloudMessage", "bad command " + command);
        }
    }
}
