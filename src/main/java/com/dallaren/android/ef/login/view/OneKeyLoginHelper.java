/*
 * Invokes callSuperOnStop on the activity, then dispatches a pre-draw pass through the decor
 * view's ViewTreeObserver, provided EnterTransitionCrashOptimizer has a context and the SDK is
 * Lollipop (API 21) or higher.
 */
package com.dallaren.android.ef.login.view;

import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OneKeyLoginHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dispatchDecorPreDraw(OneKeyLoginActivity oneKeyLoginActivity) {
        // If PatchProxy says the call is supported, the method skips every step below.
        if (PatchProxy.proxy(new Object[]{oneKeyLoginActivity}, null, changeQuickRedirect, true, 5463).isSupported) {
            return;
        }
        oneKeyLoginActivity.callSuperOnStop();
        if (EnterTransitionCrashOptimizer.getContext() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Exceptions from the dispatch are caught and dropped, never passed on.
        try {
            oneKeyLoginActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable th) {
        }
    }
}
