// Stand-in for the UG cloud SDK (com.bytedance.ug.cloud, not served): one action's
// result as a dispatcher numbers and reports it (code 0 is success).
package com.bytedance.ug.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionResult {
    final int sequence;
    String appKey;
    String sdkVersion;
    String action;
    int code;
    String message;
    JSONObject extra;
    String timeStamp;

    ActionResult(int sequence) {
        this.sequence = sequence;
    }

    boolean isError() {
        return code != 0;
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("sequence", sequence);
            json.put("app_key", appKey);
            json.put("sdk_version", sdkVersion);
            json.put("action", action);
            json.put("code", code);
            json.put("message", message);
            json.put("extra", extra);
            json.put("timestamp", timeStamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
