// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the host's check of a page url (the safe-url list).
package com.bytedance.sdk.bridge.js.auth;

public interface SafeUrlChecker {
    boolean isSafe(Object url);

    boolean isSafeUrl(String url);
}
