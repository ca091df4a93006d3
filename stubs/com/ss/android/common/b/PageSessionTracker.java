// Stand-in for the AppLog SDK's page-session entry (MobClick-style, not served), used by
// AppLifecycleMonitor: onResume starts an activity's session, onPause ends it and logs the time shown.
package com.ss.android.common.b;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.ss.android.common.applog.AppLog;

import java.util.HashMap;
import java.util.Map;

public final class PageSessionTracker {
    private static final Map<String, Long> resumedAt = new HashMap<>();

    private PageSessionTracker() {
    }

    public static synchronized void onResume(Context context) {
        if (context != null) {
            resumedAt.put(context.getClass().getName(), SystemClock.elapsedRealtime());
        }
    }

    public static synchronized void onPause(Context context) {
        if (context == null) {
            return;
        }
        Long start = resumedAt.remove(context.getClass().getName());
        if (start != null) {
            Log.d(AppLog.TAG, "page " + context.getClass().getSimpleName() + " shown "
                    + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
