// Stand-in for the Slardar/APM SDK (not served): the ensure API; a condition that should not happen is logged.
package com.bytedance.services.apm.api;

import android.util.Log;

public final class Ensure {
    private Ensure() {
    }

    public static void ensureNotReachHere(String message) {
        Log.e("Ensure", "ensureNotReachHere: " + message, new Throwable(message));
    }

    /** The same with the throwable that should not have happened. */
    public static void ensureNotReachHere(Throwable throwable, String message) {
        Log.e("Ensure", "ensureNotReachHere: " + message, throwable);
    }
}
