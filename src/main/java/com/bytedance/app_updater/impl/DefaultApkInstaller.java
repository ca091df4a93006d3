/*
 * Default installer; it hands the APK to InstallUtils with the ".provider" suffix only when a file
 * exists at the given path, and otherwise does nothing.
 */
package com.bytedance.app_updater.impl;

import android.content.Context;

import com.bytedance.app_updater.callback.ApkInstaller;
import com.bytedance.app_updater.utils.InstallUtils;

import java.io.File;

public class DefaultApkInstaller extends ApkInstaller {
    @Override
    public void installApk(Context context, String path) {
        File apkFile = new File(path);
        if (apkFile.exists()) {
            InstallUtils.installApk(context, apkFile, ".provider");
        }
    }
}
