// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the authorization the JS bridge checks each call against.
package com.bytedance.sdk.bridge;

public interface JsBridgeAuthorizer<T> extends com.bytedance.sdk.bridge.auth.BridgeAuthorizer<T> {
}
