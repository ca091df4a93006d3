// Stand-in for the one-key (carrier) sign-in SDK (com.bytedance.sdk.account.platform, not served): the callback of a one-key sign-in.
package com.bytedance.sdk.account.platform;

import android.content.Context;

public abstract class i {
    public final Context context;

    public i(Context context) {
        this.context = context;
    }

    private volatile boolean cancelled;

    /** The caller no longer wants the answer: a cancelled callback is not called. */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public abstract void b(com.bytedance.sdk.account.a.d.b result);

    public abstract void a(com.bytedance.sdk.account.platform.a.b error);
}
