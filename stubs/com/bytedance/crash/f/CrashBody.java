// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): a crash report body: its JSON with filters, custom fields and headers.
package com.bytedance.crash.f;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class CrashBody {
    private final JSONObject json = new JSONObject();

    public JSONObject getJson() {
        return json;
    }

    private JSONObject child(String key) {
        JSONObject o = json.optJSONObject(key);
        if (o == null) {
            o = new JSONObject();
            put(key, o);
        }
        return o;
    }

    void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Adds a filter field. */
    public void addFilter(String key, String value) {
        try {
            child("filters").put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Adds a custom field. */
    public void addCustom(String key, String value) {
        try {
            child("custom").put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** Adds a custom list field. */
    public void addCustomList(String key, List<String> values) {
        try {
            child("custom_long").put(key, new JSONArray(values));
        } catch (JSONException ignored) {
        }
    }

    /** Sets the storage facts. */
    public void setStorage(JSONObject storage) {
        put("storage", storage);
    }

    /** Sets the header. */
    public void setHeader(JSONObject header) {
        put("header", header);
    }
}
