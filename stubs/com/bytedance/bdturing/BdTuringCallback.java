// Stand-in for the captcha SDK (bdturing, not served): the outcome of one check.
package com.bytedance.bdturing;

import org.json.JSONObject;

public interface BdTuringCallback {
    void onSuccess(int result, JSONObject extras);

    void onFail(int result, JSONObject extras);
}
