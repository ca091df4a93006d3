/*
 * Wraps Context.registerReceiver so that a failing registration can fall back to
 * ReceiverRegisterCrashOptimizer instead of always propagating the exception.
 */
package com.dallaren.android.ef.ui.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReceiverRegisterHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns whatever registerReceiver returns. When PatchProxy reports the call as handled, its
     * result is returned instead and nothing is registered here.
     */
    static Intent com_bytedance_sysoptimizer_ReceiverRegisterLancet_registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, receiver, filter}, null, changeQuickRedirect, true, 10364);
        if (patchProxyResult.isSupported) {
            return (Intent) patchProxyResult.result;
        }
        try {
            return context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            // The fallback is used only when fixedOpen() is true; otherwise the original exception
            // is rethrown unchanged.
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
            }
            throw e;
        }
    }
}
