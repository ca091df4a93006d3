package com.bytedance.app_updater.callback;

import com.bytedance.app_updater.AppUpdater;
import com.bytedance.app_updater.model.UpdateInfo;

import java.io.File;

/**
 * 用于监听新版本文件的下载阶段
 */
public interface DownloadListener2 {

    /**
     * 开始下载新版本文件前调用
     */
    void onDownloadStart(UpdateInfo info, AppUpdater updater);

    /**
     * 下载过程进度通知
     * @param progress 已下载文件占总文件大小的百分比，范围为 0~100
     * @param info 此次更新对应的信息
     * @param updater 执行更新的实例
     */
    void onProgress(int progress, UpdateInfo info, AppUpdater updater);

    /**
     * 下载完毕时通知，具体操作需要遵循 {@link UpdateOptions#isNotifyOnComplete()}
     * @param file 刚下载好的完整文件
     * @param info 此次更新的任务信息
     * @param updater 执行更新的实例
     */
    void onDownloadComplete(File file, UpdateInfo info, AppUpdater updater);

    /**
     * 下载过程出错
     * @param tr 抛出的异常
     */
    void onError(RuntimeException tr);

    /**
     * 下载到的文件未通过校验
     */
    void onDownloadFailed();
}
