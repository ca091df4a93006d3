/*
 * Calls the activity's callSuperOnStop and then may force a pre-draw dispatch on its window's
 * decor view.
 */
package com.dallaren.android.ef.webview;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandscapeWebViewHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void forcePreDraw(LandscapeWebViewActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 11181).isSupported) {
            return;
        }
        activity.callSuperOnStop();
        // The dispatch runs only when EnterTransitionCrashOptimizer holds a context on Lollipop or
        // newer, and any Throwable it raises is ignored.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                ((Activity)activity).getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable e) {

            }
        }
    }
}
