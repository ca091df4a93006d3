/*
 * Event logger that drops every event without doing anything.
 */
package com.bytedance.ug.cloud;

import org.json.JSONObject;

public class NoOpEventLogger implements EventLogger {
    @Override
    public void onEvent(String event, JSONObject params) {

    }
}
