/*
 * Forwards each event to the shared logger from EventLoggerHolder, which is created on the first
 * forwarded event and reused for all later ones.
 */
package com.bytedance.ug.cloud;

import org.json.JSONObject;

public class EventForwarder implements EventCallback {

    private final String appKey;
    private final String mSdkVersion;

    EventForwarder(String appKey, String sdkVersion) {
        this.appKey = appKey;
        mSdkVersion = sdkVersion;
    }

    @Override
    public void onEvent(String event, JSONObject params) {
        EventLoggerHolder.getLogger().onEvent(event, params);
    }
}
