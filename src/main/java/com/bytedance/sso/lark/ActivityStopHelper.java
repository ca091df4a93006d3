/*
 * Runs the stop step for the SSO activity: it calls the activity's own super.onStop first, then
 * dispatches a pre-draw pass on the window's decor view when the optimizer has a context.
 */
package com.bytedance.sso.lark;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

public class ActivityStopHelper {
    public static void stopActivity(LarkSSOActivity activity) {
        activity.callSuperOnStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                // This runs only on Lollipop and later, and any failure in the dispatch is
                // swallowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Activity act = (Activity) activity;
                    act.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                }
            } catch (Throwable ignored) {

            }
        }
    }
}
