/*
 * Stand-in for the sysoptimizer SDK's receiver-registration workaround (not served, a device workaround). The
 * workaround is never installed here: it reports closed, so a failed registration is rethrown as without it.
 */
package com.bytedance.sysoptimizer;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverRegisterCrashOptimizer {
    private ReceiverRegisterCrashOptimizer() {
    }

    public static boolean fixedOpen() {
        return false;
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return null;
    }
}
