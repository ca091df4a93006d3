/* Stand-in for the VESDK (not served): SDK-wide switches by name. */
package com.ss.android.vesdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VEConfigCenter {
    private static final VEConfigCenter INSTANCE = new VEConfigCenter();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private VEConfigCenter() {
    }

    public static VEConfigCenter bkD() {
        return INSTANCE;
    }

    public VEConfigCenter y(String key, int value) {
        values.put(key, value);
        return this;
    }

    public int getInt(String key, int def) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : def;
    }
}
