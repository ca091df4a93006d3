/*
 * Calls releasePlayback on the Flutter container activity. Then, only when
 * EnterTransitionCrashOptimizer reports a context and the API level is Lollipop or higher, it
 * dispatches a pre-draw pass through the decor view's ViewTreeObserver and ignores any Throwable
 * that raises.
 */
package com.dallaren.android.ef.flutter;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlutterDrawHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dispatchPreDraw(FlutterContainerActivity flutterContainerActivity) {
        if (PatchProxy.proxy(new Object[]{flutterContainerActivity}, null, changeQuickRedirect, true, 4067).isSupported) {
            return;
        }
        flutterContainerActivity.releasePlayback();
        if (EnterTransitionCrashOptimizer.getContext() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        try {
            ((Activity) flutterContainerActivity).getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable ignored) {
        }
    }
}
