// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): holds the host's page url check.
package com.bytedance.sdk.bridge.js.auth;

public class SafeUrlCheckerHolder {
    public static final SafeUrlCheckerHolder INSTANCE = new SafeUrlCheckerHolder();

    private volatile SafeUrlChecker checker;

    public void setChecker(SafeUrlChecker checker) {
        this.checker = checker;
    }

    /** Whether the url passes the host's check; with no check installed every url passes. */
    public boolean isSafe(String url) {
        SafeUrlChecker ch = checker;
        return ch == null || (url != null && ch.isSafeUrl(url));
    }
}
