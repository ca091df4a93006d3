/*
 * Default DownloadListener2 that drives the notification area: progress updates post a
 * notification with id 1 from the updater's NotificationFactory, and completion either replaces it
 * with one from the CompleteNotificationFactory or cancels it and installs the APK through the
 * ApkInstaller. The UpdateOptions from the updater choose which path runs. Errors are shown as a
 * short toast using the context given to the constructor.
 */
package com.bytedance.app_updater.impl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.bytedance.app_updater.AppUpdater;
import com.bytedance.app_updater.R;
import com.bytedance.app_updater.callback.ApkInstaller;
import com.bytedance.app_updater.callback.CompleteNotificationFactory;
import com.bytedance.app_updater.callback.DownloadListener2;
import com.bytedance.app_updater.callback.NotificationFactory;
import com.bytedance.app_updater.callback.UpdateOptions;
import com.bytedance.app_updater.model.UpdateInfo;

import java.io.File;

public class NotificationDownloadListener implements DownloadListener2 {
    /**
     * Used only for the error toast; the other callbacks take their context from the updater.
     */
    private Context mContext;

    public NotificationDownloadListener(Context context) {
        mContext = context;
    }

    @Override
    public void onDownloadStart(UpdateInfo info, AppUpdater updater) {
        // default do nothing
    }

    @Override
    public void onDownloadFailed() {
        // default do nothing
    }

    @Override
    public void onDownloadComplete(File file, UpdateInfo info, AppUpdater updater) {
        UpdateOptions options = updater.getInfoProvider();
        // Missing options mean no completion notification, so the APK is installed straight away.
        boolean isProgressNotificationEnabled = options != null && options.isNotifyOnComplete();
        if (isProgressNotificationEnabled) {
            CompleteNotificationFactory factory = updater.getStrategy();
            if (factory == null) {
                return;
            }
            Notification notification = factory.buildCompleteNotification(updater.getContext(), info);
            NotificationManager notificationManager =
                    (NotificationManager) updater.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Reusing id 1 replaces the progress notification with the completion notification
                // instead of showing both.
                notificationManager.notify(1, notification);
            }
        } else {
            NotificationManager notificationManager =
                    (NotificationManager) updater.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // The progress notification is removed before installation starts.
                notificationManager.cancel(1);
            }
            ApkInstaller installer = updater.getListener();
            if (installer == null) {
                return;
            }
            installer.installApk(updater.getContext(), file.getAbsolutePath());
        }
    }

    @Override
    public void onProgress(int progress, UpdateInfo info, AppUpdater updater) {
        UpdateOptions options = updater.getInfoProvider();
        // Missing options default to showing progress, whereas on completion they default to
        // installing.
        boolean isProgressNotificationEnabled = options == null || options.isProgressNotificationEnabled();
        if (isProgressNotificationEnabled) {
            NotificationFactory definition = updater.getInterceptor();
            if (definition == null) {
                return;
            }
            // Gives the factory the current updater before it builds the notification.
            definition.setUpdater(updater);
            NotificationManager notificationManager =
                    (NotificationManager) updater.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Created on every progress call from Android O on; it is the same "update" id
                // that DefaultNotificationFactory builds for, and creating a channel with an
                // existing id does not add a second channel.
                NotificationChannel channel = new NotificationChannel("update",
                        "update notification", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("应用下载进度通知");
                notificationManager.createNotificationChannel(channel);
            }
            Notification notification = definition.buildNotification(updater.getContext(), info, progress);
            if (notificationManager != null) {
                notificationManager.notify(1, notification);
            }
        }
    }

    @Override
    public void onError(RuntimeException tr) {
        Toast.makeText(mContext, R.string.update_toast_error, Toast.LENGTH_SHORT).show();
    }
}
