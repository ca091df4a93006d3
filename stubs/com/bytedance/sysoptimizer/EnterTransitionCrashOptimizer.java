/*
 * Stand-in for the sysoptimizer SDK's enter-transition crash workaround (not served, a device workaround). The
 * workaround is never installed here, so it has no context and the app's helpers skip its extra pre-draw.
 */
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class EnterTransitionCrashOptimizer {
    private EnterTransitionCrashOptimizer() {
    }

    public static Context getContext() {
        return null;
    }
}
