// Stand-in for the AppLog SDK's utilities (not served): the switch for collecting the app's log into ALog (no log is collected here).
package com.ss.android.common.util;

public final class a {
    private static final a INSTANCE = new a();

    public static a aWn() {
        return INSTANCE;
    }

    public void gC(boolean enabled) {
    }
}
