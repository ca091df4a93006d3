package com.bytedance.app_updater.callback;

public interface UpdateOptions {
    /**
     * 是否在下载过程中在通知栏中显示选项
     * @return true用于开启显示进度通知，false则关闭默认通知
     */
    boolean isProgressNotificationEnabled();

    /**
     * 是否自动安装新版本
     * @return true用于控制文件下载完成后自动执行安装
     */
    boolean isInstallPromptEnabled();

    /**
     * 是否在下载完成后通过通知栏提示用户点击安装，而不是直接安装
     * @return true用于开启下载完成通知
     */
    boolean isNotifyOnComplete();
}
