/*
 * Calls the activity's callSuperOnStop, then fires the decor view's pre-draw listeners when
 * EnterTransitionCrashOptimizer holds a context and the device runs API 21 (Lollipop) or later.
 */
package com.dallaren.android.ef.login.view;

import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SetPasswordHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dispatchDecorPreDraw(SetPasswordActivity setPasswordActivity) {
        // A supported PatchProxy result returns here, before callSuperOnStop runs.
        if (PatchProxy.proxy(new Object[]{setPasswordActivity}, null, changeQuickRedirect, true, 5495).isSupported) {
            return;
        }
        setPasswordActivity.callSuperOnStop();
        if (EnterTransitionCrashOptimizer.getContext() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Any Throwable from dispatchOnPreDraw is caught and ignored.
        try {
            setPasswordActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable th) {
        }
    }
}
