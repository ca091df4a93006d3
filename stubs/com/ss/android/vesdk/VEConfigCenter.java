/* Stand-in for the VESDK (not served): SDK-wide switches by name (taken; nothing here reads them). */
package com.ss.android.vesdk;

public final class VEConfigCenter {
    private static final VEConfigCenter INSTANCE = new VEConfigCenter();

    private VEConfigCenter() {
    }

    public static VEConfigCenter bkD() {
        return INSTANCE;
    }

    public VEConfigCenter y(String key, int value) {
        return this;
    }
}
