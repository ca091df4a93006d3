/* Stand-in for TTNet retrofit's status line (TTNet is not served): URL, status code and reason. */
package com.bytedance.retrofit2.b;

public final class StatusLine {
    private final String url;
    private final int status;
    private final String reason;

    public StatusLine(String url, int status, String reason) {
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
