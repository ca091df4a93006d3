/* Stand-in for the effect platform SDK (not served): receives tracking events. */
package com.ss.android.ugc.effectmanager.common.listener;

import org.json.JSONObject;

public interface EventTracker {
    void onEvent(String event, JSONObject params);
}
