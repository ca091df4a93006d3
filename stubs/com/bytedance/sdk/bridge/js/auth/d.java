// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): builds the authorization of page calls from an access rule.
package com.bytedance.sdk.bridge.js.auth;

import com.bytedance.sdk.bridge.j;

public class d {
    public static d Zk() {
        return new d();
    }

    public com.bytedance.sdk.bridge.auth.b<String> a(final h rule) {
        return (j<String>) (url, access) -> rule.allows(url, access);
    }
}
