package com.bytedance.ug.cloud;

import org.json.JSONObject;

/**
 * Receives each action record as an event; ActionDispatcher uses an EventForwarder.
 */
public interface EventCallback {
    /**
     * 上报事件
     *
     * @param event  事件名称
     * @param params 事件数据
     */
    void onEvent(String event, JSONObject params);
}
