// Stand-in for the captcha SDK (bdturing, not served): the verifier. No captcha page is shown: every check
// passes, reported to the caller's callback (and to the event logger) on the main thread.
package com.bytedance.bdturing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class BdTuring {
    private static final BdTuring INSTANCE = new BdTuring();
    private BdTuringConfig config;

    public static BdTuring getInstance() {
        return INSTANCE;
    }

    public BdTuring init(BdTuringConfig config) {
        this.config = config;
        return this;
    }

    public BdTuringConfig getConfig() {
        return config;
    }

    public void showVerify(Activity activity, int type, BdTuringCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject result = new JSONObject();
            try {
                result.put("type", type);
            } catch (JSONException ignored) {
            }
            if (config != null && config.getEventLogger() != null) {
                config.getEventLogger().onEvent("turing_verify_result", result);
            }
            if (callback != null) {
                callback.onSuccess(0, result);
            }
        });
    }

    public void dismissVerify() {
    }
}
