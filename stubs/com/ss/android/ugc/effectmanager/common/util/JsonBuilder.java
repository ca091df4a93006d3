/* Stand-in for the effect platform SDK (not served): builds a JSONObject step by step. */
package com.ss.android.ugc.effectmanager.common.util;

import org.json.JSONObject;

public final class JsonBuilder {
    private final JSONObject o = new JSONObject();

    private JsonBuilder() {
    }

    public static JsonBuilder newBuilder() {
        return new JsonBuilder();
    }

    public JsonBuilder putString(String key, String value) {
        try {
            o.put(key, value);
        } catch (Exception ignored) {
            // never thrown for strings
        }
        return this;
    }

    public JsonBuilder putLong(String key, long value) {
        try {
            o.put(key, value);
        } catch (Exception ignored) {
            // never thrown for longs
        }
        return this;
    }

    public JSONObject build() {
        return o;
    }
}
