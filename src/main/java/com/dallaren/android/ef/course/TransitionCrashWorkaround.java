/*
 * Runs the stop step for CourseBoughtActivity. It first calls the activity's superOnStop. Then,
 * when EnterTransitionCrashOptimizer has a context and the API level is 21 or higher, it forces a
 * pre-draw pass on the window's decor view.
 */
package com.dallaren.android.ef.course;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TransitionCrashWorkaround {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void flushPreDraw(CourseBoughtActivity courseBoughtActivity) {
        if (PatchProxy.proxy(new Object[]{courseBoughtActivity}, null, changeQuickRedirect, true, 603).isSupported) {
            return;
        }
        courseBoughtActivity.superOnStop();
        // Both conditions must hold; otherwise only superOnStop runs.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                ((Activity) courseBoughtActivity).getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
                // Failures while dispatching pre-draw are ignored.
            }
        }
    }
}
