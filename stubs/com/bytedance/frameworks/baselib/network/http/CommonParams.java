/*
 * Stand-in for the baselib network common-parameter hub (TTNet is not served): a provider set with
 * setCommonParamsProvider adds the app's common query parameters to request URLs and form fields.
 */
package com.bytedance.frameworks.baselib.network.http;

import java.util.Map;

public final class CommonParams {
    private static volatile Provider<?> provider;
    private static volatile boolean waitForDeviceId;

    private CommonParams() {
    }

    public static void setCommonParamsProvider(Provider<?> p) {
        provider = p;
    }

    /** Whether a request waits for the device id before its common params are added. */
    public static void setWaitForDeviceId(boolean wait) {
        waitForDeviceId = wait;
    }

    /** The URL with the common params added when addCommonParams is set and a provider is known. */
    public static String appendCommonParams(String url, boolean addCommonParams, String method) {
        Provider<?> p = provider;
        if (!addCommonParams || p == null || url == null) {
            return url;
        }
        String withParams = p.addCommonParams(url, true);
        return withParams == null ? url : withParams;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void putCommonParams(Map params, boolean isApi) {
        Provider<?> p = provider;
        if (p != null && params != null) {
            p.putCommonParams(params, isApi);
        }
    }

    /** The provider of common params and the listener of request timings. */
    public interface Provider<T> {
        String addCommonParams(String url, boolean isApi);

        void putCommonParams(Map<String, String> params, boolean isApi);

        void FL();

        void a(String url, long duration, T info);

        void a(String url, Throwable error, long duration, T info);

        String b(String url, boolean flag, Object... args);
    }
}
