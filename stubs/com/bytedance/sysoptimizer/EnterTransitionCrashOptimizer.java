// Stand-in for the system-optimizer SDK (not served): the enter-transition crash workaround. It is switched on
// by giving it the application context; until then getContext() is null and callers skip the workaround.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class EnterTransitionCrashOptimizer {
    private static volatile Context sContext;

    private EnterTransitionCrashOptimizer() {
    }

    public static void fix(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
