/*
 * Registers a broadcast receiver on the given context. If that call throws, it hands the same
 * receiver and filter to ReceiverRegisterCrashOptimizer when its fixedOpen switch is on, and
 * otherwise rethrows. A supported PatchProxy result replaces the whole body.
 */
package com.dallaren.android.pay.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WxPayReceiverHelper {
    /**
     * Read by PatchProxy at the start of registerReceiver; the body runs only when the proxy
     * reports the call unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, receiver, filter}, null, changeQuickRedirect, true, 11804);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        } else {
            try {
                return context.registerReceiver(receiver, filter);
            } catch (Exception e) {
                // fall back to the optimizer's registration when it is enabled
                if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                    return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
                } else {
                    // With the fallback off, the caller sees the original exception unchanged.
                    throw e;
                }
            }
        }
    }
}
