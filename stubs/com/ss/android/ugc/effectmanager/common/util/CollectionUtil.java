/* Stand-in for the effect platform SDK (not served): collection helpers. */
package com.ss.android.ugc.effectmanager.common.util;

import java.util.Collection;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
