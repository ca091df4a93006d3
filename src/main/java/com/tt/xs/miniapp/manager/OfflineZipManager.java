/*
 * Keeps a local folder of offline resource packages plus a config.json that maps each package key
 * to the settings entry (url, path, md5) it was installed from. preload loads that config from
 * disk once and, when it is missing or the stored built-in version differs from the hard-coded
 * one, replaces the whole folder with the zip bundled in assets. updateOfflineZip first lets a zip
 * placed in the external cache dir replace the folder. Otherwise it waits for the next settings
 * update, compares each entry's md5 with the config, and downloads, verifies, unzips and swaps in
 * the changed packages before recording them. Every replacement of the offline folder holds a file
 * lock on offline.lock in the app base directory, and mConfigJson is the in-memory state shared by
 * all these paths.
 */
package com.tt.xs.miniapp.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.tt.xs.miniapp.event.OfflineZipEventHelper;
import com.tt.xs.miniapp.manager.basebundle.BaseBundleDAO;
import com.tt.xs.miniapp.net.download.AbstractDownloadListener;
import com.tt.xs.miniapp.settings.data.SettingsDAO;
import com.tt.xs.miniapp.settings.data.SettingsManager;
import com.tt.xs.miniapp.settings.data.SettingsUpdateListener;
import com.tt.xs.miniapp.settings.keys.Settings;
import com.tt.xs.miniapp.util.LockUtil;
import com.tt.xs.miniapp.util.ThreadUtil;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.thread.Action;
import com.tt.xs.miniapphost.thread.ThreadPools;
import com.tt.xs.miniapphost.util.AppbrandUtil;
import com.tt.xs.miniapphost.util.IOUtils;
import com.tt.xs.miniapphost.util.StorageUtil;
import com.tt.xs.miniapphost.util.TimeMeter;
import com.tt.xs.option.net.TmaFileRequest;

import java.io.File;
import java.nio.channels.FileLock;
import java.util.Iterator;

import okhttp3.Response;

import org.json.JSONObject;

public class OfflineZipManager {

    private static final String TAG = "tma_OfflineZipManager";

    // offline zip 编号和版本号的对应关系。
    private static final String OFFLINE_CONFIG_FILE_NAME = "config.json";
    // 下载临时文件夹前缀。
    private static final String DOWNLOAD_TEMP_FOLDER_NAME_PREFIX = "download_offline_";
    // 离线包内建文件路径。
    private static final String BUILT_IN_FILE = "xs/offline.zip";
    // 离线包外部文件路径
    private static final String EXTERNAL_OFFLINE_PATH = "/offline/offline.zip";
    // 离线包解压后的文件夹名。
    private static final String BUILT_IN_FILE_NAME = "offline";
    // 锁文件名。
    private static final String OFFLINE_LOCK_FILE_NAME = "offline.lock";
    // 离线包解压临时文件夹。
    private static final String BUILT_IN_TEMP_FOLDER_NAME = "built_in_offline";

    /**
     * In-memory copy of config.json; null until preload reads or builds it, and reassigned
     * whenever the folder is replaced or an entry is written. Values are the full settings
     * objects, so each entry's md5 doubles as its installed version.
     */
    private JSONObject mConfigJson;


    /**
     * Holder's static initializer runs on first access, so the instance is created lazily and only
     * once per class loader without explicit locking.
     */
    public static OfflineZipManager getInstance() {
        return Holder.mInstance;
    }

    private OfflineZipManager() {

    }

    /**
     * 这个函数是加载函数，内建的离线包无需升级。
     */
    public synchronized void preload(Context context){

        // Disk work happens only while mConfigJson is null, so once a config is loaded later calls
        // return at once; if the built-in install failed and left it null, the next call tries
        // again.
        if (mConfigJson == null) {

            // 先从本地获取config文件,如果不存在或内置版本有变化，则从内建资源中解压内置zip，并重新读取config
            mConfigJson = getConfigFromLocal(context);
            // A missing or unparsable config, or a stored built-in version that differs from the
            // constant, replaces the folder; unzipBuiltInOfflineZip reloads mConfigJson itself
            // when the install succeeds.
            if (mConfigJson == null || isNeedUseBuiltInOfflineZip(context)) {
                unzipBuiltInOfflineZip(context);
            }

        }

    }


    /**
     * 这个函数是加载函数，内建的离线包无需升级。
     */
    public void preloadAsync(final Context context){
        // Runs preload on the long-IO pool; because preload is synchronized, this cannot overlap a
        // direct preload call on the same instance.
        ThreadUtil.runOnWorkThread(new Action() {
            @Override
            public void act() {
                preload(context);
            }
        }, ThreadPools.longIO());
    }


    /**
     * 这个函数是升级函数，外部的离线包需要升级。
     */
    public void updateOfflineZip(final Context context) {
        ThreadUtil.runOnWorkThread(new Action() {
            @Override
            public void act() {
                // Loading first lets getLocalVersion compare against installed md5 values instead
                // of treating every package as new.
                if (mConfigJson == null) {
                     preload(context);
                }

                // A zip in the external cache dir takes precedence: when the file exists it is
                // installed and the settings-driven update is skipped for this call, whether or
                // not that install worked.
                if (useExternalOfflineZip(context)) {
                    AppBrandLogger.d(TAG, "use external offline zip");
                    return;
                }

                // Nothing is fetched now; the listener runs when the next settings update
                // completes and unregisters itself first, so each call to updateOfflineZip handles
                // exactly one update.
                SettingsManager.registerListener(new SettingsUpdateListener() {
                    @Override
                    public void onUpdateComplete() {
                        SettingsManager.unRegisterListener(this);
                        try {

                            JSONObject jsonSettings = getOfflineZipSettings(context);
                            if (jsonSettings == null) {
                                return;
                            }

                            // Each key of the settings object names a package; entries missing
                            // url, path or md5 are skipped. Because the catch sits outside the
                            // loop, an exception such as a key whose value is not an object stops
                            // all remaining keys.
                            Iterator<String> it = jsonSettings.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                JSONObject object = jsonSettings.getJSONObject(key);
                                if (!object.has("url")) {
                                    continue;
                                }

                                if (!object.has("path")) {
                                    continue;
                                }

                                if (!object.has("md5")) {
                                    continue;
                                }

                                // Example: config holds key "a" with md5 "x" and settings now give
                                // "y", so "a" is downloaded; a key absent from the config has
                                // local version "" and is downloaded unless its settings md5 is
                                // empty.
                                if (isNeedUpdate(key, object)) {
                                    OfflineZipEventHelper.monitor(true, "need update", object.getString("path"));
                                    downloadOfflineZip(context, key, object);
                                }
                            }

                        } catch (Exception e) {
                            AppBrandLogger.e(TAG, "updateOfflineZip", e);
                        }
                    }
                });

            }

        }, ThreadPools.longIO());
    }

    private JSONObject getOfflineZipSettings(Context context) {
        return SettingsDAO.getJSONObject(context, Settings.BDP_OFFLINE_ZIP);
    }

    /**
     * Versions are compared only by md5 string equality; if the settings md5 cannot be read, the
     * package is treated as needing an update.
     */
    private boolean isNeedUpdate(String name, JSONObject object) {
        String localVersion = getLocalVersion(name);
        boolean same;
        try {
            same = localVersion.equals(object.getString("md5"));
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "isNeedUpdate", e);
            return true;
        }
        return !same;
    }

    /**
     * Returns "" when the config is null, lacks the key, lacks an md5 for it, or reading fails, so
     * any of these compare as different from a non-empty remote md5.
     */
    private String getLocalVersion(String name) {

        String localVersion = "";
        if (mConfigJson != null) {
            try {
                if (mConfigJson.has(name) && mConfigJson.getJSONObject(name).has("md5")) {
                    localVersion = mConfigJson.getJSONObject(name).getString("md5");
                }

            } catch (Exception e) {
                AppBrandLogger.e(TAG, "getLocalVersion", e);
            }
        }

        return localVersion;
    }

    private void downloadOfflineZip(final Context context, final String name, final JSONObject object) {

        try {

            // The download target is the external cache dir with a millisecond-timestamp name
            // ending in .ooo; both callbacks rebuild the same File from the request's dir and name
            // to check or delete it.
            final TmaFileRequest tmaFileRequest = new TmaFileRequest(object.getString("url"), false);
            tmaFileRequest.setTargetFileDir(StorageUtil.getExternalCacheDir(MiniAppManager.getInst().getApplicationContext()).getPath());

            // 下载到临时文件，下载失败时删除
            tmaFileRequest.setTargetFileName(System.currentTimeMillis() + ".ooo");
            final TimeMeter downloadTimeMeter = TimeMeter.newAndStart();

            // Downloads through the empty mini-app context's download manager; progress is ignored
            // and the outcome reaches only the two handlers below.
            MiniAppManager.getInst()
                    .getEmptyMiniAppContext()
                    .getDownloadManager().asyncDownload(tmaFileRequest.getUrl(), tmaFileRequest.getHeaders(),
                    tmaFileRequest.getTargetFileDir(),
                    tmaFileRequest.getTargetFileName(),
                    new AbstractDownloadListener() {
                        @Override
                        public void onDownloadSuccess(Response fileResponse) {

                            super.onDownloadSuccess(fileResponse);
                            onDownloadOfflineZipSuccess(context, fileResponse, tmaFileRequest, name, object, downloadTimeMeter);

                        }

                        @Override
                        public void onDownloading(int percent, long downloadLength, long currentTime) {

                        }

                        @Override
                        public void onDownloadFailed(String message, Throwable throwable) {
                            onDownloadOfflineZipFailed(message, throwable, tmaFileRequest, name, object, downloadTimeMeter);
                        }
                    });

        } catch (Exception e) {

            AppBrandLogger.e(TAG, "downloadOfflineZip", e);

        }
    }

    private void onDownloadOfflineZipSuccess(Context context,
                                             Response fileResponse,
                                             TmaFileRequest tmaFileRequest,
                                             String name, JSONObject object,
                                             TimeMeter downloadTimeMeter) {

        File file = new File(tmaFileRequest.getTargetFileDir(), tmaFileRequest.getTargetFileName());
        try {
            // Elapsed time from the start of the download, attached to each monitor event below.
            int duration = (int) downloadTimeMeter.getMillisAfterStart();
            String path = object.getString("path");
            String md5 = object.getString("md5");

            // 判断文件是否下载成功，不成功则删除文件
            if (!file.exists() || fileResponse.code() != 200) {
                OfflineZipEventHelper.monitor(false, "download failed: download file does not exist", duration, path);
                IOUtils.delete(file);
                return;
            } else {
                // md5不正确，则删除文件
                if (!md5.equals(IOUtils.calculateMD5(file))) {
                    OfflineZipEventHelper.monitor(false, "download failed: md5 does not match", duration, path);
                    IOUtils.delete(file);
                    return;
                }
            }

            // The three steps must run in this order: unzip to a temp folder, swap it into the
            // offline folder, then record the entry. An exception from either helper is caught
            // below and skips updateConfigFile, so the old md5 stays and the next settings update
            // retries.
            OfflineZipEventHelper.monitor(true, "download success", duration, path);
            // 把下载内容解压到以 path 命名的临时文件夹中。
            unzipDownloadFileToTempFolder(context, file, path);
            // 整个文件夹移动到离线包文件夹中。
            moveTempFolderToOfflineFolder(context, path);
            // 更新config文件。
            updateConfigFile(context, name, object);


        } catch (Exception e) {

            AppBrandLogger.e(TAG, "onDownloadOfflineZipSuccess", e);

        }
    }


    /**
     * Logs and reports the failure, then deletes the partial temp file even when reading the path
     * for the report throws.
     */
    private void onDownloadOfflineZipFailed(String message,
                                            Throwable throwable,
                                            TmaFileRequest tmaFileRequest,
                                            String name, JSONObject object,
                                            TimeMeter downloadTimeMeter) {

        AppBrandLogger.e(TAG, message, throwable);

        try {

            int duration = (int) downloadTimeMeter.getMillisAfterStart();
            OfflineZipEventHelper.monitor(false, "download failed: " + message, duration, object.getString("path"));

        } catch (Exception e) {
            AppBrandLogger.e(TAG, "onDownloadOfflineZipFailed", e);
        }
        IOUtils.delete(new File(tmaFileRequest.getTargetFileDir(), tmaFileRequest.getTargetFileName()));

    }

    /**
     * Example with path "feed": the download is copied to base/download_offline_feed/feed.zip and
     * extracted into base/download_offline_feed, and the archive is expected to contain a
     * top-level folder "feed", which the move step looks for. Clearing the folder first removes
     * leftovers from an earlier attempt.
     */
    private void unzipDownloadFileToTempFolder(Context context, File file, String path) {
        File downloadTempFolder = getTempFolder(context, DOWNLOAD_TEMP_FOLDER_NAME_PREFIX + path);
        IOUtils.clearDir(downloadTempFolder);
        File unzipTempFolder = getTempZipFile(context, DOWNLOAD_TEMP_FOLDER_NAME_PREFIX + path, path);
        try {
            IOUtils.copyFile(file, unzipTempFolder, true);
            if (unzipTempFolder.exists()) {
                IOUtils.unZipFolder(unzipTempFolder.getAbsolutePath(), downloadTempFolder.getAbsolutePath());
                unzipTempFolder.delete();
            } else {
                IOUtils.delete(downloadTempFolder);
                IOUtils.delete(file);
            }
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "unzipDownloadFileToTempFolder", e);
            OfflineZipEventHelper.monitor(false, "unzip failed", path);
            IOUtils.delete(downloadTempFolder);
            IOUtils.delete(file);
            // Rethrowing makes the caller skip the move and the config update for this package.
            throw new RuntimeException(e);
        }
    }

    /**
     * Swaps base/download_offline_<path>/<path> into offlineDir/<path>, keeping the previous
     * folder as <path>_temp until the new one is in place so it can be put back.
     */
    private void moveTempFolderToOfflineFolder(Context context, String path) {

        File moveFromFolder = getTempFolder(context, DOWNLOAD_TEMP_FOLDER_NAME_PREFIX + path);
        moveFromFolder = new File(moveFromFolder, path);
        File moveToFolder = getPathFolder(context, path);
        File renameFromFolder = getPathFolder(context, path + "_temp");
        File offlineZipDir = AppbrandUtil.getOfflineZipDir(context);
        // When the archive did not contain a folder named after path, this returns before taking
        // the lock or touching the offline folder.
        if (!moveFromFolder.exists()) {
            return;
        }

        if (!offlineZipDir.exists()) {
            offlineZipDir.mkdir();
        }

        // A backup left from an earlier run is removed so the rename below has a free target.
        if (renameFromFolder.exists()) {
            IOUtils.delete(renameFromFolder);
        }

        FileLock lock = null;
        try {

            // Waits up to about five seconds for the lock; a null result becomes an
            // IllegalStateException handled by the catch, which restores and rethrows.
            lock = tryToGetFileLock(context);
            if (lock != null) {

                // 先把旧文件夹改名保留，移动失败时可以恢复
                if (moveToFolder.exists()) {
                    if (moveToFolder.renameTo(renameFromFolder)) {
                        AppBrandLogger.d(TAG, "folder " + moveToFolder.getName() + " rename to folder " + renameFromFolder.getName());
                    } else {
                        OfflineZipEventHelper.monitor(false, "rename folder failed", path);
                    }
                }

                // renameTo 不成功也不会抛出异常，需根据返回值处理。
                if (moveFromFolder.renameTo(moveToFolder)) {
                    //如果成功的话，不用处理
                } else {
                    OfflineZipEventHelper.monitor(false, "move failed", path);
                    // If the new folder could not be moved in, the backup is renamed back so the
                    // previous package version stays available.
                    if (renameFromFolder.renameTo(moveToFolder)) {
                        AppBrandLogger.e(TAG, "folder " + renameFromFolder.getName() + " rename to folder" + moveToFolder.getName());
                    }
                }
            } else {
                throw new IllegalStateException("file lock unavailable");
            }
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "moveTempFolderToOfflineFolder", e);
            OfflineZipEventHelper.monitor(false, "move failed", path);
            // The backup is restored only when nothing occupies the destination, so a new folder
            // that was already moved in is kept; rethrowing then stops the config update.
            if (renameFromFolder.exists() && !moveToFolder.exists()){
                renameFromFolder.renameTo(moveToFolder);

            }
            throw new RuntimeException(e);
        } finally {

            try {
                LockUtil.releaseFileLock(lock);
            } catch (Exception e) {
                AppBrandLogger.e(TAG, "moveTempFolderToOfflineFolder", e);
            }

            // After a successful swap the backup is discarded, and after a restore it no longer
            // exists; the whole download temp folder, including the zip copy, is removed in every
            // case.
            if (renameFromFolder.exists()) {
                IOUtils.delete(renameFromFolder);
                AppBrandLogger.d(TAG, "delete rename folder " + renameFromFolder.getName() + " success");
            }

            IOUtils.delete(getTempFolder(context, DOWNLOAD_TEMP_FOLDER_NAME_PREFIX + path));
            AppBrandLogger.d(TAG, "clear folder " + DOWNLOAD_TEMP_FOLDER_NAME_PREFIX + path + " success");
        }

    }

    @WorkerThread
    private synchronized FileLock tryToGetFileLock(Context context) throws InterruptedException {
        FileLock fileLock = getFileLock(context);
        int lockCount = 0;
        while (fileLock == null && lockCount < 5) {
            fileLock = getFileLock(context);
            lockCount++;
            Thread.sleep(1000);
        }

        return fileLock;
    }

    /**
     * The lock file sits in the app base directory, and every replacement of the offline folder in
     * this class requests it here, so holders of this lock never see the folder half replaced.
     */
    private synchronized FileLock getFileLock(Context context) {
        File file = new File(AppbrandUtil.getAppbrandBaseFile(context), OFFLINE_LOCK_FILE_NAME);
        return LockUtil.requestFileLock(file);
    }

    private synchronized void copyFolder(File moveFromFolder, File moveToFolder) {
        IOUtils.copyFolder(moveFromFolder, moveToFolder);
    }

    /**
     * Temp folders live directly under the app base directory, outside the offline folder, so
     * deleting or renaming the offline folder leaves them untouched.
     */
    private File getTempFolder(Context context, String path) {
        File folder = AppbrandUtil.getAppbrandBaseFile(context);
        folder = new File(folder, path);
        return folder;
    }

    private File getTempZipFile(Context context, String folderPath, String path) {

        File folder = getTempFolder(context, folderPath);
        return new File(folder, path + ".zip");

    }

    private File getPathFolder(Context context, String path) {

        File file = AppbrandUtil.getOfflineZipDir(context);

        return new File(file, path);

    }

    private File getConfigFile(Context context) {
        return new File(AppbrandUtil.getOfflineZipDir(context), OFFLINE_CONFIG_FILE_NAME);
    }

    /**
     * Returns null for both a missing and an unparsable file, and preload treats either as a
     * reason to reinstall the built-in zip.
     */
    private JSONObject getConfigFromLocal(Context context) {

        File file = getConfigFile(context);
        if (!file.exists()) {
            return null;
        }

        try {
            String json = IOUtils.readString(file.getAbsolutePath(), "utf-8");
            return new JSONObject(json);
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "getConfigFromLocal", e);
            return null;
        }
    }

    /**
     * Rereads the config from disk before adding the entry so the write starts from the stored
     * content; the whole settings object is stored, pretty-printed with an indent of 4. If the
     * write fails, mConfigJson still holds the new entry in memory.
     */
    private synchronized void updateConfigFile(Context context, String name, JSONObject object) {
        try {
            mConfigJson = getConfigFromLocal(context);
            if (mConfigJson == null) {
                mConfigJson = new JSONObject();
            }

            mConfigJson.put(name, object);

            IOUtils.writeStringToFile(getConfigFile(context).getAbsolutePath(), mConfigJson.toString(4), "utf-8");

        } catch (Exception e) {
            AppBrandLogger.e(TAG, "updateConfigFile", e);
        }

    }

    /**
     * Copies the assets zip to base/built_in_offline/offline.zip, extracts it there and expects a
     * top-level "offline" folder, which is renamed to become the offline folder itself after the
     * old one is deleted. config.json therefore has to come from inside the bundled archive, since
     * it is re-read right after the rename.
     */
    private void unzipBuiltInOfflineZip(Context context) {

        File file = getTempZipFile(context, BUILT_IN_TEMP_FOLDER_NAME, BUILT_IN_FILE_NAME);
        FileLock lock = null;
        try {

            IOUtils.copyAssets(context, BUILT_IN_FILE, file.getAbsolutePath());

            if (file.exists()) {

                IOUtils.unZipFolder(file.getAbsolutePath(), getTempFolder(context, BUILT_IN_TEMP_FOLDER_NAME).getAbsolutePath());
                IOUtils.delete(file);
                // Only one lock attempt is made here; if it fails, nothing is installed and no
                // version is recorded, so the next preload with a null config tries again.
                lock = getFileLock(context);
                if (lock != null) {
                    IOUtils.delete(AppbrandUtil.getOfflineZipDir(context));
                    File builtInFile = new File(getTempFolder(context, BUILT_IN_TEMP_FOLDER_NAME), BUILT_IN_FILE_NAME);
                    if (getTempFolder(context, BUILT_IN_TEMP_FOLDER_NAME).exists() && builtInFile.renameTo(AppbrandUtil.getOfflineZipDir(context))) {
                        mConfigJson = getConfigFromLocal(context);
                        OfflineZipEventHelper.monitor(true, "unzip built in success");
                        // The version is recorded only after the rename succeeded, so a failed
                        // install still differs from the constant and is retried.
                        setBuiltInOfflineVersion(context, "2.43.6.10-rebase-1");
                    }
                }

            }

        } catch (Exception e) {
            AppBrandLogger.e(TAG, "unzipBuiltInOfflineZip", e);
            OfflineZipEventHelper.monitor(false, "unzip built in failed");
        } finally {

            try {
                LockUtil.releaseFileLock(lock);
            } catch (Exception e) {
                AppBrandLogger.e(TAG, "unzipBuiltInOfflineZip", e);
            }

            // The extraction folder is deleted whether or not the install worked, leaving no
            // partial copy for the next attempt.
            IOUtils.delete(getTempFolder(context, BUILT_IN_TEMP_FOLDER_NAME));
        }
    }

    private String getLatestBuiltInOfflineVersion(Context context){
        return BaseBundleDAO.getBuiltInOfflineVersion(context);
    }

    private void setBuiltInOfflineVersion(Context context, String version){
        BaseBundleDAO.setBuiltInOfflineVersion(context, version);
    }

    private boolean isNeedUseBuiltInOfflineZip(Context context){
        String newestBuiltInOfflineVersion = getLatestBuiltInOfflineVersion(context);
        // True for any stored value other than the hard-coded version, including none at all,
        // which makes the first run install the built-in zip.
        return TextUtils.isEmpty("2.43.6.10-rebase-1") || !"2.43.6.10-rebase-1".equals(newestBuiltInOfflineVersion);
    }

    private File getExternalOfflineZip(Context context){
        // File joins the parent and child, so the leading slash still yields a path inside the
        // external cache dir.
        return new File(context.getExternalCacheDir(), EXTERNAL_OFFLINE_PATH);
    }


    /**
     * Uses the same extract-and-rename steps as the built-in install, but the source file is left
     * in place and no built-in version is recorded, so it is installed again on every
     * updateOfflineZip call while it exists.
     */
    private boolean useExternalOfflineZip(final Context context) {
        File file = getExternalOfflineZip(context);
        if (file.exists()) {
            FileLock lock = null;
            File tempFolder = getTempFolder(context, BUILT_IN_TEMP_FOLDER_NAME);
            try{
                File offlineZipDir = AppbrandUtil.getOfflineZipDir(context);
                IOUtils.unZipFolder(file.getAbsolutePath(), tempFolder.getAbsolutePath());
                lock = getFileLock(context);
                if (lock != null) {
                    IOUtils.delete(offlineZipDir);
                    File builtInFile = new File(tempFolder, BUILT_IN_FILE_NAME);
                    if (tempFolder.exists() && builtInFile.renameTo(offlineZipDir)) {
                        mConfigJson = getConfigFromLocal(context);
                    }
                }

            }catch (Exception e){
                AppBrandLogger.e(TAG, "useExternalOfflineZip", e);
            } finally {

                try {
                    LockUtil.releaseFileLock(lock);
                } catch (Exception e) {
                    AppBrandLogger.e(TAG, "useExternalOfflineZip", e);
                }

                IOUtils.delete(tempFolder);
            }

            return true;
        }

        return false;
    }

    /**
     * Holds the single instance so it is built only when getInstance first touches this class.
     */
    static class Holder {
        static final OfflineZipManager mInstance = new OfflineZipManager();
    }

}
