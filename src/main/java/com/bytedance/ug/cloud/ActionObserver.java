/*
 * Entry point for reporting an action's outcome, with the extra data given either as a Bundle or
 * as JSON.
 */
package com.bytedance.ug.cloud;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * 用来添加回调，上报事件
 */
public interface ActionObserver {
    void notifyBundle(String action, int code, String message, Bundle bundle);

    void notifyJson(String action, int code, String message, JSONObject json);
}
