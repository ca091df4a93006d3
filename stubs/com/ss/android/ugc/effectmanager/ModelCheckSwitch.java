/* Stand-in for the effect platform SDK (not served): whether model availability is asked of the custom checker. */
package com.ss.android.ugc.effectmanager;

public final class ModelCheckSwitch {
    private static volatile boolean enabled;

    private ModelCheckSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
