/*
 * Runs the activity's superclass onStop through callSuperOnStop. Then, when
 * EnterTransitionCrashOptimizer holds a context and the device is on API 21 or later, it makes the
 * decor view's ViewTreeObserver dispatch a pre-draw pass and swallows any Throwable from it. A
 * supported PatchProxy result skips all of this.
 */
package com.dallaren.android.pay.wxapi;

import android.app.Activity;
import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WxPayWindowHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void forcePreDraw(WXPayEntryActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 11797).isSupported) {
            return;
        }
        activity.callSuperOnStop();
        // dispatch a pre-draw pass once the crash optimizer has a context
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            Activity flowActivity = (Activity) activity;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    flowActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable t) {
                }
            }
        }
    }
}
