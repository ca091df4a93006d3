// Stand-in for the APM page-load trace agent (not served): activities mark the begin and end of
// their lifecycle methods; the time of each finished method is kept per activity and method.
package com.bytedance.apm.agent.v2.instrumentation;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class ActivityAgent {
    private static final Map<String, Long> BEGINS = new HashMap<>();
    private static final Map<String, Long> COSTS = new HashMap<>();

    public static synchronized void onTrace(String activity, String method, boolean begin) {
        String key = activity + "#" + method;
        if (begin) {
            BEGINS.put(key, SystemClock.uptimeMillis());
        } else {
            Long start = BEGINS.remove(key);
            if (start != null) {
                COSTS.put(key, SystemClock.uptimeMillis() - start);
            }
        }
    }

    public static synchronized Long getCost(String activity, String method) {
        return COSTS.get(activity + "#" + method);
    }
}
