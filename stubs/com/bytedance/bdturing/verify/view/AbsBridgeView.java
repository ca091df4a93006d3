package com.bytedance.bdturing.verify.view;

import com.bytedance.bdturing.bridge.BridgeRequest;
import com.bytedance.bdturing.bridge.JsBridge;

/**
 * Stand-in for the captcha SDK's (BdTuring) verify view base: a captcha page with its JS bridge;
 * calls for the page go out through that bridge.
 */
public abstract class AbsBridgeView {
    private final JsBridge jsBridge;

    protected AbsBridgeView(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    public void send(BridgeRequest request) {
        jsBridge.send(request.toJson());
    }
}
