// Stand-in for the WsChannel (Frontier) SDK (not served): the context the SDK was started with.
package com.bytedance.common.wschannel;

import android.content.Context;

public final class WsChannelSdk {
    private static volatile Context context;

    private WsChannelSdk() {
    }

    static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
