/*
 * Stand-in for the RPC SDK's entry point (SDK not served). create(service) builds a proxy from the service
 * interface's annotations: each call sends its request object as JSON (Gson) with the method the
 * route annotation names to the service's base URL plus the route path, through the TTNet transport
 * (its interceptors, then OkHttp), and parses the reply into the method's response type. Calls
 * returning an Observable run when subscribed. The call interceptors (addInterceptor) are asked before and
 * after each call and told of failures; the reply listeners (addReplyListener) see every reply.
 */
package com.bytedance.rpc;

import android.app.Application;
import android.util.Log;

import com.bytedance.retrofit2.b.Header;
import com.bytedance.retrofit2.b.Request;
import com.bytedance.retrofit2.Response;
import com.bytedance.rpc.annotation.RpcRoute;
import com.bytedance.rpc.log.LogLevel;
import com.bytedance.rpc.serialize.JsonSerializeFactory;
import com.bytedance.rpc.transport.TransportCall;
import com.bytedance.rpc.transport.TransportReply;
import com.bytedance.rpc.transport.ReplyListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;

public final class Rpc {
    private static final String TAG = "RpcStandIn";
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    private static final Map<Object, com.bytedance.rpc.b.RpcConfig> SERVICE_CONFIGS = new ConcurrentHashMap<>();
    private static final List<com.bytedance.rpc.a.RpcInterceptor> INTERCEPTORS = new CopyOnWriteArrayList<>();
    private static final List<ReplyListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final ThreadLocal<Object> CALL_STATE = new ThreadLocal<>();
    private static volatile Gson gson = new Gson();
    private static volatile LogLevel logLevel = LogLevel.NONE;

    private Rpc() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> service) {
        Object proxy = SERVICES.get(service);
        if (proxy == null) {
            proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new Handler(service));
            Object prev = ((ConcurrentHashMap<Class<?>, Object>) SERVICES).putIfAbsent(service, proxy);
            if (prev != null) {
                proxy = prev;
            }
        }
        return (T) proxy;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level == null ? LogLevel.NONE : level;
    }

    public static ConfigBuilder configBuilder() {
        return new ConfigBuilder();
    }

    public static void init(Application app, com.bytedance.rpc.b.RpcConfig config) {
        if (config != null && config.getBaseUrl() != null) {
            com.bytedance.rpc.b.RpcConfig.global().setBaseUrl(config.getBaseUrl());
        }
    }

    public static void setSerializeFactory(JsonSerializeFactory factory) {
        if (factory != null) {
            gson = factory.getGson();
        }
    }

    public static void addInterceptor(com.bytedance.rpc.a.RpcInterceptor interceptor) {
        if (interceptor != null && !INTERCEPTORS.contains(interceptor)) {
            INTERCEPTORS.add(interceptor);
        }
    }

    public static void removeInterceptor(com.bytedance.rpc.a.RpcInterceptor interceptor) {
        INTERCEPTORS.remove(interceptor);
    }

    public static void addReplyListener(ReplyListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    /** The base-URL config of one service (its interface or its Class object). */
    public static com.bytedance.rpc.b.RpcConfig serviceConfig(Object service) {
        com.bytedance.rpc.b.RpcConfig config = SERVICE_CONFIGS.get(service);
        if (config == null) {
            config = new com.bytedance.rpc.b.RpcConfig();
            com.bytedance.rpc.b.RpcConfig prev = ((ConcurrentHashMap<Object, com.bytedance.rpc.b.RpcConfig>) SERVICE_CONFIGS)
                    .putIfAbsent(service, config);
            if (prev != null) {
                config = prev;
            }
        }
        return config;
    }

    static String baseUrlOf(Class<?> service) {
        com.bytedance.rpc.b.RpcConfig config = SERVICE_CONFIGS.get(service);
        if (config != null && config.getBaseUrl() != null) {
            return config.getBaseUrl();
        }
        return com.bytedance.rpc.b.RpcConfig.global().getBaseUrl();
    }

    /** Builder of the global config: baseUrl sets the base URL. */
    public static final class ConfigBuilder {
        private final com.bytedance.rpc.b.RpcConfig config = new com.bytedance.rpc.b.RpcConfig();

        public ConfigBuilder baseUrl(String baseUrl) {
            config.setBaseUrl(baseUrl);
            return this;
        }

        public ConfigBuilder strict(boolean strict) {
            config.setStrictMode(strict);
            return this;
        }

        public com.bytedance.rpc.b.RpcConfig build() {
            return config;
        }
    }

    private static final class Handler implements InvocationHandler {
        private final Class<?> service;

        Handler(Class<?> service) {
            this.service = service;
        }

        @Override
        public Object invoke(Object proxy, final Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "RpcProxy(" + service.getName() + ")";
                }
            }
            final Object[] callArgs = args == null ? new Object[0] : args;
            Type returnType = method.getGenericReturnType();
            if (method.getReturnType() == Observable.class) {
                final Type itemType = returnType instanceof ParameterizedType
                        ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : Object.class;
                return Observable.fromCallable(() -> call(service, method, callArgs, itemType));
            }
            return call(service, method, callArgs, returnType);
        }
    }

    static Object call(Class<?> service, Method method, Object[] args, Type responseType) {
        RpcRoute route = method.getAnnotation(RpcRoute.class);
        String tag = method.getName();
        if (route == null) {
            throw fail(service, method, new RpcException(-1, "no route on " + method), tag);
        }
        String spec = route.value().trim();
        String httpMethod = "POST";
        String path = spec;
        if (spec.startsWith("$")) {
            int space = spec.indexOf(' ');
            httpMethod = spec.substring(1, space).toUpperCase();
            path = spec.substring(space + 1).trim();
        }
        String base = baseUrlOf(service);
        if (base == null) {
            throw fail(service, method, new RpcException(-1, "no base url for " + service.getName()), tag);
        }
        String url = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base)
                + (path.startsWith("/") ? path : "/" + path);
        RequestOptions options = new RequestOptions(httpMethod, url);
        for (com.bytedance.rpc.a.RpcInterceptor interceptor : INTERCEPTORS) {
            if (!interceptor.beforeCall(service, method, args, options, tag)) {
                throw fail(service, method, new RpcException(-1, "call cancelled by " + interceptor), tag);
            }
        }
        Gson g = gson;
        String body = args.length > 0 && args[0] != null ? g.toJson(args[0]) : "{}";
        List<Header> headers = new ArrayList<>();
        headers.add(new Header("Content-Type", "application/json; charset=utf-8"));
        headers.add(new Header("Accept", "application/json"));
        for (Map.Entry<String, String> e : options.headers.entrySet()) {
            headers.add(new Header(e.getKey(), e.getValue()));
        }
        Request request = new Request(httpMethod, options.url, headers, body.getBytes(StandardCharsets.UTF_8),
                "application/json", false);
        if (logLevel == LogLevel.VERBOSE || logLevel == LogLevel.DEBUG) {
            Log.d(TAG, "--> " + httpMethod + " " + options.url + " " + body);
        }
        Response<String> response;
        try {
            response = com.bytedance.rpc.transport.ttnet.TTNetTransport.execute(request);
        } catch (IOException e) {
            throw fail(service, method, new RpcException(-1, e.getMessage(), e), tag);
        } catch (RuntimeException e) {
            throw fail(service, method, e instanceof RpcException ? (RpcException) e
                    : new RpcException(-1, String.valueOf(e.getMessage()), e), tag);
        }
        String text = response.body();
        if (logLevel == LogLevel.VERBOSE || logLevel == LogLevel.DEBUG) {
            Log.d(TAG, "<-- " + response.statusLine().getStatus() + " " + options.url + " " + text);
        }
        if (!response.isSuccessful()) {
            throw fail(service, method, new RpcException(response.statusLine().getStatus(),
                    "HTTP " + response.statusLine().getStatus() + " " + response.statusLine().getReason()), tag);
        }
        Object result;
        try {
            result = text == null || text.isEmpty() ? null : g.fromJson(text, responseType);
        } catch (JsonParseException e) {
            throw fail(service, method, new RpcException(-2, "bad reply: " + e.getMessage(), e), tag);
        }
        if (result == null) {
            throw fail(service, method, new RpcException(-2, "empty reply from " + options.url), tag);
        }
        Map<String, String> replyHeaders = new LinkedHashMap<>();
        for (Header h : response.headers()) {
            replyHeaders.put(h.getName(), h.getValue());
        }
        for (ReplyListener listener : LISTENERS) {
            listener.onReply(new TransportReply(response.statusLine().getStatus(), result, replyHeaders),
                    new TransportCall(httpMethod, options.url, body));
        }
        for (com.bytedance.rpc.a.RpcInterceptor interceptor : INTERCEPTORS) {
            interceptor.afterCall(service, method, result, CALL_STATE, replyHeaders, tag);
        }
        return result;
    }

    private static RpcException fail(Class<?> service, Method method, RpcException e, String tag) {
        for (com.bytedance.rpc.a.RpcInterceptor interceptor : INTERCEPTORS) {
            try {
                interceptor.onCallFailed(service, method, e, tag);
            } catch (RuntimeException ignored) {
                // a failing listener must not hide the call's own error
            }
        }
        return e;
    }
}
