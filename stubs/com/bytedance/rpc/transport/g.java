/* Stand-in for the RPC SDK's transport call (SDK not served): what was sent. */
package com.bytedance.rpc.transport;

public final class g {
    private final String method;
    private final String url;
    private final String body;

    public g(String method, String url, String body) {
        this.method = method;
        this.url = url;
        this.body = body;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }
}
