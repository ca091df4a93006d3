/*
 * Stand-in for the RPC SDK's base-URL config (SDK not served): Vs() is the global config, m.ap(service)
 * one per service; jd sets the base URL the route paths are appended to.
 */
package com.bytedance.rpc.b;

public final class a {
    private static final a GLOBAL = new a();

    public a() {
    }
    private volatile String baseUrl;
    private volatile boolean strict;

    public static a Vs() {
        return GLOBAL;
    }

    public a jd(String url) {
        this.baseUrl = url;
        return this;
    }

    public a ca(boolean strictMode) {
        this.strict = strictMode;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
