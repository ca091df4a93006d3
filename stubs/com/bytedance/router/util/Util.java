// Stand-in for the SmartRouter SDK (not served): url helpers.
package com.bytedance.router.util;

import android.net.Uri;
import android.text.TextUtils;

public class Util {
    /** A url the router can open: "scheme://host..." or "//host...". */
    public static boolean isLegalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return !TextUtils.isEmpty(uri.getHost()) || url.startsWith("//") && url.length() > 2;
    }
}
