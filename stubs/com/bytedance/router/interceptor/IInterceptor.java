// Stand-in for the SmartRouter SDK (not served): an interceptor sees each route before it opens;
// when it matches and onInterceptRoute answers true, the route is not opened.
package com.bytedance.router.interceptor;

import android.content.Context;

import com.bytedance.router.RouteIntent;

public interface IInterceptor {
    boolean matchInterceptRules(RouteIntent routeIntent);

    boolean onInterceptRoute(Context context, RouteIntent routeIntent);
}
