/*
 * Stand-in for TTNet's retrofit factory (TTNet is not served): c(baseUrl, INetworkApi.class) gives
 * the generic GET/POST API on that base URL, sent through the TTNet transport (the registered
 * interceptors, then OkHttp to the host the host setting names). Any other service interface gets a
 * proxy whose methods return a call (Call) on the base URL: a Map of parts (TypedOutput) is sent as one
 * multipart POST, a Map of strings as a form POST, no argument as a GET; a method that carries the
 * retrofit annotations (HTTP/POST with Path, Url, QueryMap, HeaderList, Body, PartMap) is sent as they say. The reply is
 * parsed by Gson into the call's type argument, or kept as bytes (TypedByteArray) when that is TypedInput;
 * a(...).F(service) gives the same proxies. addInterceptor and d register interceptors.
 */
package com.bytedance.ttnet.utils;

import com.bytedance.frameworks.baselib.network.http.CommonParams;
import com.bytedance.retrofit2.b.Header;
import com.bytedance.retrofit2.b.Request;
import com.bytedance.retrofit2.Call;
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
        if (service == null || !service.isInterface()) {
            return null;
        }
        return (S) java.lang.reflect.Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(new ServiceCall(baseUrl), args);
                    }
                    return new ServiceCall(baseUrl).call(method, args);
                });
    }

    /** TTNet's retrofit builder: the converter factory is not used, replies are read as above. */
    public static Service a(String baseUrl, List<?> interceptors, com.bytedance.retrofit2.Converter.Factory converter) {
        return new Service(baseUrl);
    }

    public static final class Service {
        private final String baseUrl;

        Service(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public <S> S F(Class<S> service) {
            return c(baseUrl, service);
        }
    }

    /** One call of a service interface method: the request made from its arguments and its reply type. */
    private static final class ServiceCall {
        private final String baseUrl;

        ServiceCall(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @SuppressWarnings("unchecked")
        Call<Object> call(java.lang.reflect.Method method, Object[] args) {
            java.lang.reflect.Type ret = method.getGenericReturnType();
            java.lang.reflect.Type bodyType = ret instanceof java.lang.reflect.ParameterizedType
                    ? ((java.lang.reflect.ParameterizedType) ret).getActualTypeArguments()[0] : String.class;
            Request annotated = annotated(method, args);
            Request request = annotated != null ? annotated : request(args);
            return new Call<>(() -> {
                com.bytedance.retrofit2.Response<String> reply = com.bytedance.rpc.transport.ttnet.TTNetTransport.execute(request);
                Object body = reply.body();
                if (body != null && bodyType == com.bytedance.retrofit2.e.TypedInput.class) {
                    body = new com.bytedance.retrofit2.e.TypedByteArray(reply.header("Content-Type"),
                            ((String) body).getBytes(StandardCharsets.UTF_8));
                } else if (body != null && bodyType != String.class) {
                    body = new com.google.gson.Gson().fromJson((String) body, bodyType);
                }
                return new com.bytedance.retrofit2.Response<>(reply.statusLine(), reply.headers(), body);
            });
        }

        /** The request the retrofit annotations describe, or null when the method carries none. */
        @SuppressWarnings("unchecked")
        private Request annotated(java.lang.reflect.Method method, Object[] args) {
            com.bytedance.retrofit2.c.HTTP http = method.getAnnotation(com.bytedance.retrofit2.c.HTTP.class);
            if (http == null && !method.isAnnotationPresent(com.bytedance.retrofit2.c.POST.class)) {
                return null;
            }
            String verb = http != null ? http.method() : "POST";
            String url = baseUrl;
            Map<String, String> query = null;
            List<Header> headers = new ArrayList<>();
            com.bytedance.retrofit2.e.TypedOutput body = null;
            Map<String, Object> parts = null;
            java.lang.annotation.Annotation[][] params = method.getParameterAnnotations();
            for (int i = 0; i < params.length; i++) {
                for (java.lang.annotation.Annotation a : params[i]) {
                    Object v = args[i];
                    if (a instanceof com.bytedance.retrofit2.c.Path) {
                        verb = verb.replace("{" + ((com.bytedance.retrofit2.c.Path) a).value() + "}", String.valueOf(v));
                    } else if (a instanceof com.bytedance.retrofit2.c.Url) {
                        String u = String.valueOf(v);
                        url = u.contains("://") ? u : join(baseUrl, u, null);
                    } else if (a instanceof com.bytedance.retrofit2.c.QueryMap) {
                        query = (Map<String, String>) v;
                    } else if (a instanceof com.bytedance.retrofit2.c.HeaderList && v != null) {
                        headers.addAll((List<Header>) v);
                    } else if (a instanceof com.bytedance.retrofit2.c.Body) {
                        body = (com.bytedance.retrofit2.e.TypedOutput) v;
                    } else if (a instanceof com.bytedance.retrofit2.c.PartMap) {
                        parts = (Map<String, Object>) v;
                    }
                }
            }
            url = join(url, null, query);
            if (parts != null) {
                return new ServiceCall(url).request(new Object[]{parts}).newBuilder().headers(headers).build();
            }
            String mime = body == null ? null : body.mimeType();
            for (Header h : headers) {
                if ("Content-Type".equalsIgnoreCase(h.getName())) {
                    mime = h.getValue();
                }
            }
            return new Request(verb.toUpperCase(), url, headers, body == null ? null : body.getBytes(), mime, false);
        }

        @SuppressWarnings("unchecked")
        private Request request(Object[] args) {
            Map<String, Object> map = null;
            if (args != null) {
                for (Object a : args) {
                    if (a instanceof Map) {
                        map = (Map<String, Object>) a;
                    }
                }
            }
            if (map == null) {
                return new Request("GET", CommonParams.appendCommonParams(baseUrl, true, "GET"), new ArrayList<Header>(), null, null, true);
            }
            boolean parts = false;
            for (Object v : map.values()) {
                parts |= v instanceof com.bytedance.retrofit2.e.TypedOutput;
            }
            if (!parts) {
                Map<String, String> fields = new java.util.LinkedHashMap<>();
                for (Map.Entry<String, Object> f : map.entrySet()) {
                    fields.put(f.getKey(), f.getValue() == null ? null : String.valueOf(f.getValue()));
                }
                return new Request("POST", baseUrl, new ArrayList<Header>(), form(fields).getBytes(StandardCharsets.UTF_8),
                        "application/x-www-form-urlencoded", false);
            }
            String boundary = "ttnet-" + Long.toHexString(System.nanoTime());
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (Map.Entry<String, Object> f : map.entrySet()) {
                com.bytedance.retrofit2.e.TypedOutput part = (com.bytedance.retrofit2.e.TypedOutput) f.getValue();
                String file = part instanceof com.bytedance.retrofit2.e.TypedByteArray && ((com.bytedance.retrofit2.e.TypedByteArray) part).fileName() != null
                        ? "; filename=\"" + ((com.bytedance.retrofit2.e.TypedByteArray) part).fileName() + "\"" : "";
                String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f.getKey()
                        + "\"" + file + "\r\nContent-Type: " + part.mimeType() + "\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.UTF_8), 0, head.getBytes(StandardCharsets.UTF_8).length);
                byte[] bytes = part.getBytes();
                out.write(bytes, 0, bytes.length);
                out.write('\r');
                out.write('\n');
            }
            byte[] end = ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
            out.write(end, 0, end.length);
            return new Request("POST", baseUrl, new ArrayList<Header>(), out.toByteArray(),
                    "multipart/form-data; boundary=" + boundary, false);
        }
    }

    public static void addInterceptor(Interceptor interceptor) {
        if (interceptor instanceof com.bytedance.retrofit2.d.Interceptor) {
            com.bytedance.rpc.transport.ttnet.TTNetTransport.addInterceptor((com.bytedance.retrofit2.d.Interceptor) interceptor);
        }
    }

    public static void d(Object interceptor) {
        if (interceptor instanceof com.bytedance.retrofit2.d.Interceptor) {
            com.bytedance.rpc.transport.ttnet.TTNetTransport.addInterceptor((com.bytedance.retrofit2.d.Interceptor) interceptor);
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
        public Call<String> doGet(boolean addCommonParams, int maxLength, String path, Map<String, String> query,
                List<Header> headers, Object extraInfo) {
            String url = CommonParams.appendCommonParams(join(baseUrl, path, query), addCommonParams, "GET");
            Request request = new Request("GET", url, headers == null ? new ArrayList<Header>() : headers, null, null, addCommonParams);
            return new Call<>(() -> com.bytedance.rpc.transport.ttnet.TTNetTransport.execute(request));
        }

        @Override
        public Call<String> doPost(int maxLength, String path, Map<String, String> query, Map<String, String> fields,
                List<Header> headers, Object extraInfo) {
            byte[] body = fields == null ? new byte[0] : form(fields).getBytes(StandardCharsets.UTF_8);
            Request request = new Request("POST", join(baseUrl, path, query), headers == null ? new ArrayList<Header>() : headers,
                    body, "application/x-www-form-urlencoded", false);
            return new Call<>(() -> com.bytedance.rpc.transport.ttnet.TTNetTransport.execute(request));
        }

        @Override
        public Call<String> postBody(int maxLength, String path, Map<String, String> query,
                com.bytedance.retrofit2.e.TypedByteArray body, List<Header> headers) {
            List<Header> all = headers == null ? new ArrayList<Header>() : new ArrayList<>(headers);
            String mime = body == null || body.mimeType() == null ? null : body.mimeType();
            for (Header h : all) {
                if ("Content-Type".equalsIgnoreCase(h.getName())) {
                    mime = h.getValue();
                }
            }
            Request request = new Request("POST", join(baseUrl, path, query), all,
                    body == null ? new byte[0] : body.getBytes(), mime == null ? "application/octet-stream" : mime, false);
            return new Call<>(() -> com.bytedance.rpc.transport.ttnet.TTNetTransport.execute(request));
        }

        @Override
        public Call<String> postMultiPart(int maxLength, String path, Map<String, String> query,
                Map<String, com.bytedance.retrofit2.e.TypedOutput> parts, List<Header> headers) {
            Request multipart = new ServiceCall(join(baseUrl, path, query)).request(new Object[]{parts});
            Request request = headers == null ? multipart : multipart.newBuilder().headers(headers).build();
            return new Call<>(() -> com.bytedance.rpc.transport.ttnet.TTNetTransport.execute(request));
        }
    }

}
