// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): builds the authorization of page calls from an access rule.
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.sdk.bridge.JsBridgeAuthorizer;

public class JsBridgeAuthorizerBuilder {
    public static JsBridgeAuthorizerBuilder create() {
        return new JsBridgeAuthorizerBuilder();
    }

    public com.bytedance.sdk.bridge.auth.BridgeAuthorizer<String> build(final BridgeAccessRule rule) {
        return (JsBridgeAuthorizer<String>) (url, access) -> rule.allows(url, access);
    }
}
