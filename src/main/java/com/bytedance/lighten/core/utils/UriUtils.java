package com.bytedance.lighten.core.utils;

import android.net.Uri;
import android.os.Looper;

public class UriUtils {

    /**
     * get the android.resource:// type uri of a resource given it's id
     *
     * @param packageName package name of the context that is associated with the res uri
     * @param resourceId  id of the resource
     * @return the resource uri
     */
    public static Uri getResourceUri(String packageName, int resourceId) {
        return parseUri("android.resource://" + packageName + "/" + resourceId);
    }

    /**
     * get an uri from a uri string
     *
     * @param uriString the uri string
     * @return the parsed uri
     */
    public static Uri parseUri(String uriString) {
        return Uri.parse(uriString);
    }

    /**
     * judge whether current thread is main thread
     *
     * @return true if the is the main thread
     */
    public static boolean isUIThread() {
        // A thread without a Looper has myLooper() null, so it reports false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
