// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): holds the host's page url check.
package com.bytedance.sdk.bridge.js.auth;

public class c {
    public static final c bko = new c();

    private volatile f checker;

    public void a(f checker) {
        this.checker = checker;
    }

    /** Whether the url passes the host's check; with no check installed every url passes. */
    public boolean isSafe(String url) {
        f ch = checker;
        return ch == null || (url != null && ch.jY(url));
    }
}
