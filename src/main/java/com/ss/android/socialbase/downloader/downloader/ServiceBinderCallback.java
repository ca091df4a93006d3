/*
 * Receives the binder when a service binds, and a notice when it unbinds.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.os.IBinder;

public interface ServiceBinderCallback {
    void onServiceBound(IBinder binder);

    void onServiceUnbound();
}
