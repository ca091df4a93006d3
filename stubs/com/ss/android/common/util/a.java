// Stand-in for the AppLog SDK's utilities (not served): the switch for collecting the app's log into ALog.
package com.ss.android.common.util;

public final class a {
    private static final a INSTANCE = new a();
    private volatile boolean enabled;

    public static a aWn() {
        return INSTANCE;
    }

    public void gC(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
