/*
 * Null-safe string checks for emptiness and for a URL starting with an http or https scheme.
 */
package com.bytedance.sdk.bridge.js.util;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isHttpUrl(String url) {
        if (isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }
}
