package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.WebHost;

/** Stand-in for the captcha SDK's (BdTuring) bridge handler type: one page action. */
public interface BridgeHandler {
    String handle(WebHost webHost, BridgeRequest bridgeRequest);
}
