/*
 * Event logger that passes each event name and its parameters straight to
 * AppLogReporter.reportEvent.
 */
package com.bytedance.ug.cloud;

import com.ss.android.common.track.AppLogReporter;

import org.json.JSONObject;

/**
 * 使用 applog 上报
 */
public class AppLogEventLogger implements EventLogger {

    AppLogEventLogger() {
    }

    @Override
    public void onEvent(String event, JSONObject params) {
        AppLogReporter.reportEvent(event, params);
    }
}
