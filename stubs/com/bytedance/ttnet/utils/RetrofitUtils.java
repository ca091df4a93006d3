/*
 * Stand-in for TTNet's retrofit factory (TTNet is not served): c(baseUrl, INetworkApi.class) gives
 * the generic GET/POST API on that base URL, sent through the TTNet transport (the registered
 * interceptors, then OkHttp to the host the host setting names). addInterceptor and d register
 * interceptors.
 */
package com.bytedance.ttnet.utils;

import com.bytedance.frameworks.baselib.network.http.e;
import com.bytedance.retrofit2.b.b;
import com.bytedance.retrofit2.b.c;
import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.intercept.Interceptor;

import com.bytedance.ttnet.INetworkApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RetrofitUtils {
    private RetrofitUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <S> S c(String baseUrl, Class<S> service) {
        if (service == INetworkApi.class) {
            return (S) new NetworkApi(baseUrl);
        }
        return null;
    }

    public static void addInterceptor(Interceptor interceptor) {
        if (interceptor instanceof com.bytedance.retrofit2.d.a) {
            com.bytedance.rpc.transport.ttnet.a.b((com.bytedance.retrofit2.d.a) interceptor);
        }
    }

    public static void d(Object interceptor) {
        if (interceptor instanceof com.bytedance.retrofit2.d.a) {
            com.bytedance.rpc.transport.ttnet.a.b((com.bytedance.retrofit2.d.a) interceptor);
        }
    }

    static String join(String baseUrl, String path, Map<String, String> query) {
        StringBuilder url = new StringBuilder(baseUrl == null ? "" : baseUrl);
        if (url.length() > 0 && url.charAt(url.length() - 1) == '/' && path != null && path.startsWith("/")) {
            url.setLength(url.length() - 1);
        }
        if (path != null) {
            url.append(path.startsWith("/") || url.length() == 0 ? "" : "/").append(path);
        }
        if (query != null && !query.isEmpty()) {
            url.append(url.indexOf("?") >= 0 ? '&' : '?').append(form(query));
        }
        return url.toString();
    }

    static String form(Map<String, String> fields) {
        StringBuilder s = new StringBuilder();
        try {
            for (Map.Entry<String, String> f : fields.entrySet()) {
                if (f.getKey() == null) {
                    continue;
                }
                if (s.length() > 0) {
                    s.append('&');
                }
                s.append(URLEncoder.encode(f.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(f.getValue() == null ? "" : f.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException impossible) {
            throw new IllegalStateException(impossible);
        }
        return s.toString();
    }

    private static final class NetworkApi implements INetworkApi {
        private final String baseUrl;

        NetworkApi(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        public b_2<String> doGet(boolean addCommonParams, int maxLength, String path, Map<String, String> query,
                List<b> headers, Object extraInfo) {
            String url = e.a(join(baseUrl, path, query), addCommonParams, "GET");
            c request = new c("GET", url, headers == null ? new ArrayList<b>() : headers, null, null, addCommonParams);
            return new b_2<>(() -> com.bytedance.rpc.transport.ttnet.a.execute(request));
        }

        @Override
        public b_2<String> doPost(int maxLength, String path, Map<String, String> query, Map<String, String> fields,
                List<b> headers, Object extraInfo) {
            byte[] body = fields == null ? new byte[0] : form(fields).getBytes(StandardCharsets.UTF_8);
            c request = new c("POST", join(baseUrl, path, query), headers == null ? new ArrayList<b>() : headers,
                    body, "application/x-www-form-urlencoded", false);
            return new b_2<>(() -> com.bytedance.rpc.transport.ttnet.a.execute(request));
        }

        @Override
        public b_2<String> postBody(int maxLength, String path, Map<String, String> query,
                com.bytedance.retrofit2.e.e body, List<b> headers) {
            List<b> all = headers == null ? new ArrayList<b>() : new ArrayList<>(headers);
            String mime = body == null || body.mimeType() == null ? null : body.mimeType();
            for (b h : all) {
                if ("Content-Type".equalsIgnoreCase(h.getName())) {
                    mime = h.getValue();
                }
            }
            c request = new c("POST", join(baseUrl, path, query), all,
                    body == null ? new byte[0] : body.getBytes(), mime == null ? "application/octet-stream" : mime, false);
            return new b_2<>(() -> com.bytedance.rpc.transport.ttnet.a.execute(request));
        }
    }

}
