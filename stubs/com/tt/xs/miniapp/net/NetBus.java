package com.tt.xs.miniapp.net;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Stand-in for the mini-app SDK (tt.xs, not served): the shared HTTP client of mini-game requests. */
public final class NetBus {
    public static volatile OkHttpClient okHttpClient;
    private static final Dispatcher DISPATCHER = new Dispatcher();

    private NetBus() {
    }

    public static Dispatcher getOKHttpDispatcher() {
        return DISPATCHER;
    }
}
