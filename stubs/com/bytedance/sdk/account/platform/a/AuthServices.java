// Stand-in for the one-key (carrier) sign-in SDK (com.bytedance.sdk.account.platform, not served): hands out the sign-in services by type.
package com.bytedance.sdk.account.platform.a;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AuthServices {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private AuthServices() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        Object s = services.get(type);
        if (s == null && type == com.bytedance.sdk.account.platform.api.OneKeyLoginApi.class) {
            s = new com.bytedance.sdk.account.platform.api.OneKeyLoginApi();
            services.put(type, s);
        }
        return (T) s;
    }
}
