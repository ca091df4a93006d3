/* Stand-in for the effect platform SDK (not served): turns access keys into plain ones (the stand-in platform keeps them as given). */
package com.ss.ugc.effectplatform.util;

public final class CryptoUtil {
    public static final CryptoUtil INSTANCE = new CryptoUtil();

    private volatile String key = "";

    private CryptoUtil() {
    }

    public void setKey(String k) {
        key = k != null ? k : "";
    }

    /** The plain access key: the stand-in platform uses keys as given. */
    public String decrypt(String value) {
        return value;
    }
}
