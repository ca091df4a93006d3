package com.dallaren.android.slardar;

import com.bytedance.news.common.service.manager.IService;

import org.json.JSONObject;

/** Slardar (APM) events and the upload of recent ALog files. */
public interface ISlardarMonitor extends IService {
    void monitorStatusAndEvent(String serviceName, int status, JSONObject category, JSONObject metric, JSONObject extraLog);

    void uploadRecentAlog(int hour, String scene, int uploadLimitHour);
}
