/*
 * Runs FaceTimeActivity's onStopBase. Then, only when EnterTransitionCrashOptimizer has a context
 * and the device runs Lollipop or later, it forces a pre-draw pass on the activity window's decor
 * view, swallowing any Throwable so the caller continues.
 */
package com.dallaren.android.ef.facetime;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FaceTimeDrawHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dispatchPreDraw(FaceTimeActivity faceTimeActivity) {
        if (PatchProxy.proxy(new Object[]{faceTimeActivity}, null, changeQuickRedirect, true, 3917).isSupported) {
            return;
        }
        faceTimeActivity.onStopBase();
        if (EnterTransitionCrashOptimizer.getContext() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        try {
            ((Activity) faceTimeActivity).getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable ignored) {
        }
    }
}
