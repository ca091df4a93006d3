/*
 * Calls callSuperOnStop on the entrance activity, then, on Lollipop or later and when
 * EnterTransitionCrashOptimizer has a context, forces pre-draw listeners to run on the decor view.
 */
package com.dallaren.android.ef.coursedetail;

import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LiveGameEntranceTransitionFixer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void fixEnterTransition(LiveGameEntranceActivity activity) {
        // A static call, so the receiver is null; when a patch handles it, neither step below
        // runs.
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 1605).isSupported) {
            return;
        }
        activity.callSuperOnStop();
        if (EnterTransitionCrashOptimizer.getContext() != null &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Throwables from the dispatch are caught and ignored, so this method never throws
            // from that step.
            try {
                activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable e) {
            }
        }
    }
}
