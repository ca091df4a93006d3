// Stand-in for the device register SDK (not served): reads Android system properties.
package com.ss.android.deviceregister;

public class d {
    private static final d INSTANCE = new d();

    public static d h() {
        return INSTANCE;
    }

    /** The integer system property, or the default. */
    public int ab(String key, int def) {
        try {
            Object v = Class.forName("android.os.SystemProperties").getMethod("getInt", String.class, int.class)
                    .invoke(null, key, def);
            return v instanceof Integer ? (Integer) v : def;
        } catch (Exception e) {
            return def;
        }
    }
}
