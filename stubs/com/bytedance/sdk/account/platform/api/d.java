// Stand-in for the one-key (carrier) sign-in SDK (com.bytedance.sdk.account.platform, not served): the one-key sign-in API. Without a carrier SDK and SIM here, asking the phone info or signing in
// answers the SDK's "no carrier" error, and the app falls back to SMS sign-in.
package com.bytedance.sdk.account.platform.api;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.account.platform.a.b;
import com.bytedance.sdk.account.platform.a.e;

public class d {
    public static final String NO_CARRIER = "-1001";
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public void a(com.bytedance.sdk.account.platform.a.a callback) {
        cancelled = false;
        main.post(() -> {
            if (!cancelled) {
                callback.c(new b(NO_CARRIER, "当前网络环境不支持一键登录"));
            }
        });
    }

    public void b(com.bytedance.sdk.account.platform.i callback) {
        cancelled = false;
        main.post(() -> {
            if (!cancelled && !callback.isCancelled()) {
                callback.a(new e("get_token", NO_CARRIER, "当前网络环境不支持一键登录"));
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
