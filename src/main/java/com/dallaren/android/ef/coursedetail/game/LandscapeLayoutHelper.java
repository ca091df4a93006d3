/*
 * Calls callSuperOnStop on the landscape mini-game activity and then, only when
 * EnterTransitionCrashOptimizer has a context and the device runs Lollipop or later, dispatches
 * one pre-draw pass on its window's decor view.
 */
package com.dallaren.android.ef.coursedetail.game;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandscapeLayoutHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void triggerPreDraw(EfMiniGameLandscapeActivity efMiniGameLandscapeActivity) {
        // If PatchProxy reports the call as supported, the whole body is skipped, including the
        // stop call.
        if (PatchProxy.proxy(new Object[]{efMiniGameLandscapeActivity}, null, changeQuickRedirect, true, 2236).isSupported) {
            return;
        }
        // The stop call comes before every check, so it runs even when the optimizer has no
        // context or the SDK is older.
        efMiniGameLandscapeActivity.callSuperOnStop();
        // With the transition crash optimizer active, force a pre-draw pass on the decor view.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            Activity activity = (Activity) efMiniGameLandscapeActivity;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }
            // Any Throwable from reaching or dispatching to the decor view is swallowed, so it
            // does not escape triggerPreDraw.
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }
}
