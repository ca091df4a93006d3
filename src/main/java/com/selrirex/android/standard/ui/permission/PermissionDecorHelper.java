/*
 * Runs the activity's base stop step, then dispatches a pre-draw pass on the window's decor view,
 * but only when the crash optimizer holds a context and the device runs Lollipop or later.
 */
package com.selrirex.android.standard.ui.permission;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

public class PermissionDecorHelper {
    public static void dispatchPreDraw(PermissionActivity activity) {
        activity.onStopBase();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            Activity act = (Activity) activity;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Forces a pre-draw pass on the decor view; failures are ignored
                try {
                    act.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable th) {
                }
            }
        }
    }
}
