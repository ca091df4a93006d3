// Stand-in for the device register SDK (not served): reads Android system properties.
package com.ss.android.deviceregister;

public class SystemPropertiesReader {
    private static final SystemPropertiesReader INSTANCE = new SystemPropertiesReader();

    public static SystemPropertiesReader getInstance() {
        return INSTANCE;
    }

    /** The integer system property, or the default. */
    public int getInt(String key, int def) {
        try {
            Object v = Class.forName("android.os.SystemProperties").getMethod("getInt", String.class, int.class)
                    .invoke(null, key, def);
            return v instanceof Integer ? (Integer) v : def;
        } catch (Exception e) {
            return def;
        }
    }
}
