// Stand-in for Godzilla's crash-protection plugins (not served): registers a receiver through the
// given context and swallows the "too many receivers" failure older Huawei ROMs throw.
package com.bytedance.platform.godzilla.crash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;

public class ReceiverRegisterCompat {
    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, Context context) {
        try {
            Context base = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : context;
            return base.registerReceiver(receiver, filter);
        } catch (AssertionError | IllegalStateException e) {
            return null;
        }
    }
}
