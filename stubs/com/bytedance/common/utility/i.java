// Stand-in for the common utility SDK (com.bytedance.common.utility, not served): the network client that the SDKs send their requests through; the app supplies the implementation.
package com.bytedance.common.utility;

import android.util.Pair;

import java.util.List;
import java.util.Map;

public abstract class i {
    private static volatile i sDefault;

    /** Installs the client the SDKs use. */
    public static void a(i client) {
        sDefault = client;
    }

    /** GET. */
    public abstract String a(String url, Map<String, String> headers, a ctx) throws Exception;

    /** POST of form fields. */
    public abstract String a(String url, List<Pair<String, String>> fields, Map<String, String> headers, a ctx) throws Exception;

    /** POST of a body. */
    public abstract String a(String url, byte[] body, Map<String, String> headers, a ctx) throws Exception;

    /** Per-request context. */
    public static class a {
    }
}
