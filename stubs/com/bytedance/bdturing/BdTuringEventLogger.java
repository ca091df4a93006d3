// Stand-in for the captcha SDK (bdturing, not served): the host's event logger.
package com.bytedance.bdturing;

import org.json.JSONObject;

public interface BdTuringEventLogger {
    void onEvent(String eventName, JSONObject params);
}
