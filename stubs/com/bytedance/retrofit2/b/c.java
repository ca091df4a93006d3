/*
 * Stand-in for TTNet retrofit's request (TTNet is not served): method, URL, headers and body, and
 * UM() for a builder that copies it with other headers (aw) or URL (jb).
 */
package com.bytedance.retrofit2.b;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c {
    private final String method;
    private final String url;
    private final List<Header> headers;
    private final byte[] body;
    private final String mimeType;
    private final boolean addCommonParams;

    public c(String method, String url, List<Header> headers, byte[] body, String mimeType, boolean addCommonParams) {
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

    public List<Header> UH() {
        return Collections.unmodifiableList(headers);
    }

    /** Whether the common query parameters are added to this request's URL. */
    public boolean UL() {
        return addCommonParams;
    }

    /** The request's method, passed to the common-parameter hook. */
    public String UI() {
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

    public a UM() {
        return new a(this);
    }

    public static final class a {
        private String method;
        private String url;
        private List<Header> headers;
        private byte[] body;
        private String mimeType;
        private boolean addCommonParams;

        a(c from) {
            method = from.method;
            url = from.url;
            headers = new ArrayList<>(from.headers);
            body = from.body;
            mimeType = from.mimeType;
            addCommonParams = from.addCommonParams;
        }

        public a aw(List<Header> newHeaders) {
            headers = new ArrayList<>(newHeaders);
            return this;
        }

        public a jb(String newUrl) {
            url = newUrl;
            return this;
        }

        public c UO() {
            return new c(method, url, headers, body, mimeType, addCommonParams);
        }
    }
}
