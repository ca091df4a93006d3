/*
 * Downloads and installs preload extension sources off the main thread, each one a zip archive
 * identified by a uid. startPreload walks a list on a worker thread and hands each entry to
 * downloadInstallExtSrc. That method skips a uid whose install directory already holds files.
 * Otherwise it downloads the archive into the shared download directory, copies it to the per-uid
 * install file, unzips it into the install directory and deletes the archive. Each outcome is
 * reported through InnerEventHelper with the elapsed time, and failures also go to AppBrandMonitor
 * with an error message in a JSON payload.
 */
package com.tt.xs.miniapp.manager;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.xs.miniapp.AppbrandConstant;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.event.InnerEventHelper;
import com.tt.xs.miniapp.util.ThreadUtil;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.TmaScheduler;
import com.tt.xs.miniapphost.entity.PreloadExtSrcEntity;
import com.tt.xs.miniapphost.monitor.AppBrandMonitor;
import com.tt.xs.miniapphost.thread.Action;
import com.tt.xs.miniapphost.util.IOUtils;
import com.tt.xs.miniapphost.util.TimeMeter;
import com.tt.xs.option.net.HostOptionNetDepend;
import com.tt.xs.option.net.TmaFileRequest;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SrcDownloadInstallManager {
    private static final String TAG = "SrcDownloadInstallManager";

    /**
     * Returns at once on a null list; an empty list still schedules a worker task that does
     * nothing, and null elements are skipped.
     */
    public static void startPreload(@Nullable final List<PreloadExtSrcEntity> extSrcList){
        if (extSrcList == null) {
            return;
        }

        AppBrandLogger.d(TAG,"startPreload");
        // Every entry is handled in turn inside one task on TmaScheduler, so one download and
        // install finishes before the next begins.
        ThreadUtil.runOnWorkThread(new Action() {
            @Override
            public void act() {
                try {
                    Application context = MiniAppManager.getInst().getApplicationContext();
                    final int len = extSrcList.size();
                    for (int i =0;i<len;i++){
                        PreloadExtSrcEntity tmaPreloadExtSrcEntity = extSrcList.get(i);
                        if (tmaPreloadExtSrcEntity != null ) {
                            downloadInstallExtSrc(context,tmaPreloadExtSrcEntity);
                        }
                    }
                }catch (Throwable e) {
                    JSONObject data = new JSONObject();
                    try {
                        data.put("errMsg", Log.getStackTraceString(e));
                    }catch (JSONException e2){
                        AppBrandLogger.eWithThrowable(TAG, "startPreload", e2);
                    }
                    AppBrandMonitor.statusRate(null, "mp_preload_error", 1023, data);
                }
            }
        }, TmaScheduler.getInst());
    }

    /**
     * Runs the download and unzip on the calling thread; startPreload calls it from a worker
     * thread.
     */
    public static void downloadInstallExtSrc(@NonNull Context context,@NonNull PreloadExtSrcEntity extSrcEntity) {
        AppBrandLogger.d(TAG,"downloadInstallExtSrc");
        // An already installed uid returns here without sending any result event.
        if (isExtSrcInstalled(extSrcEntity)) {
            AppBrandLogger.d(TAG,"extSrcInstalled");
            return;
        }
        // Started before the download, so the reported time covers both download and install.
        TimeMeter timeMeter = TimeMeter.newAndStart();
        File extSrcDownloadDir = AppbrandConstant.getDownloadDir(context);
        // The request uses the empty mini app context and a file name derived from the uid.
        File extSrcFile = downloadFile(MiniAppManager.getInst().getEmptyMiniAppContext(),extSrcDownloadDir, extSrcEntity.getExtsrcurl(), AppbrandConstant.getExtSrcDownloadFileName(extSrcEntity.getExtsrcuid()));
        // A null result and a file missing on disk both count as a download failure, reported with
        // code 1024 and a "download fail" event.
        if (extSrcFile == null || !extSrcFile.exists()) {
            JSONObject data = new JSONObject();
            try {
                data.put("errMsg", "download extSrc file is null");
            }catch (JSONException e2){
                AppBrandLogger.e(TAG, "downloadInstallExtSrc", e2);
            }
            AppBrandMonitor.statusRate(null, getPreloadESServiceName(), 1024, data);
            InnerEventHelper.mpDownloadExtSrcResult(extSrcEntity.getExtsrcuid(), TimeMeter.stop(timeMeter),"fail","download fail");
            return;
        }

        try {
             // Exceptions from copying or unzipping land in the catch below and are reported with
             // code 1025, with the exception text added to the event.
             if(installExtSrc(extSrcEntity, extSrcFile) != null) {
                 InnerEventHelper.mpDownloadExtSrcResult(extSrcEntity.getExtsrcuid(), TimeMeter.stop(timeMeter),"success","");
             } else {
                 InnerEventHelper.mpDownloadExtSrcResult(extSrcEntity.getExtsrcuid(), TimeMeter.stop(timeMeter),"fail","install ext src fail");
             }
        }catch (Exception e) {
            AppBrandLogger.e(TAG, "downloadInstallExtSrc", e);
            JSONObject data = new JSONObject();
            try {
                data.put("errMsg", Log.getStackTraceString(e));
            }catch (JSONException e2){
                AppBrandLogger.e(TAG, "downloadInstallExtSrc", e2);
            }
            AppBrandMonitor.statusRate(null, getPreloadESServiceName(), 1025, data);
            InnerEventHelper.mpDownloadExtSrcResult(extSrcEntity.getExtsrcuid(), TimeMeter.stop(timeMeter),"fail","install fail"+e.toString());
        }
    }

    /**
     * Treats the uid as installed only when its install directory exists and is non-empty; a null
     * from listFiles, when the path cannot be listed, also counts as not installed.
     */
    private static boolean isExtSrcInstalled(@NonNull  PreloadExtSrcEntity extSrcEntity) {
        File extSrcInstallDir = AppbrandConstant.getExtSrcInstallDir(extSrcEntity.getExtsrcuid());

        boolean installed = extSrcInstallDir.exists() && extSrcInstallDir.isDirectory();
        if (!installed) {
            return false;
        }

        File[] subFiles = extSrcInstallDir.listFiles();
        if (subFiles == null || subFiles.length == 0) {
            return false;
        }

        //检查有没有 zip 文件
        File extSrcInstallFile = AppbrandConstant.getExtSrcInstallFile(extSrcEntity.getExtsrcuid());
        // installExtSrc deletes the install file right after unzipping, so one still present here
        // is unzipped again and then removed; this check can therefore write to disk.
        if (extSrcInstallFile.exists()) {
            try {
                //TODO 解压失败如何处理？
                IOUtils.unZipFolder(extSrcInstallFile.getAbsolutePath(), extSrcInstallDir.getAbsolutePath());
                IOUtils.delete(extSrcInstallFile);

                AppBrandLogger.d(TAG,"installExtSrcDir absolutePath",extSrcInstallFile.getAbsolutePath()," canonicalPath",extSrcInstallFile.getCanonicalPath());
            }catch (Exception e) {
                AppBrandLogger.e(TAG, "isExtSrcInstalled", e);
                JSONObject data = new JSONObject();
                try {
                    data.put("errMsg", Log.getStackTraceString(e));
                }catch (JSONException e2){
                    AppBrandLogger.e(TAG, "isExtSrcInstalled", e2);
                }
                AppBrandMonitor.statusRate(null, getPreloadESServiceName(), 1025, data);
                // If that unzip fails, the uid is treated as not installed and the caller
                // downloads and installs it again.
                return  false;
            }
        }

        return true;
    }

    private static File installExtSrc(@NonNull  PreloadExtSrcEntity extSrcEntity, File file) throws Exception {
        AppBrandLogger.d(TAG,"installExtSrc");
        File extSrcInstallDir = AppbrandConstant.getExtSrcInstallDir(extSrcEntity.getExtsrcuid());
        // Creates the per-uid directory, parents included, before the archive is copied into it.
        if (!extSrcInstallDir.exists()) {
            extSrcInstallDir.mkdirs();
        }

        File extSrcInstallFile = AppbrandConstant.getExtSrcInstallFile(extSrcEntity.getExtsrcuid());
        // Copies the downloaded archive to the per-uid install file, the same path
        // isExtSrcInstalled checks for a leftover archive.
        IOUtils.copyFile(file, extSrcInstallFile, true);

        //TODO 解压失败如何处理？
        IOUtils.unZipFolder(extSrcInstallFile.getAbsolutePath(), extSrcInstallDir.getAbsolutePath());
        // After this delete only the extracted files remain in the install directory, which is
        // what isExtSrcInstalled counts as installed.
        IOUtils.delete(extSrcInstallFile);

        AppBrandLogger.d(TAG,"installExtSrcDir absolutePath",extSrcInstallFile.getAbsolutePath()," canonicalPath",extSrcInstallFile.getCanonicalPath());

        // The returned file has already been deleted; the caller only tests it for null.
        return extSrcInstallFile;
    }

    /**
     * Blocks until NetManager finishes the request, then returns the file it reports; progress
     * updates are only logged.
     */
    private static File downloadFile(MiniAppContext miniAppContext,File dstDir, String url, String fileName){
        AppBrandLogger.d(TAG,"downloadFile start");
        // Makes sure the target directory exists before its path is set on the request.
        if (!dstDir.exists()) {
            dstDir.mkdirs();
        }

        TmaFileRequest tmaFileRequest = new TmaFileRequest(url);
        tmaFileRequest.setTargetFileDir(dstDir.getAbsolutePath());
        tmaFileRequest.setTargetFileName(fileName);

        NetManager netManager = NetManager.getInst();
        File downloadFile = netManager.downloadFile(miniAppContext, tmaFileRequest, new HostOptionNetDepend.IDownloadListener() {
            @Override
            public void updateProgress(int progress, long currentSize, long totalSize) {
                AppBrandLogger.d(TAG,"onDownloading ",progress);
            }
        }).getDownloadedFile();
        AppBrandLogger.d(TAG,"downloadFile end");
        return downloadFile;
    }

    private static String getPreloadESServiceName(){
        return "es_preload_download_case";
    }
}
