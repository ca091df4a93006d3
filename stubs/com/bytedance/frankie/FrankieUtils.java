// Stand-in for the Frankie hot-fix SDK (not served): its device-id helper, which answers AppLog's server device id.
package com.bytedance.frankie;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

public final class FrankieUtils {
    private FrankieUtils() {
    }

    public static String getDeviceId(Context context) {
        return AppLog.getServerDeviceId();
    }
}
