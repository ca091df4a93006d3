/*
 * Stand-in for the updater SDK's install helper (com.bytedance.app_updater.utils.InstallUtils, not in
 * the tree, not served), used by ApkInstaller and DefaultApkInstaller: hands the APK
 * to the system installer through the app's FileProvider (authority = package name + suffix).
 */
package com.bytedance.app_updater.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class InstallUtils {
    private InstallUtils() {
    }

    public static void installApk(Context context, File apk, String authoritySuffix) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + authoritySuffix, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
