/*
 * Abstracts a download service's work and lifecycle. It takes start commands and binds, starts and
 * cancels DownloadTasks, and handles foreground state and notifications. Binding is reported
 * through a ServiceBinderCallback, and the type parameter ties each handler to one DownloadService
 * subtype.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.lang.ref.WeakReference;

/**
 * Service接口,用于处理Service相关操作
 */
public interface DownloadServiceHandler<T extends DownloadService> {

    void startServiceCommand(Intent serviceIntent, int timeout, int initialLogLevel);

    void setBinderCallback(ServiceBinderCallback callback);

    void startTask(DownloadTask downloadTask);

    /**
     * The service is held through a WeakReference, so this handler alone does not keep it alive.
     */
    void setServiceReference(WeakReference<T> serviceRef);

    boolean isForeground();

    void destroyNotifications();

    void releaseServiceResources();

    void cancelTask(DownloadTask downloadTask);

    IBinder onBind(Intent serviceIntent);

    void onDestroy();

    void setLogLevel(int logLevel);

    void startForeground(int notificationId, Notification notification);

    void stopForeground(boolean removeNotification);
}
