package com.dallaren.android;

import com.bytedance.news.common.service.manager.IService;

import org.json.JSONObject;

/** Sends an AppLog event with its parameters. */
public interface IAppLogUtil extends IService {
    void onEvent(String event, JSONObject params);
}
