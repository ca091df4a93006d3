// Stand-in for the AppLog/Tea SDK (not served; smallest form the start calls, to be joined with
// the platform part's): device ids are empty until a device register answers, activeUser counts
// the reports.
package com.ss.android.common.applog;

import android.content.Context;

public class TeaAgent {
    private static volatile String serverDeviceId = "";
    private static volatile String installId = "";
    private static int activeUserCount;

    public static String getServerDeviceId() {
        return serverDeviceId;
    }

    public static String getInstallId() {
        return installId;
    }

    public static void setDeviceIds(String deviceId, String iid) {
        serverDeviceId = deviceId == null ? "" : deviceId;
        installId = iid == null ? "" : iid;
    }

    public static synchronized void activeUser(Context context) {
        activeUserCount++;
    }

    public static synchronized int getActiveUserCount() {
        return activeUserCount;
    }
}
