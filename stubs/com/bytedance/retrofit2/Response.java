/*
 * Stand-in for TTNet retrofit's response (TTNet is not served): the status line (statusLine), the headers
 * (headers) and the body (body).
 */
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.b.Header;
import com.bytedance.retrofit2.b.StatusLine;

import java.util.Collections;
import java.util.List;

public final class Response<T> {
    private final StatusLine status;
    private final List<Header> headers;
    private final T body;

    public Response(StatusLine status, List<Header> headers, T body) {
        this.status = status;
        this.headers = headers == null ? Collections.<Header>emptyList() : headers;
        this.body = body;
    }

    public int code() {
        return status.getStatus();
    }

    public boolean isSuccessful() {
        return status.getStatus() >= 200 && status.getStatus() < 300;
    }

    public StatusLine statusLine() {
        return status;
    }

    public List<Header> headers() {
        return headers;
    }

    public T body() {
        return body;
    }

    public String header(String name) {
        for (Header h : headers) {
            if (h.getName().equalsIgnoreCase(name)) {
                return h.getValue();
            }
        }
        return null;
    }
}
