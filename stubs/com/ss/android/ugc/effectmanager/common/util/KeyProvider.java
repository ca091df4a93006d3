/* Stand-in for the effect platform SDK (not served): the key the access-key decryptor uses. */
package com.ss.android.ugc.effectmanager.common.util;

public final class KeyProvider {
    private static volatile String key = "";

    private KeyProvider() {
    }

    public static String getKey() {
        return key;
    }
}
