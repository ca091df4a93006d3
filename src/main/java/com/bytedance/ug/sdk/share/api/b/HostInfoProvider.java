/*
 * Supplies host app details: setup receives a context and an app id, and the getters return the
 * app id, the device id and the common extra parameters as JSON.
 */
package com.bytedance.ug.sdk.share.api.b;

import android.content.Context;

import org.json.JSONObject;

/**
 * Host 信息提供者
 */
public interface HostInfoProvider {

    void setup(Context context, String appId);

    /**
     * 获取Appid
     *
     */
    String getAppId();


    /**
     * 获取通用参数
     *
     */
    JSONObject getExtraInfo();


    /**
     * deviceId获取
     *
     */
    String getDeviceId();
}
