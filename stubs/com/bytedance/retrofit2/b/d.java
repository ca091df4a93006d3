/* Stand-in for TTNet retrofit's status line (TTNet is not served): URL, status code and reason. */
package com.bytedance.retrofit2.b;

public final class d {
    private final String url;
    private final int status;
    private final String reason;

    public d(String url, int status, String reason) {
        this.url = url;
        this.status = status;
        this.reason = reason;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
