/*
 * Runs a stop-then-pre-draw step for HomeActivity. triggerPreDraw first calls the activity's
 * callSuperOnStop. Then, when EnterTransitionCrashOptimizer has a context and the device runs
 * Lollipop or newer, it forces one onPreDraw dispatch on the window's decor view tree.
 */
package com.dallaren.android.ef.home.ui;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeEnterTransitionHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static void triggerPreDraw(HomeActivity homeActivity) {
        if (PatchProxy.proxy(new Object[]{homeActivity}, null, changeQuickRedirect, true, 4199).isSupported) {
            return;
        }
        // This runs before the context and SDK checks, so the stop call happens even when no
        // pre-draw is dispatched.
        homeActivity.callSuperOnStop();
        // The pre-draw pass is only dispatched once the crash optimizer has a context.
        if (EnterTransitionCrashOptimizer.getContext() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Any Throwable thrown by the dispatch is caught and dropped, so it does not reach the
        // caller.
        try {
            ((Activity) homeActivity).getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable th) {
        }
    }
}
