// Stand-in for the captcha SDK (bdturing, not served): the outcome of one check.
package com.bytedance.bdturing;

import org.json.JSONObject;

public interface b_2 {
    void onSuccess(int result, JSONObject extras);

    void b(int result, JSONObject extras);
}
