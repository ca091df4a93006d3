package com.bytedance.bdturing;

import com.bytedance.bdturing.bridge.BridgeRequest;
import com.bytedance.bdturing.verify.view.AbsBridgeView;

/**
 * Stand-in for the captcha SDK's (BdTuring) verify controller: the verify view on screen, to which
 * calls for the page are sent.
 */
public class VerifyController {
    private volatile AbsBridgeView currentView;

    public AbsBridgeView getCurrentView() {
        return currentView;
    }

    public void sendToView(BridgeRequest request) {
        AbsBridgeView view = currentView;
        if (view != null) {
            view.send(request);
        }
    }
}
