package com.tt.xs.miniapphost.process.data;

import org.json.JSONObject;

/**
 * Stand-in for the mini-app SDK's (tt.xs) cross-process call data: the values of a host call by
 * key (ProcessConstant.CallDataKey), read as the handler expects them.
 */
public class CrossProcessDataEntity {
    private JSONObject data;

    public String getString(String key) {
        return data.has(key) && !data.isNull(key) ? data.optString(key) : null;
    }

    public int getInt(String key) {
        return data.optInt(key);
    }

    public JSONObject getJSONObject(String key) {
        return data.optJSONObject(key);
    }
}
