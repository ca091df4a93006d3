// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): told of a leaked activity.
package com.bytedance.apm.perf.a;

import android.app.Activity;

public interface ActivityLeakListener {
    void onActivityLeaked(Activity activity);
}
