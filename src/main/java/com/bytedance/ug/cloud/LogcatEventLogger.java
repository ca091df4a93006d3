/*
 * Last-resort event logger: it logs once when created, then writes each event's name and
 * parameters to logcat at error level instead of reporting them.
 */
package com.bytedance.ug.cloud;

import android.util.Log;

import org.json.JSONObject;

public class LogcatEventLogger implements EventLogger {

    LogcatEventLogger() {
        Log.e("UGCloud", "can't find AppLog");
    }

    @Override
    public void onEvent(String event, JSONObject params) {
        Log.e("UGCloud", "discard event：" + " name = " + event + ", param = " + params);
    }
}
