/*
 * Runs the launcher activity's stop step, then makes its window's view tree call its pre-draw
 * listeners at once, but only when the optimizer holds a context and the platform is new enough.
 */
package com.dallaren.android.ef;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterTransitionHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * superOnStop always runs first. The extra pre-draw dispatch runs only with an optimizer
     * context on API 21 or higher.
     */
    public static void dispatchPreDraw(LauncherActivity launcherActivity) {
        // When the patch proxy reports call 305 as supported, the patched path replaces this whole
        // method.
        if (PatchProxy.proxy(new Object[]{launcherActivity}, null, changeQuickRedirect, true, 305).isSupported) {
            return;
        }
        launcherActivity.superOnStop();
        if (EnterTransitionCrashOptimizer.getContext() == null) return;
        Activity activity = (Activity) launcherActivity;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        // Any throwable from the dispatch is dropped, so stop handling finishes either way.
        try {
            activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            return;
        }
        catch (Throwable throwable) {
            return;
        }
    }
}
