// Stand-in for the system-optimizer SDK (not served): the receiver-registration crash workaround. When switched
// on with a context, registerReceiver() retries the registration on the application context.
package com.bytedance.sysoptimizer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverRegisterCrashOptimizer {
    private static volatile Context sContext;

    private ReceiverRegisterCrashOptimizer() {
    }

    public static void fix(Context context) {
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static boolean fixedOpen() {
        return sContext != null;
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Context context = sContext;
        if (context == null) {
            return null;
        }
        try {
            return context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            return null;
        }
    }
}
