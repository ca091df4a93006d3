// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the access rule: public methods are open to any page, protected ones to pages whose url passes the
// host's check, private ones to no page.
package com.bytedance.sdk.bridge.js.auth;

public class BridgeAccessRule {
    public static BridgeAccessRule create() {
        return new BridgeAccessRule();
    }

    public boolean allows(String url, String access) {
        if ("public".equals(access)) {
            return true;
        }
        if ("private".equals(access)) {
            return false;
        }
        return SafeUrlCheckerHolder.INSTANCE.isSafe(url);
    }
}
