// Stand-in for the common utility SDK (com.bytedance.common.utility, not served): the network client that the SDKs send their requests through; the app supplies the implementation.
package com.bytedance.common.utility;

import android.util.Pair;

import java.util.List;
import java.util.Map;

public abstract class NetworkClient {
    private static volatile NetworkClient sDefault;

    /** Installs the client the SDKs use. */
    public static void setDefault(NetworkClient client) {
        sDefault = client;
    }

    /** GET. */
    public abstract String get(String url, Map<String, String> headers, RequestContext ctx) throws Exception;

    /** POST of form fields. */
    public abstract String post(String url, List<Pair<String, String>> fields, Map<String, String> headers, RequestContext ctx) throws Exception;

    /** POST of a body. */
    public abstract String post(String url, byte[] body, Map<String, String> headers, RequestContext ctx) throws Exception;

    /** Per-request context. */
    public static class RequestContext {
    }
}
