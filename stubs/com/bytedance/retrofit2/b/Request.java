/*
 * Stand-in for TTNet retrofit's request (TTNet is not served): method, URL, headers and body, and
 * newBuilder() for a builder that copies it with other headers or URL.
 */
package com.bytedance.retrofit2.b;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Request {
    private final String method;
    private final String url;
    private final List<Header> headers;
    private final byte[] body;
    private final String mimeType;
    private final boolean addCommonParams;

    public Request(String method, String url, List<Header> headers, byte[] body, String mimeType, boolean addCommonParams) {
        this.method = method;
        this.url = url;
        this.headers = headers == null ? new ArrayList<Header>() : new ArrayList<>(headers);
        this.body = body;
        this.mimeType = mimeType;
        this.addCommonParams = addCommonParams;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /** The path of the URL, "/" when it has none. */
    public String getPath() {
        try {
            String p = URI.create(url).getRawPath();
            return p == null || p.isEmpty() ? "/" : p;
        } catch (IllegalArgumentException e) {
            return "/";
        }
    }

    public List<Header> getHeaders() {
        return Collections.unmodifiableList(headers);
    }

    /** Whether the common query parameters are added to this request's URL. */
    public boolean isAddCommonParams() {
        return addCommonParams;
    }

    /** The request's method, passed to the common-parameter hook. */
    public String commonParamsMethod() {
        return method;
    }

    public byte[] getBody() {
        return body;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String header(String name) {
        for (Header h : headers) {
            if (h.getName().equalsIgnoreCase(name)) {
                return h.getValue();
            }
        }
        return null;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private String method;
        private String url;
        private List<Header> headers;
        private byte[] body;
        private String mimeType;
        private boolean addCommonParams;

        Builder(Request from) {
            method = from.method;
            url = from.url;
            headers = new ArrayList<>(from.headers);
            body = from.body;
            mimeType = from.mimeType;
            addCommonParams = from.addCommonParams;
        }

        public Builder headers(List<Header> newHeaders) {
            headers = new ArrayList<>(newHeaders);
            return this;
        }

        public Builder url(String newUrl) {
            url = newUrl;
            return this;
        }

        public Request build() {
            return new Request(method, url, headers, body, mimeType, addCommonParams);
        }
    }
}
