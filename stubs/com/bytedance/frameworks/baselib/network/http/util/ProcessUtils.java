// Stand-in for the network library's process helper (not served): whether the current
// process is the app's main process (its name equals the package name).
package com.bytedance.frameworks.baselib.network.http.util;

import android.content.Context;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isMainProcess(Context context) {
        return com.ss.android.common.util.AppProcessUtils.isMainProcess(context);
    }
}
