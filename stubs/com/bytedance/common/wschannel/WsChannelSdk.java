// Stand-in for the WsChannel (Frontier) SDK (not served): the context the SDK was started with, and
// init, which starts it (the app's WsChannelInitTask).
package com.bytedance.common.wschannel;

import android.content.Context;

public final class WsChannelSdk {
    private static volatile Context context;

    private WsChannelSdk() {
    }

    /** Starts the SDK for the app; the delay (ms) is how long a channel whose socket failed waits before it reconnects. */
    public static void init(Context ctx, long retryDelayMillis) {
        setContext(ctx);
        WsChannelManager.setRetryDelay(retryDelayMillis);
    }

    static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
