// Stand-in for the one-key (carrier) sign-in SDK (com.bytedance.sdk.account.platform, not served): the callback of a one-key sign-in.
package com.bytedance.sdk.account.platform;

import android.content.Context;

public abstract class OneKeyLoginCallback {
    public final Context context;

    public OneKeyLoginCallback(Context context) {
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

    public abstract void onSuccess(com.bytedance.sdk.account.a.d.OneKeyLoginResult result);

    public abstract void onError(com.bytedance.sdk.account.platform.a.AuthError error);
}
