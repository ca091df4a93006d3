/*
 * Stand-in for the RPC SDK's request options (SDK not served): the route's HTTP method, URL and
 * headers as they are about to be sent; interceptors may add headers.
 */
package com.bytedance.rpc;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestOptions {
    public final String method;
    public String url;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public RequestOptions(String method, String url) {
        this.method = method;
        this.url = url;
    }

    @Override
    public String toString() {
        return method + " " + url + " " + headers;
    }
}
