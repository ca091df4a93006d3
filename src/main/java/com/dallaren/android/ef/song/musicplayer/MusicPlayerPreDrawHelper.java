/*
 * Calls the host's superOnStop first. Then it forces the window decor view's pre-draw listeners to
 * run, but only when EnterTransitionCrashOptimizer has a non-null context and the device runs
 * Lollipop or later. Any Throwable from that dispatch is swallowed, so the caller never sees it.
 */
package com.dallaren.android.ef.song.musicplayer;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MusicPlayerPreDrawHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dispatchPreDraw(MusicPlayerActivity host){
        if (PatchProxy.proxy(new Object[]{host}, null, changeQuickRedirect,true,8464).isSupported){
            return;
        }
        host.superOnStop();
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
