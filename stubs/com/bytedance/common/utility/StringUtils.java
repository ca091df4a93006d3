// Stand-in for the common utility SDK (com.bytedance.common.utility, not served): string helper.
package com.bytedance.common.utility;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
