/*
 * Gives DanceRecorderActivity a static stop hook. If a Robust patch does not take over, it calls
 * the host's callSuperOnStop. Then, when EnterTransitionCrashOptimizer holds a context on Lollipop
 * or later, it forces a pre-draw dispatch on the window's decor view.
 */
package com.dallaren.android.ef.dancer;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecorderPreDrawHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dispatchPreDraw(DanceRecorderActivity host) {
        // A supported proxy result means patched code has already handled the call, so nothing
        // below runs.
        if (PatchProxy.proxy(new Object[]{host}, null, changeQuickRedirect, true, 3337).isSupported) {
            return;
        }
        host.callSuperOnStop();

        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Any Throwable from the dispatch is discarded, so the call still returns normally.
            try {
                ((Activity) host).getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable t) {
            }
        }
    }
}
