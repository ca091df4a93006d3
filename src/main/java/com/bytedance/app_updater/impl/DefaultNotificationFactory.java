/*
 * Builds the download progress notification on the "update" channel, titled with the release title
 * and using the application's icon as the small icon.
 */
package com.bytedance.app_updater.impl;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationCompat;

import com.bytedance.app_updater.callback.NotificationFactory;
import com.bytedance.app_updater.model.UpdateInfo;

public class DefaultNotificationFactory extends NotificationFactory {

    @Override
    public Notification buildNotification(Context ctx, UpdateInfo info, int progress) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "update");
        builder.setContentTitle(info.getReleaseTitle());
        // At 0 percent only the title is shown; for example, progress 42 gives the text "42%" and
        // a bar at 42 of a maximum of 100.
        if (progress > 0) {
            builder.setContentText(progress + "%");
            builder.setProgress(100, progress, false);
        }

        // set application icon
        PackageManager pm = ctx.getPackageManager();
        String packageName = ctx.getPackageName();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            int appIcon = applicationInfo.icon;
            // If the package lookup fails, no small icon is set on the builder.
            builder.setSmallIcon(appIcon);
        } catch (PackageManager.NameNotFoundException e) {
            // app not installed
        }
        return builder.build();
    }
}
