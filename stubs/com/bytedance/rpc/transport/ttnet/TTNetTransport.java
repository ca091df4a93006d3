/*
 * Stand-in for the RPC SDK's TTNet transport (TTNet is not served): keeps the retrofit interceptors
 * the app registers (addInterceptor adds, removeInterceptor removes), runs them in order on every request and sends the request
 * through OkHttp to the host the host-mapping setting names. Its OkHttp client (client(), which the app also
 * hands its downloader) sends every request there.
 */
package com.bytedance.rpc.transport.ttnet;

import com.bytedance.retrofit2.b.Header;
import com.bytedance.retrofit2.b.StatusLine;
import com.bytedance.ttnet.hostmap.HostMapping;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TTNetTransport {
    private static final List<com.bytedance.retrofit2.d.Interceptor> INTERCEPTORS = new CopyOnWriteArrayList<>();
    private static volatile OkHttpClient client;

    private TTNetTransport() {
    }

    public static void addInterceptor(com.bytedance.retrofit2.d.Interceptor interceptor) {
        if (interceptor != null && !INTERCEPTORS.contains(interceptor)) {
            INTERCEPTORS.add(interceptor);
        }
    }

    public static void removeInterceptor(com.bytedance.retrofit2.d.Interceptor interceptor) {
        INTERCEPTORS.remove(interceptor);
    }

    public static OkHttpClient client() {
        OkHttpClient c = client;
        if (c == null) {
            synchronized (TTNetTransport.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                                    .url(HostMapping.map(chain.request().url().toString())).build()))
                            .build();
                }
                c = client;
            }
        }
        return c;
    }

    /** Runs the registered interceptors, then sends the request; the body comes back as text. */
    @SuppressWarnings("unchecked")
    public static com.bytedance.retrofit2.Response<String> execute(com.bytedance.retrofit2.b.Request request) throws IOException {
        List<com.bytedance.retrofit2.d.Interceptor> snapshot = new ArrayList<>(INTERCEPTORS);
        try {
            return (com.bytedance.retrofit2.Response<String>) new Chain(snapshot, 0, request).proceed(request);
        } catch (UncheckedIo e) {
            throw e.io;
        }
    }

    static Request toOkHttp(com.bytedance.retrofit2.b.Request request) throws IOException {
        Request.Builder builder = new Request.Builder().url(HostMapping.map(request.getUrl()));
        for (Header h : request.getHeaders()) {
            if (h.getName() != null && h.getValue() != null) {
                builder.addHeader(h.getName(), h.getValue());
            }
        }
        String method = request.getMethod() == null ? "GET" : request.getMethod().toUpperCase();
        if ("GET".equals(method) || "HEAD".equals(method)) {
            builder.method(method, null);
        } else {
            String mime = request.getMimeType() == null ? "application/octet-stream" : request.getMimeType();
            byte[] bytes = request.getBody() == null ? new byte[0] : request.getBody();
            builder.method(method, RequestBody.create(MediaType.parse(mime), bytes));
        }
        return builder.build();
    }

    static List<Header> headersOf(Headers headers) {
        List<Header> list = new ArrayList<>();
        for (int i = 0; i < headers.size(); i++) {
            list.add(new Header(headers.name(i), headers.value(i)));
        }
        return list;
    }

    private static final class UncheckedIo extends RuntimeException {
        final IOException io;

        UncheckedIo(IOException io) {
            super(io);
            this.io = io;
        }
    }

    private static final class Chain implements com.bytedance.retrofit2.d.Interceptor.Chain {
        private final List<com.bytedance.retrofit2.d.Interceptor> interceptors;
        private final int index;
        private final com.bytedance.retrofit2.b.Request request;

        Chain(List<com.bytedance.retrofit2.d.Interceptor> interceptors, int index, com.bytedance.retrofit2.b.Request request) {
            this.interceptors = interceptors;
            this.index = index;
            this.request = request;
        }

        @Override
        public com.bytedance.retrofit2.b.Request request() {
            return request;
        }

        @Override
        public com.bytedance.retrofit2.Response<?> proceed(com.bytedance.retrofit2.b.Request next) {
            if (index < interceptors.size()) {
                return interceptors.get(index).intercept(new Chain(interceptors, index + 1, next));
            }
            try (Response response = client().newCall(toOkHttp(next)).execute()) {
                ResponseBody body = response.body();
                return new com.bytedance.retrofit2.Response<>(new StatusLine(next.getUrl(), response.code(), response.message()),
                        headersOf(response.headers()), body == null ? "" : body.string());
            } catch (IOException e) {
                throw new UncheckedIo(e);
            }
        }
    }
}
