// Stand-in for the SmartRouter SDK (not served): a route being opened, its url as given and the
// intent holding its parameters.
package com.bytedance.router;

import android.content.Intent;

public class RouteIntent {
    private final String originUrl;
    private final Intent extra;

    RouteIntent(String originUrl, Intent extra) {
        this.originUrl = originUrl;
        this.extra = extra;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public Intent getExtra() {
        return extra;
    }
}
