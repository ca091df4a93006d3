// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): decides whether a page may call a method of the given access.
package com.bytedance.sdk.bridge.auth;

public interface BridgeAuthorizer<T> {
    /** Whether the page at url may call a method with this access ("public", "protected", "private"). */
    boolean isAuthorized(T url, String access);
}
