package com.bytedance.ug.cloud;

import org.json.JSONObject;

/**
 * Final sink for SDK events; EventLoggerHolder picks one implementation per process.
 */
public interface EventLogger {
    /**
     * 上报事件
     *
     * @param event  事件名称
     * @param params 事件数据
     */
    void onEvent(String event, JSONObject params);
}
