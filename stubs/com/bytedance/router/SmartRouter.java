// Stand-in for the SmartRouter SDK (not served). Routes are the @RouteUri values of the activities
// the app's manifest declares (read when the router is first used); a url matches a route by its
// path ("snssdk3274://home/tab_home?x=1" and "//home/tab_home" both open "//home/tab_home"), its
// query parameters become extras. Interceptors run in the order they were added.
package com.bytedance.router;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.router.annotation.RouteUri;
import com.bytedance.router.interceptor.IInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartRouter {
    static final String TAG = "SmartRouter";
    static final String KEY_URL = "smart_router_url";
    private static final Map<String, Class<? extends Activity>> ROUTES = new HashMap<>();
    private static final List<IInterceptor> INTERCEPTORS = new ArrayList<>();
    private static boolean debug;
    private static Context appContext;

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ROUTES.clear();
        INTERCEPTORS.clear();
        loadRoutes(appContext);
    }

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static void configRouter(String routerScheme) {
    }

    public static synchronized void addInterceptor(IInterceptor interceptor) {
        if (interceptor != null && !INTERCEPTORS.contains(interceptor)) {
            INTERCEPTORS.add(interceptor);
        }
    }

    public static SmartRoute buildRoute(Context context, String url) {
        return new SmartRoute(context, url);
    }

    /** Fragment arguments as a route gave them: a nested "smart" url's query parameters merged in. */
    public static Bundle smartBundle(Bundle bundle) {
        Bundle result = new Bundle(bundle);
        String url = bundle.getString(KEY_URL);
        if (url != null) {
            Uri uri = Uri.parse(url);
            if (uri.isHierarchical()) {
                for (String name : uri.getQueryParameterNames()) {
                    if (!result.containsKey(name)) {
                        result.putString(name, uri.getQueryParameter(name));
                    }
                }
            }
        }
        return result;
    }

    static synchronized boolean intercept(Context context, RouteIntent routeIntent) {
        for (IInterceptor interceptor : new ArrayList<>(INTERCEPTORS)) {
            if (interceptor.matchInterceptRules(routeIntent) && interceptor.onInterceptRoute(context, routeIntent)) {
                if (debug) {
                    Log.d(TAG, "route " + routeIntent.getOriginUrl() + " intercepted by " + interceptor);
                }
                return true;
            }
        }
        return false;
    }

    static synchronized Class<? extends Activity> resolve(Context context, String url) {
        if (ROUTES.isEmpty() && context != null) {
            loadRoutes(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return ROUTES.get(normalize(url));
    }

    /** "scheme://host/path?query" and "//host/path" both become "//host/path". */
    static String normalize(String url) {
        if (url == null) {
            return "";
        }
        String s = url.trim();
        int query = s.indexOf('?');
        if (query >= 0) {
            s = s.substring(0, query);
        }
        int fragment = s.indexOf('#');
        if (fragment >= 0) {
            s = s.substring(0, fragment);
        }
        int sep = s.indexOf("//");
        if (sep > 0) {
            s = s.substring(sep);
        } else if (sep < 0) {
            s = "//" + (s.startsWith("/") ? s.substring(1) : s);
        }
        while (s.length() > 2 && s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    @SuppressWarnings("unchecked")
    private static void loadRoutes(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) {
                return;
            }
            for (ActivityInfo activity : info.activities) {
                try {
                    Class<?> cls = Class.forName(activity.name, false, SmartRouter.class.getClassLoader());
                    RouteUri routeUri = cls.getAnnotation(RouteUri.class);
                    if (routeUri != null && Activity.class.isAssignableFrom(cls)) {
                        for (String route : routeUri.value()) {
                            ROUTES.put(normalize(route), (Class<? extends Activity>) cls);
                        }
                    }
                } catch (ClassNotFoundException | LinkageError e) {
                    Log.w(TAG, "manifest activity not found: " + activity.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "package not found", e);
        }
    }
}
