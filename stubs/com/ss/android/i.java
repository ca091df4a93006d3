// Stand-in for the account SDK's network types (not served): the reply the host's network adapter hands the SDK.
package com.ss.android;

import java.util.List;

public class i {
    private final String url;
    private final int status;
    private final List<h> headers;
    private final String body;

    public i(String url, int status, List<h> headers, String body) {
        this.url = url;
        this.status = status;
        this.headers = headers;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public List<h> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }
}
