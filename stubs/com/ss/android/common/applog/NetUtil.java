// Stand-in for the AppLog/Tea SDK (com.ss.android.common.applog, not served): the common query parameters AppLog adds to requests.
package com.ss.android.common.applog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NetUtil {
    private static final Map<String, String> customParams = new ConcurrentHashMap<>();

    private NetUtil() {
    }

    /** Adds a parameter that every request carries; a null value removes it. */
    public static void addCustomParams(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            customParams.remove(key);
        } else {
            customParams.put(key, value);
        }
    }

    /** Puts the common parameters (device, app and custom ones) into the map. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void putCommonParams(Map params, boolean isApi) {
        if (params == null) {
            return;
        }
        params.putAll(AppLog.commonParams());
        params.putAll(customParams);
    }

    static Map<String, String> custom() {
        return customParams;
    }
}
