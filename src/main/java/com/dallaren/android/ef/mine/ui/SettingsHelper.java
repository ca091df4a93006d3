/*
 * Calls onStopBase on the activity, then fires a pre-draw dispatch on its decor view if
 * EnterTransitionCrashOptimizer has a context and the device is on API 21 or newer.
 */
package com.dallaren.android.ef.mine.ui;

import android.os.Build;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SettingsHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void dispatchDecorPreDraw(SettingsActivity settingsActivity) {
        // When PatchProxy reports the call as supported, nothing below runs, including onStopBase.
        if (PatchProxy.proxy(new Object[]{settingsActivity}, null, changeQuickRedirect, true, 5797).isSupported) {
            return;
        }
        settingsActivity.onStopBase();
        if (EnterTransitionCrashOptimizer.getContext() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Any Throwable thrown by dispatchOnPreDraw is caught and dropped.
        try {
            settingsActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable th) {
        }
    }
}
