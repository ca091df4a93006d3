/*
 * Registers a broadcast receiver through Context.registerReceiver and returns whatever that call
 * returns. A Robust redirect may answer first. If registration throws, the receiver and filter go
 * to ReceiverRegisterCrashOptimizer when its fixedOpen() check passes; otherwise the exception is
 * rethrown.
 */
package com.dallaren.android.ef.song.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReceiverRegisterPatch {
    public static ChangeQuickRedirect changeQuickRedirect;

    static Intent com_bytedance_sysoptimizer_ReceiverRegisterLancet_registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Static call (null target, flag true) with index 9204. When isSupported comes back, the
        // redirect's result is returned and registration is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, broadcastReceiver, intentFilter}, null, changeQuickRedirect, true, 9204);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        try {
            return context.registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            // Fall back to the optimizer's registration only when its crash fix is enabled
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(broadcastReceiver, intentFilter);
            }
            throw e;
        }
    }
}
