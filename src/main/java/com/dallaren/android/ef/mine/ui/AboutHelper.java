/*
 * Runs callSuperOnStop on the activity, then triggers a decor-view pre-draw pass if
 * EnterTransitionCrashOptimizer has a context and the device is on API 21 or above.
 */
package com.dallaren.android.ef.mine.ui;

import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AboutHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dispatchDecorPreDraw(AboutActivity aboutActivity) {
        // A supported PatchProxy result skips everything below, including callSuperOnStop.
        if (PatchProxy.proxy(new Object[]{aboutActivity}, null, changeQuickRedirect, true, 5667).isSupported) {
            return;
        }
        aboutActivity.callSuperOnStop();
        if (EnterTransitionCrashOptimizer.getContext() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Any Throwable from the dispatch is caught and discarded.
        try {
            aboutActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable th) {
        }
    }
}
