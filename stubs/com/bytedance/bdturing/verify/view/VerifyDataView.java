package com.bytedance.bdturing.verify.view;

import com.bytedance.bdturing.bridge.JsBridge;

import org.json.JSONObject;

/**
 * Stand-in for the captcha SDK's (BdTuring) verify view that carries verify data (the challenge the
 * server issued), which its page asks for once ready.
 */
public class VerifyDataView extends AbsBridgeView {
    private final JSONObject verifyData;

    public VerifyDataView(JsBridge jsBridge, JSONObject verifyData) {
        super(jsBridge);
        this.verifyData = verifyData;
    }

    public JSONObject getVerifyData() {
        return verifyData;
    }
}
