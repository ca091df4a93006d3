package com.bytedance.app_updater.callback;

import android.app.Dialog;
import android.content.Context;

import com.bytedance.app_updater.AppUpdater;
import com.bytedance.app_updater.model.UpdateInfo;

/**
 * 在解析到有效的 {@link UpdateInfo} 后，会通过此类
 * 获取一个 {@link Dialog} 用于提示用户更新应用
 * 当用户选择确认更新时，请调用 {@link DialogProvider#confirmUpdate()}
 * 当用户选择不更新时，请调用 {@link DialogProvider#dismissUpdate()}
 */
public abstract class DialogProvider {
  protected AppUpdater updater;
  protected UpdateInfo updateInfo;

  public void setUpdater(AppUpdater updater) {
    this.updater = updater;
  }

  public void setUpdateInfo(UpdateInfo updateInfo) {
    this.updateInfo = updateInfo;
  }

  /**
   * 获取提示更新用的 {@link Dialog}
   * @param ctx 应用上下文，可以是 {@code Activity}
   * @param info 此次更新的信息
   * @return 提示用户更新的 {@link Dialog}
   */
  public abstract Dialog createDialog(Context ctx, UpdateInfo info);

  protected final void confirmUpdate() {
    if (updater.getDownloadConfig() == null) {
      return;
    }
    updater.getDownloadConfig().onUpdateConfirmed(updateInfo, updater);
  }

  protected final void dismissUpdate() {
    if (updater.getDownloadConfig() == null) {
      return;
    }
    updater.getDownloadConfig().onUpdateDismissed();
  }
}
