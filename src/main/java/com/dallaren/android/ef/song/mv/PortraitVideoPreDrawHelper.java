/*
 * Runs the portrait player's callSuperOnStop first. Then, if EnterTransitionCrashOptimizer reports
 * a context and the device is on Lollipop or newer, it dispatches pre-draw on the window's decor
 * view. Any Throwable from that call is swallowed.
 */
package com.dallaren.android.ef.song.mv;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PortraitVideoPreDrawHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dispatchPreDraw(PortraitVideoPlayerActivity host){
        if(PatchProxy.proxy(new Object[]{host},null,changeQuickRedirect,true,8610).isSupported){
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
