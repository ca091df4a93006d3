/* Stand-in for the effect platform SDK (not served): the JSON converter the app gives the SDK. */
package com.ss.android.ugc.effectmanager.common.b;

import java.io.InputStream;

public interface EffectJsonConverter {
    <T> T fromJson(InputStream json, Class<T> cls);

    <T> String toJson(T obj);
}
