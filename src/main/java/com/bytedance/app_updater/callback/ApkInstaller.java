package com.bytedance.app_updater.callback;

import android.content.Context;

import com.bytedance.app_updater.utils.InstallUtils;

import java.io.File;

public abstract class ApkInstaller {
    /**
     * 执行实际的安装新应用的操作
     *
     * @param context 执行安装操作的上下文引用，可以是 {@code Activity}
     * @param path    已完整下载好的 apk 文件的绝对路径
     */
    public void installApk(Context context, String path) {
        File apkFile = new File(path);
        if (apkFile.exists()) {
            InstallUtils.installApk(context, apkFile, ".provider");
        }
    }
}
