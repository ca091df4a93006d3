/*
 * Reads a typed value from a loosely typed extras map, returning a default when the map is null,
 * the key is absent, or the stored value has a different runtime type. Each two-argument overload
 * passes a fixed default (0, false or null) to its three-argument form. Values are never
 * converted, so a Long or the string "5" stored under an int key yields the default, not 5.
 */
package com.tt.xs.game.utils;

import java.util.HashMap;

import org.json.JSONObject;

/***
 * 方便安全的获取Extras内的基础类型.
 * 因为外部传入的Extras可能会出现key value 类型不匹配的情况.
 *
 */
public class ExtrasUtils {

    public static int getInt(HashMap<String, Object> extrasMap, String key) {
        return getInt(extrasMap, key, 0);
    }

    public static int getInt(HashMap<String, Object> extrasMap, String key, int defaultValue) {
        if (extrasMap == null) {
            return defaultValue;
        }
        Object objValue = extrasMap.get(key);
        // instanceof is false for null, so a missing key or a stored null also falls through to
        // the default.
        if (objValue instanceof Integer) {
            // Unboxing cannot throw here because the instanceof check guarantees a non-null
            // Integer.
            return (int) objValue;
        }
        return defaultValue;
    }

    public static boolean getBoolean(HashMap<String, Object> extrasMap, String key) {
        return getBoolean(extrasMap, key, false);
    }

    public static boolean getBoolean(HashMap<String, Object> extrasMap, String key, boolean defaultValue) {
        if (extrasMap == null) {
            return defaultValue;
        }
        Object objValue = extrasMap.get(key);
        if (objValue instanceof Boolean) {
            return (boolean) objValue;
        }
        return defaultValue;
    }

    public static String getString(HashMap<String, Object> extrasMap, String key) {
        // With a null default, callers must null-check the result whenever the key may be missing
        // or hold another type.
        return getString(extrasMap, key, null);
    }

    public static String getString(HashMap<String, Object> extrasMap, String key, String defaultValue) {
        if (extrasMap == null) {
            return defaultValue;
        }
        Object objValue = extrasMap.get(key);
        if (objValue instanceof String) {
            return (String) objValue;
        }
        return defaultValue;
    }

    public static JSONObject getJSONObject(HashMap<String, Object>extrasMap, String key) {
        return getJSONObject(extrasMap, key, null);
    }

    public static JSONObject getJSONObject(HashMap<String, Object> extrasMap, String key, JSONObject defaultValue) {
        if (extrasMap == null) {
            return defaultValue;
        }
        Object objValue = extrasMap.get(key);
        if (objValue instanceof JSONObject) {
            return (JSONObject) objValue;
        }
        return defaultValue;
    }
}
