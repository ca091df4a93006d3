package com.bytedance.ug.sdk.share.api.b;

import org.json.JSONObject;

/**
 * ShareParamsProvider
 */
public interface ShareParamsProvider {

    /**
     * 获取分享参数
     *
     */
    JSONObject getShareParams();

}
