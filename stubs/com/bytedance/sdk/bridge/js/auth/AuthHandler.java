// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the handler that authorises page calls (the access rule with the host's url check).
package com.bytedance.sdk.bridge.js.auth;

public class AuthHandler {
    private final h rule = h.Zm();

    public boolean isAllowed(String url, String access) {
        return rule.allows(url, access);
    }
}
