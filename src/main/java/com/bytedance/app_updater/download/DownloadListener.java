/*
 * Carries the update-check request as a chainable bean: each setter stores its argument and
 * returns this, and until set the method is GET, the URL null and the parameters an empty HashMap.
 */
package com.bytedance.app_updater.download;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查更新请求的配置（请求方法、地址和参数），由 {@link com.bytedance.app_updater.callback.UpdateCheckTask}
 * 交给 fetchResponse 使用。
 */
public class DownloadListener {
    private String method = "GET";
    private String url;
    private Map<String, String> params = new HashMap<>();

    public String getMethod() {
        return method;
    }

    public DownloadListener setMethod(String method) {
        this.method = method;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public DownloadListener setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Returns the held map itself, so callers can add parameters by putting into it; after
     * setParams(null) this returns null.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public DownloadListener setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }
}
