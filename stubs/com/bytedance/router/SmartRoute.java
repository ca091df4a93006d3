// Stand-in for the SmartRouter SDK (not served): one route being built; parameters become intent
// extras (and the url's query parameters too), open() runs the interceptors and starts the activity
// the route maps to.
package com.bytedance.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

public class SmartRoute {
    private final Context context;
    private final String url;
    private final Intent extras = new Intent();

    SmartRoute(Context context, String url) {
        this.context = context;
        this.url = url == null ? "" : url;
        Uri uri = Uri.parse(this.url);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                extras.putExtra(name, uri.getQueryParameter(name));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public SmartRoute withParam(String key, Object value) {
        if (value == null) {
            extras.putExtra(key, (String) null);
        } else if (value instanceof String) {
            extras.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            extras.putExtra(key, (int) (Integer) value);
        } else if (value instanceof Long) {
            extras.putExtra(key, (long) (Long) value);
        } else if (value instanceof Boolean) {
            extras.putExtra(key, (boolean) (Boolean) value);
        } else if (value instanceof Float) {
            extras.putExtra(key, (float) (Float) value);
        } else if (value instanceof Double) {
            extras.putExtra(key, (double) (Double) value);
        } else if (value instanceof Bundle) {
            extras.putExtra(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            extras.putExtra(key, (Parcelable) value);
        } else if (value instanceof String[]) {
            extras.putExtra(key, (String[]) value);
        } else if (value instanceof ArrayList) {
            extras.putStringArrayListExtra(key, (ArrayList<String>) value);
        } else if (value instanceof Serializable) {
            extras.putExtra(key, (Serializable) value);
        } else {
            extras.putExtra(key, value.toString());
        }
        return this;
    }

    /** The intent that opens the route's activity, or an intent without a target when none maps. */
    public Intent buildIntent() {
        Intent intent = new Intent(extras);
        Class<? extends Activity> target = SmartRouter.resolve(context, url);
        if (target != null && context != null) {
            intent.setClass(context, target);
            // The opened activity reads its route back from the intent's data (host and path).
            intent.setData(Uri.parse(url));
        }
        intent.putExtra(SmartRouter.KEY_URL, url);
        return intent;
    }

    public boolean open() {
        return open(-1);
    }

    public boolean open(int requestCode) {
        if (context == null) {
            return false;
        }
        RouteIntent routeIntent = new RouteIntent(url, new Intent(extras));
        if (SmartRouter.intercept(context, routeIntent)) {
            return true;
        }
        Intent intent = buildIntent();
        if (intent.getComponent() == null) {
            Log.w(SmartRouter.TAG, "no activity for route " + url);
            return false;
        }
        if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }
}
