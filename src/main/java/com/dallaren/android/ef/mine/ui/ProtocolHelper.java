/*
 * Calls callSuperStop on the activity, then runs its decor view's pre-draw listeners when
 * EnterTransitionCrashOptimizer has a context and the SDK is at least Lollipop (API 21).
 */
package com.dallaren.android.ef.mine.ui;

import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProtocolHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dispatchDecorPreDraw(ProtocalsActivity protocalsActivity) {
        // A supported PatchProxy result ends the method here, so callSuperStop is skipped.
        if (PatchProxy.proxy(new Object[]{protocalsActivity}, null, changeQuickRedirect, true, 5768).isSupported) {
            return;
        }
        protocalsActivity.callSuperStop();
        if (EnterTransitionCrashOptimizer.getContext() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Failures during the dispatch are caught and never reach the caller.
        try {
            protocalsActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable th) {
        }
    }
}
