/*
 * Registers a broadcast receiver on the application context; if that throws, it either rethrows or
 * passes the same receiver and filter to the optimizer's own registration, depending on whether
 * the optimizer's fix is switched on.
 */
package com.dallaren.android.ef;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReceiverRegisterHook {
    public static ChangeQuickRedirect changeQuickRedirect;
    static Intent com_bytedance_sysoptimizer_ReceiverRegisterLancet_registerReceiver(Application context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        Object[] args = new Object[]{context, receiver, intentFilter};
        // A supported patch result for id 276 is returned as the intent, and no registration
        // happens.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(args, null, changeQuickRedirect, true, 276);
        if (patchProxyResult.isSupported) {
            return (Intent)patchProxyResult.result;
        }
        try {
            // The platform call returns the first matching sticky broadcast, or null when none
            // matches.
            return context.registerReceiver(receiver, intentFilter);
        }
        catch (Exception exception) {
            // Fall back to the crash-safe registration when the optimizer is enabled
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                // With the fix off, the original exception reaches the caller unchanged.
                throw exception;
            }
            return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, intentFilter);
        }
    }
}
