package com.bytedance.app_updater.callback;

import android.app.Notification;
import android.content.Context;

import com.bytedance.app_updater.model.UpdateInfo;

public abstract class CompleteNotificationFactory {
  /**
   * 创建用于显示在通知中心的结束状态
   * 各个参数都可以用来自定义样式
   * @param ctx 创建通知所需的上下文
   * @param info 此次更新的信息
   * @return 新建一个 {@link Notification}
   */
  public abstract Notification buildCompleteNotification(Context ctx, UpdateInfo info);
}
