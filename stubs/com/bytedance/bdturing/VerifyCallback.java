package com.bytedance.bdturing;

import org.json.JSONObject;

/** Stand-in for the captcha SDK's (BdTuring) verify callback, as the bridge's verify handler uses it. */
public interface VerifyCallback {
    void onSuccess(int code, JSONObject data);

    void onResult(int code, JSONObject data);
}
