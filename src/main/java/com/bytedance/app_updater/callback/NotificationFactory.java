package com.bytedance.app_updater.callback;

import android.app.Notification;
import android.content.Context;

import com.bytedance.app_updater.AppUpdater;
import com.bytedance.app_updater.model.UpdateInfo;

/**
 * 在下载过程中供通知栏显示进度用的 {@link Notification}
 */
public abstract class NotificationFactory {
    private AppUpdater updater;

    public void setUpdater(AppUpdater updater) {
        this.updater = updater;
    }

    /**
     * 创建用于显示在通知中心的更新状态
     * 各个参数都可以用来自定义样式
     * @param ctx 创建通知所需的上下文
     * @param info 此次更新的信息
     * @param progress 文件已下载的大小占总文件的百分比，范围为 0~100
     * @return 新建一个 {@link Notification}
     */
    public abstract Notification buildNotification(Context ctx, UpdateInfo info, int progress);
}
