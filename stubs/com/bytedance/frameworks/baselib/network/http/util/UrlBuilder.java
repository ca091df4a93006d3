/*
 * Stand-in for the baselib URL builder (TTNet is not served): setUrl, addParam(name, value) adds a query
 * parameter, build() gives the URL.
 */
package com.bytedance.frameworks.baselib.network.http.util;

import okhttp3.HttpUrl;

public final class UrlBuilder {
    private String url;
    private final java.util.List<String[]> params = new java.util.ArrayList<>();

    public UrlBuilder() {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addParam(String name, String value) {
        params.add(new String[]{name, value});
    }

    public String build() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }
        HttpUrl.Builder b = parsed.newBuilder();
        for (String[] p : params) {
            b.addQueryParameter(p[0], p[1]);
        }
        return b.build().toString();
    }

    @Override
    public String toString() {
        return build();
    }
}
