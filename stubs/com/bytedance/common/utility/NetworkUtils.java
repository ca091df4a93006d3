// Stand-in for the common utility SDK (com.bytedance.common.utility, not served): network state and body compression types.
package com.bytedance.common.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    public enum CompressType { NONE, GZIP, DEFLATER }

    public enum NetworkType { NONE, UNKNOWN, WIFI, MOBILE }

    private NetworkUtils() {
    }

    private static NetworkInfo active(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = context == null ? null : active(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = context == null ? null : active(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The kind of the current network. */
    public static NetworkType at(Context context) {
        NetworkInfo info = context == null ? null : active(context);
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.MOBILE;
        }
        return NetworkType.UNKNOWN;
    }

    /** Whether a network is connected. */
    public static boolean ay(Context context) {
        return isNetworkAvailable(context);
    }
}
