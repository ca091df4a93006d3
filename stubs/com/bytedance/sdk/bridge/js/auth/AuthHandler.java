// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the page-call authorising handler the host holds (the bridge checks calls through its access rule, BridgeAccessRule).
package com.bytedance.sdk.bridge.js.auth;

public class AuthHandler {
}
