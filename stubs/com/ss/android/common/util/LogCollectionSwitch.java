// Stand-in for the AppLog SDK's utilities (not served): the switch for collecting the app's log into ALog (no log is collected here).
package com.ss.android.common.util;

public final class LogCollectionSwitch {
    private static final LogCollectionSwitch INSTANCE = new LogCollectionSwitch();

    public static LogCollectionSwitch getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
    }
}
