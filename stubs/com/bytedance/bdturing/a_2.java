// Stand-in for the captcha SDK (bdturing, not served): the verifier. No captcha page is shown: every check
// passes, reported to the caller's callback (and to the event logger) on the main thread.
package com.bytedance.bdturing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private BdTuringConfig config;

    public static a_2 vV() {
        return INSTANCE;
    }

    public a_2 b(BdTuringConfig config) {
        this.config = config;
        return this;
    }

    public BdTuringConfig vX() {
        return config;
    }

    public void a(Activity activity, int type, b_2 callback) {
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

    public void vW() {
    }
}
