package com.bytedance.ug.sdk.share.api.b;

import android.content.Context;

import com.bytedance.ug.sdk.share.api.entity.ShareResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 分享点位数据收集
 */
public interface ShareTracker {

    void share(Context context, String identity, JSONObject content, List<String> channels, List<String> eventParams);

    /**
     * 点位通知事件
     *
     * @param type     通知类型
     * @param response 通知结果
     */
    void notifyResult(String type, ShareResponse response);

    /**
     * 上报事件
     *
     * @param event  事件名称
     * @param params 事件信息
     */
    void reportEvent(String event, JSONObject params);

    /**
     * 上报错误信息
     *
     * @param errorCode 错误码
     * @param errTips   错误信息
     * @param error     原始错误信息
     */
    void reportError(int errorCode, String errTips, String error);
}
