/*
 * Stand-in for the baselib URL splitter (TTNet is not served): split(url, query) returns the base URL
 * (scheme, host and port) and the path, and puts the URL's query parameters into the map.
 */
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.util.Map;

import okhttp3.HttpUrl;

public final class UrlSplitter {
    private UrlSplitter() {
    }

    public static Pair<String, String> split(String url, Map<String, String> query) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            return null;
        }
        if (query != null) {
            for (int i = 0; i < parsed.querySize(); i++) {
                String value = parsed.queryParameterValue(i);
                query.put(parsed.queryParameterName(i), value == null ? "" : value);
            }
        }
        String base = parsed.scheme() + "://" + parsed.host()
                + (parsed.port() == HttpUrl.defaultPort(parsed.scheme()) ? "" : ":" + parsed.port());
        return new Pair<>(base, parsed.encodedPath());
    }
}
