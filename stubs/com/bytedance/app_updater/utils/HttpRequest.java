/*
 * Stand-in for the updater SDK's HTTP helper (com.bytedance.app_updater.utils.HttpRequest, not in the
 * tree, not served), used by HttpCheckTask and HttpDownloadThread: a GET or POST
 * over HttpURLConnection with the parameters in the query. Every URL goes through the host setting
 * (HostMapping), so the check and the download reach the API server stand-in, never the named host.
 * The effect platform's network worker (dancer/recorder/NetworkWorker) also builds one from a URL and a
 * method, sets headers, content type and a JSON body, and reads the reply stream.
 */
package com.bytedance.app_updater.utils;

import com.bytedance.ttnet.hostmap.HostMapping;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpRequest {

    /** Thrown for any I/O failure of a request. */
    public static class HttpRequestException extends RuntimeException {
        public HttpRequestException(IOException cause) {
            super(cause);
        }
    }

    private final HttpURLConnection connection;

    public HttpRequest(CharSequence url, String method) {
        try {
            connection = (HttpURLConnection) new URL(HostMapping.map(url.toString())).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /** GET of url with params appended to its query. */
    public static HttpRequest a(String url, Map<?, ?> params, boolean encode) {
        return new HttpRequest(append(url, params, encode), "GET");
    }

    /** POST of url with params appended to its query. */
    public static HttpRequest b(String url, Map<?, ?> params, boolean encode) {
        return new HttpRequest(append(url, params, encode), "POST");
    }

    /** Plain GET. */
    public static HttpRequest g(String url) {
        return new HttpRequest(url, "GET");
    }

    static String append(String url, Map<?, ?> params, boolean encode) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        sb.append(url.indexOf('?') >= 0 ? '&' : '?');
        boolean first = true;
        for (Map.Entry<?, ?> e : params.entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(enc(String.valueOf(e.getKey()), encode)).append('=')
                    .append(enc(e.getValue() == null ? "" : String.valueOf(e.getValue()), encode));
        }
        return sb.toString();
    }

    private static String enc(String s, boolean encode) {
        if (!encode) {
            return s;
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    public HttpURLConnection getConnection() {
        return connection;
    }

    public int code() {
        try {
            return connection.getResponseCode();
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    public boolean ok() {
        return code() == HttpURLConnection.HTTP_OK;
    }

    public int contentLength() {
        code();
        return connection.getContentLength();
    }

    public String body() {
        try {
            InputStream in = code() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /** The URL with its spaces and other characters that may not stand in a URL escaped. */
    public static String encode(CharSequence url) {
        return url.toString().replace(" ", "%20");
    }

    /** Sets the request headers. */
    public HttpRequest n(Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                connection.setRequestProperty(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    /** Sets the content type of the body. */
    public HttpRequest ct(String contentType) {
        connection.setRequestProperty("Content-Type", contentType);
        return this;
    }

    /** Sends text as the request body. */
    public HttpRequest body(CharSequence text) {
        try {
            connection.setDoOutput(true);
            connection.getOutputStream().write(text.toString().getBytes(StandardCharsets.UTF_8));
            return this;
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /** The reply body as a stream (the error stream for a failed request). */
    public InputStream stream() {
        try {
            InputStream in = code() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return in != null ? in : new java.io.ByteArrayInputStream(new byte[0]);
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /** Disconnects. */
    public HttpRequest vJ() {
        connection.disconnect();
        return this;
    }
}
