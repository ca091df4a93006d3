/*
 * Calls the landscape player's callSuperOnStop first. Then it fires the decor view's pre-draw
 * listeners, but only when EnterTransitionCrashOptimizer holds a context and the API level is at
 * least Lollipop. Any Throwable thrown by the dispatch is caught and dropped.
 */
package com.dallaren.android.ef.song.mv;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandscapeVideoPreDrawHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dispatchPreDraw(LandscapeVideoPlayerActivity host){
        if (PatchProxy.proxy(new Object[]{host},null, changeQuickRedirect,true,8602).isSupported){
            return;
        }
        host.callSuperOnStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            Activity realHost = (Activity) host;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    realHost.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable throwable) {
                }
            }
        }
    }
}
