// Written from its delegator and implementation (no file of the first commit holds it); Java, so both sides' nullability fits.
package com.dallaren.android.slardar;

import com.bytedance.news.common.service.manager.IService;

import org.json.JSONObject;

/** Slardar (APM) events and the upload of recent ALog files. */
public interface ISlardarMonitor extends IService {
    void monitorStatusAndEvent(String serviceName, int status, JSONObject category, JSONObject metric, JSONObject extraLog);

    void uploadRecentAlog(int hour, String scene, int uploadLimitHour);
}
