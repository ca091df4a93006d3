/*
 * Stand-in for the RPC SDK's base-URL config (SDK not served): global() is the global config, Rpc.serviceConfig(service)
 * one per service; setBaseUrl sets the base URL the route paths are appended to. The static get and post send a path (or a whole URL) with JSON params to the global base URL through the TTNet
 * transport on a worker thread, and hand the reply text or the failure to the callback on the main
 * thread (the fetch bridges of pages and mini-games).
 */
package com.bytedance.rpc.b;

public final class RpcConfig {
    private static final java.util.concurrent.ExecutorService CALLS =
            java.util.concurrent.Executors.newCachedThreadPool();
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    /** GET: the params go in the query. */
    public static void get(String path, org.json.JSONObject params, com.bytedance.rpc.a.RpcCallback<String> callback) {
        send("GET", path, params, callback);
    }

    /** POST: the params are the JSON body. */
    public static void post(String path, org.json.JSONObject params, com.bytedance.rpc.a.RpcCallback<String> callback) {
        send("POST", path, params, callback);
    }

    private static void send(final String method, final String path, final org.json.JSONObject params,
                             final com.bytedance.rpc.a.RpcCallback<String> callback) {
        CALLS.execute(() -> {
            String text = null;
            com.bytedance.rpc.RpcException error = null;
            try {
                String url = path;
                if (!path.startsWith("http://") && !path.startsWith("https://")) {
                    String base = GLOBAL.baseUrl;
                    if (base == null) {
                        throw new com.bytedance.rpc.RpcException(-1, "no base url");
                    }
                    url = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base)
                            + (path.startsWith("/") ? path : "/" + path);
                }
                byte[] body = null;
                if ("GET".equals(method)) {
                    if (params != null && params.length() > 0) {
                        android.net.Uri.Builder uri = android.net.Uri.parse(url).buildUpon();
                        for (java.util.Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            uri.appendQueryParameter(key, params.optString(key));
                        }
                        url = uri.build().toString();
                    }
                } else {
                    body = (params == null ? "{}" : params.toString())
                            .getBytes(java.nio.charset.StandardCharsets.UTF_8);
                }
                java.util.List<com.bytedance.retrofit2.b.Header> headers = new java.util.ArrayList<>();
                headers.add(new com.bytedance.retrofit2.b.Header("Accept", "application/json"));
                if (body != null) {
                    headers.add(new com.bytedance.retrofit2.b.Header("Content-Type", "application/json; charset=utf-8"));
                }
                com.bytedance.retrofit2.Response<String> response = com.bytedance.rpc.transport.ttnet.TTNetTransport.execute(
                        new com.bytedance.retrofit2.b.Request(method, url, headers, body, "application/json", false));
                if (!response.isSuccessful()) {
                    throw new com.bytedance.rpc.RpcException(response.statusLine().getStatus(),
                            "HTTP " + response.statusLine().getStatus());
                }
                text = response.body();
            } catch (com.bytedance.rpc.RpcException e) {
                error = e;
            } catch (Exception e) {
                error = new com.bytedance.rpc.RpcException(-1, String.valueOf(e.getMessage()), e);
            }
            final String reply = text;
            final com.bytedance.rpc.RpcException failure = error;
            MAIN.post(() -> {
                if (failure != null) {
                    callback.onFailure(failure);
                } else {
                    callback.onSuccess(reply);
                }
            });
        });
    }

    private static final RpcConfig GLOBAL = new RpcConfig();

    public RpcConfig() {
    }
    private volatile String baseUrl;
    private volatile boolean strict;

    public static RpcConfig global() {
        return GLOBAL;
    }

    public RpcConfig setBaseUrl(String url) {
        this.baseUrl = url;
        return this;
    }

    public RpcConfig setStrictMode(boolean strictMode) {
        this.strict = strictMode;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
