// Stand-in for the Slardar/APM SDK's agent service (not served): the common monitor log the Cronet adapter hands on.
package com.bytedance.services.apm.api;

import com.bytedance.news.common.service.manager.IService;

import org.json.JSONObject;

public interface IApmAgent extends IService {
    void monitorCommonLog(String logType, JSONObject json);
}
