/*
 * Fetches and installs a mini app's package for normal, preload and async launches. It prefers a
 * package the stream loader already holds, then a package on disk, then a download run by the host
 * process, and only then its own stream download. startStreamDownload runs this chain on the given
 * scheduler. Normal downloads are loaded while streaming through StreamLoaderListenerAdapter;
 * preload and async downloads only save the file, through StreamDownloader and
 * StreamDownloadListenerAdapter. Both adapters end in onDownloadPkgSuccess or onDownloadPkgFail.
 * Those methods report monitor events, call the caller's listener and share the static
 * mLaunchErrorCode and the recorded local package path.
 */
package com.tt.xs.miniapp.manager;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tt.xs.miniapp.AppbrandConstant;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.errorcode.ErrorCode;
import com.tt.xs.miniapp.errorcode.ErrorCodeUtil;
import com.tt.xs.miniapp.event.Event;
import com.tt.xs.miniapp.process.bridge.InnerHostProcessBridge;
import com.tt.xs.miniapp.settings.data.SettingsDAO;
import com.tt.xs.miniapp.settings.keys.Settings;
import com.tt.xs.miniapp.streamloader.PkgFileInfo;
import com.tt.xs.miniapp.streamloader.StreamDownloadListener;
import com.tt.xs.miniapp.streamloader.StreamDownloader;
import com.tt.xs.miniapp.streamloader.StreamLoadListener;
import com.tt.xs.miniapp.ttapkgdecoder.TTAPkgInfo;
import com.tt.xs.miniapp.util.MpTimeLineReporter;
import com.tt.xs.miniapp.util.ThreadUtil;
import com.tt.xs.miniapp.util.TimeLogger;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.TmaScheduler;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.monitor.AppBrandMonitor;
import com.tt.xs.miniapphost.process.annotation.AnyProcess;
import com.tt.xs.miniapphost.process.annotation.HostProcess;
import com.tt.xs.miniapphost.process.callback.IpcCallback;
import com.tt.xs.miniapphost.process.data.CrossProcessDataEntity;
import com.tt.xs.miniapphost.thread.Action;
import com.tt.xs.miniapphost.thread.Scheduler;
import com.tt.xs.miniapphost.thread.sync.Observable;
import com.tt.xs.miniapphost.thread.sync.Subscriber;
import com.tt.xs.miniapphost.util.IOUtils;
import com.tt.xs.miniapphost.util.TimeMeter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one MiniAppContext and reads its stream loader, load helper and timeline
 * reporter. The error code and the package-ready lock are static, so all instances share them.
 */
public class StreamDownloadManager {
    private static final String TAG = "StreamDownloadManager";
    /**
     * Download types choose the branch in streamDownload and useInstalledApp. getMpRequestType
     * maps any value other than 1 or 3 to "normal", and the monitor names treat any value other
     * than 1 as a start.
     */
    public static final int DOWNLOAD_TYPE_NORMAL = 0;
    public static final int DOWNLOAD_TYPE_PRELOAD = 1;
    public static final int DOWNLOAD_TYPE_ASYNC = 3;
    /**
     * Strings sent as request_type in mp_download_start and mp_download_result events.
     */
    public static final String REQUEST_TYPE_STR_NORMAL= "normal";
    public static final String REQUEST_TYPE_STR_PRELOAD= "preload";
    public static final String REQUEST_TYPE_STR_ASYNC = "async";

    /**
     * Host download statuses read from the IPC payload. The observer's switch compares the same
     * literal numbers 1 to 4.
     */
    public static final int HOST_DOWNLOAD_INSTALL_APP_STATUS_SUCCESS = 2;
    public static final int HOST_DOWNLOAD_INSTALL_APP_STATUS_FAIL = 3;
    public static final int HOST_DOWNLOAD_INSTALL_APP_STATUS_STOP = 4;
    public static final int HOST_DOWNLOAD_INSTALL_APP_STATUS_DOWNLOADING = 1;
    /**
     * Load labels passed to streamLoadApp, telling which path produced the package being loaded.
     */
    private static final String LOAD_PKG_TYPE_FIRST_LAUNCH_PRELOAD_PKG = "firstLaunchPreloadPkg";

    private static final String LOAD_PKG_TYPE_FIRST_LAUNCH_STREAM_PKG = "firstLaunchStreamPkg";
    private static final String LOAD_PKG_TYPE_REUSE_PRELOAD_PKG = "reusePreloadPkg";
    private static final String LOAD_PKG_TYPE_LAUNCHED_LOCAL_PKG = "launchedLocalPkg";
    /**
     * Static, so it is shared by every instance and thread. Each failure path stores a code here
     * before calling onDownloadPkgFail, which reads it for normal launches; the store must come
     * first.
     */
    public static String mLaunchErrorCode;
    /**
     * getPkgCompressType only ever returns GZIP or BR. An empty compress type is reported as 1 and
     * any other value as 2.
     */
    private static final int PKG_COMPRESS_TYPE_NORMAL = 0;
    private static final int PKG_COMPRESS_TYPE_GZIP = 1;
    private static final int PKG_COMPRESS_TYPE_BR = 2;


    private final MiniAppContext mMiniAppContext;

    /**
     * Absolute path of the normal package once a launch has used a local package. It stays null
     * until onDownloadPkgSuccess sets it.
     */
    private String localPackageFile = null;

    /**
     * At most one waiting callback is held; registering again while the path is unknown replaces
     * the earlier one.
     */
    private LocalPackageFileReadyCallback localPackageFileReadyCallback = null;

    public StreamDownloadManager(@NonNull MiniAppContext miniAppContext) {
        mMiniAppContext = miniAppContext;
    }

    /**
     * Returns at once; the checks and the download run on the scheduler. An exception thrown
     * inside act reaches onError below, which reports an UNKNOWN launch code with callback code
     * 1002. The listener may be null throughout.
     */
    @AnyThread
    @AnyProcess
    public void startStreamDownload(final Context context, final AppInfoEntity appInfo, final int downloadType, Scheduler scheduler, final StreamDownloadInstallListener listener) {

        Observable.create(new Action() {
            @Override
            public void act() {
                if (!checkAppInfoValid(appInfo, downloadType, listener)) {
                    return;
                }
                // Only normal launches take this shortcut, when the loader's current task is ready
                // for equal app info. downloadSuccess is the negation of isUseLocalPkg, so a task
                // that used a local package also records localPackageFile.
                if(downloadType == DOWNLOAD_TYPE_NORMAL && isTTAPKGFileLoaded(appInfo)) {
                    AppBrandLogger.i(TAG, "app ", appInfo.appName, " has loaded!");
                    //上报启动应用下载的埋点
                    onDownloadPkgSuccess(appInfo, downloadType, !mMiniAppContext.getStreamLoader().getLoadTask().isUseLocalPkg(),  "app has loaded!");
                    // Install success is signalled before download success, the same order a fresh
                    // local load produces through onHeadInfoLoadSuccess and onStreamLoadFinish.
                    if (null != listener) {
                        //逻辑上认为该case是下载成功了
                        listener.onInstallSuccess();
                        listener.onDownloadSuccess(mMiniAppContext.getStreamLoader().getLoadTask().isUseLocalPkg());
                    }
                    return;
                }
                doDownloadInner(downloadType, appInfo, context, listener);
            }

            // Priority chain: installed package first, then a host process download (normal
            // launches only), then this process's own download. Each step returns once it has
            // taken over.
            private void doDownloadInner(int downloadType, AppInfoEntity appInfo, Context context, StreamDownloadInstallListener listener) {
                //检查是否有可用版本能直接使用
                if (useInstalledApp(appInfo, downloadType, listener)) {
                    return;
                }

                // 如果是主进程下载，走注入下载逻辑
                if (downloadType == DOWNLOAD_TYPE_NORMAL && HostProcessDownloadObserver.checkHostDownloadInstallApp(appInfo)) {
                    injectHostDownload(context, appInfo, listener);
                    return;
                }

                // 下载远端包
                streamDownload(context, appInfo, downloadType, listener);
            }
        })
                .schudleOn(scheduler)
                .subscribe(new Subscriber.ResultableSubscriber() {
                    // Reached for exceptions thrown in act. It sets the launch code first because
                    // onDownloadPkgFail reads it.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        mLaunchErrorCode = ErrorCode.DOWNLOAD.UNKNOWN.getCode();
                        onDownloadPkgFail(appInfo, downloadType, Log.getStackTraceString(e), null,
                                1002, listener);
                    }

                    @Override
                    public void onSuccess(@Nullable Object o) {
                    }
                });

    }

    /**
     * extra is filled by PkgManager with details of a failed check; getMpErrorMessage later reads
     * its "error_msg" entry.
     */
    private boolean checkPkgFileValid(@NonNull Context context, @NonNull AppInfoEntity appInfoEntity, int downloadType, @NonNull Map<String, String> extra) {
        return PkgManager.checkPkgFileValid(context, appInfoEntity, downloadType, extra);
    }

    /**
     * Each terminal host outcome ends in either a local install or this process's own normal
     * stream download. Progress updates are only forwarded.
     */
    private void injectHostDownload(final Context context, final AppInfoEntity appInfo, final StreamDownloadInstallListener listener) {
        AppBrandLogger.i(TAG, "injectHostDownload appInfo:", appInfo);
        // 主进程下包逻辑
        HostProcessDownloadObserver.observeHostDownloadInstallApp(appInfo, new HostProcessDownloadObserver.HostDownloadInstallListener() {
            @Override
            public void onFail(String code, String errorMsg) {
                // The host's failure code and message are dropped; this process retries the
                // download itself.
                streamDownload(context, appInfo, DOWNLOAD_TYPE_NORMAL, listener);
            }

            @Override
            public void onSuccess() {
                // 下载成功，如果使用新版本下包需要重新走安装逻辑
                if (useInstalledApp(appInfo, DOWNLOAD_TYPE_NORMAL, true, listener)) {
                    return;
                }
                // 走 stream 逻辑重新下一遍包
                streamDownload(context, appInfo, DOWNLOAD_TYPE_NORMAL, listener);
            }

            @Override
            public void onStop() {
                AppBrandLogger.e(TAG, "异常 case：小程序进程的主进程下载链路被暂停");
                // 停止下载的情况，如果本地已经有可用版本，使用老版本
                if (useInstalledApp(appInfo, DOWNLOAD_TYPE_NORMAL, listener)) {
                    return;
                }
                // 下载远端包
                streamDownload(context, appInfo, DOWNLOAD_TYPE_NORMAL, listener);
            }

            @Override
            public void onDownloadingProgress(int progress, long currentSize) {
                if (null != listener) {
                    listener.onDownloadingProgress(progress, currentSize);
                }
            }

            @Override
            public void onHostProcessError(String errorMsg) {
                AppBrandLogger.e(TAG, "onHostProcessError:", errorMsg);
                // 主进程下载错误，当前进程自己重试
                streamDownload(context, appInfo, DOWNLOAD_TYPE_NORMAL, listener);
            }
        });
    }

    /**
     * appId is checked before version, so when both are empty the launch code is APP_ID_NULL and
     * only the appId message is appended. The message parts are joined with no separator. Failure
     * uses callback code 1010.
     */
    private boolean checkAppInfoValid(AppInfoEntity appInfo, int downloadType, @Nullable StreamDownloadInstallListener listener) {
        if (TextUtils.isEmpty(appInfo.appId) || TextUtils.isEmpty(appInfo.version)) {
            String errorMS = "AppInfoEntity is Invalid";
            if (TextUtils.isEmpty(appInfo.appId)) {
                errorMS += "appInfo.appId is empty";
                mLaunchErrorCode = ErrorCode.DOWNLOAD.APP_ID_NULL.getCode();
            } else if (TextUtils.isEmpty(appInfo.version)) {
                errorMS += "appInfo.version is empty";
                mLaunchErrorCode = ErrorCode.DOWNLOAD.APP_VERSION_NULL.getCode();
            }
            onDownloadPkgFail(appInfo, downloadType, errorMS, null, 1010, listener);
            return false;
        }
        return true;
    }

    /**
     * Any exception here, including one from getCanonicalPath, is caught below. It becomes a 1002
     * failure plus a failed mp_download_result event with the elapsed time.
     */
    private void streamDownload(Context context, AppInfoEntity appInfo, int downloadType, StreamDownloadInstallListener listener) {
        //按包请求优先级排序
        PreConnectCDNManager.inst().sortUrls(appInfo.appUrls);
        String url = appInfo.getDefaultUrl();
        File storeDir = PkgManager.getPkgDownloadDir(context, appInfo.appId);
        String fileName = PkgManager.getPkgDownloadFileName(appInfo, downloadType);
        File installDir = AppbrandConstant.getAppRunDir(context, appInfo);
        final TimeMeter startTime = TimeMeter.newAndStart();
        Event.builder("mp_download_start", appInfo).kv("request_type", getMpRequestType(downloadType)).flush();
        try {
            String downloadUrl = url;
            // The value is PkgManager's first-launch flag. When true, the normal stream load is
            // labelled firstLaunchStreamPkg and gets the flag again as its reuse argument.
            boolean isReusePackage = PkgManager.isFirstLaunch(context, appInfo.appId);
            // 删除旧的同样下载类型的版本包
            PkgManager.deleteSameDownloadTypeOtherVersionPkg(context, appInfo, downloadType);
            // Only normal downloads go through the stream loader, which installs into installDir
            // while downloading. Other types are only saved to disk for a later launch.
            if (downloadType == DOWNLOAD_TYPE_NORMAL) {
                //先把其他版本的安装目录删除
                deleteOtherVersionInstallDirs(installDir, appInfo);
                // Must run before getPkgCompressType is reported and before streamLoadApp receives
                // appInfo, so a downgraded, emptied type affects both.
                updatePkgCompressType(appInfo);
                MpTimeLineReporter mpTimeLineReporter = mMiniAppContext.getService(MpTimeLineReporter.class);
                // Opens a timeline span that the overrides below close. onStreamLoadFinish ends
                // it, and onRetry ends it and opens a new one for the switched url.
                mpTimeLineReporter.addPoint("request_ttpkg_begin", System.currentTimeMillis(), SystemClock.elapsedRealtime(),
                        new MpTimeLineReporter.ExtraBuilder()
                                .kv("request_type", 0)
                                .kv("url",  url)
                                .kv("pkg_compress_type", getPkgCompressType(appInfo.pkgCompressType))
                                .build());
                mMiniAppContext.getStreamLoader().streamLoadApp(appInfo, storeDir, fileName, installDir.getCanonicalPath(),
                        isReusePackage?LOAD_PKG_TYPE_FIRST_LAUNCH_STREAM_PKG:null, downloadType, isReusePackage,
                        new StreamLoaderListenerAdapter(listener, appInfo, downloadType, url, new File(storeDir, fileName), startTime, context, true, "download & check success") {
                            @Override
                            public void onStreamLoadFinish(TTAPkgInfo ttAPkgInfo) {
                                mpTimeLineReporter.addPoint("request_ttpkg_end");
                                super.onStreamLoadFinish(ttAPkgInfo);
                            }

                            @Override
                            public void onRetry(String errorMsg, String retryUrl, String switchedToUrl) {
                                mpTimeLineReporter.addPoint("request_ttpkg_end");
                                // The retry's compress type comes from the url suffix. A url
                                // ending in "br" is reported as 2 and anything else as 1,
                                // regardless of appInfo.pkgCompressType.
                                int compressType = switchedToUrl.endsWith("br") ? PKG_COMPRESS_TYPE_BR : PKG_COMPRESS_TYPE_GZIP;
                                mpTimeLineReporter.addPoint("request_ttpkg_begin", System.currentTimeMillis(), SystemClock.elapsedRealtime(),
                                        new MpTimeLineReporter.ExtraBuilder()
                                                .kv("request_type", 0)
                                                .kv("url", switchedToUrl)
                                                .kv("pkg_compress_type", compressType)
                                                .build());
                                super.onRetry(errorMsg, retryUrl, switchedToUrl);
                            }
                        });
            } else {
                // Only async downloads write timeline points, with request_type 1; preload
                // downloads write none.
                if (downloadType == DOWNLOAD_TYPE_ASYNC) {
                    mMiniAppContext.getService(MpTimeLineReporter.class).addPoint("request_ttpkg_begin", System.currentTimeMillis(), SystemClock.elapsedRealtime(),
                            new MpTimeLineReporter.ExtraBuilder().kv("request_type", 1).kv("url",  downloadUrl).build());
                }
                // The file lands at storeDir/fileName, the same File the adapter validates and
                // gives an _info companion.
                StreamDownloader.startStreamDownloadApp(mMiniAppContext, appInfo, storeDir, fileName, new StreamDownloadListenerAdapter(listener, appInfo, downloadType, downloadUrl, new File(storeDir, fileName), startTime, context, "download & check success") {
                    @Override
                    public void onStreamDownloadFinish() {
                        if (downloadType == DOWNLOAD_TYPE_ASYNC) {
                            mMiniAppContext.getService(MpTimeLineReporter.class).addPoint("request_ttpkg_end");
                        }
                        super.onStreamDownloadFinish();
                    }

                    @Override
                    public void onRetry(String errorMsg, String url, String retryUrl) {
                        if (downloadType == DOWNLOAD_TYPE_ASYNC) {
                            MpTimeLineReporter mpTimeLineReporter = mMiniAppContext.getService(MpTimeLineReporter.class);
                            mpTimeLineReporter.addPoint("request_ttpkg_end");
                            mpTimeLineReporter.addPoint("request_ttpkg_begin", System.currentTimeMillis(), SystemClock.elapsedRealtime(),
                                    new MpTimeLineReporter.ExtraBuilder().kv("request_type", 1).kv("url",  retryUrl).build());
                        }
                        super.onRetry(errorMsg, url, retryUrl);
                    }
                });
            }
        } catch (Exception e) {
            mLaunchErrorCode = ErrorCode.DOWNLOAD.UNKNOWN.getCode();
            onDownloadPkgFail(appInfo, downloadType, e.toString(), null,
                    1002, listener);
            uploadDownloadFailStat(appInfo, downloadType, url, startTime, e.toString());

        }
    }

    /**
     * Clears the type only when it is non-empty and the downgrade setting reads 1. For example a
     * type of "br" with downgrade 1 becomes "" and is then reported as gzip (1).
     */
    private void updatePkgCompressType(@NonNull AppInfoEntity appInfo) {
        // 配置了降级时不使用压缩包类型
        if (!TextUtils.isEmpty(appInfo.pkgCompressType) && SettingsDAO.getInt(MiniAppManager.getInst().getApplicationContext(), 1, Settings.BDP_TTPKG_CONFIG, Settings.BdpTtPkgConfig.PKG_COMPRESS_DOWNGRADE) == 1) {
            appInfo.pkgCompressType = "";
        }
        AppBrandLogger.i(TAG, "StreamDownloadMgr-pkgCompressType: ", appInfo.pkgCompressType);
    }

    /**
     * Plain variant: a promoted preload package is labelled as reused only by the host-success
     * path.
     */
    private boolean useInstalledApp(@NonNull AppInfoEntity appInfo, int downloadType, @Nullable StreamDownloadInstallListener listener) {
        return useInstalledApp(appInfo, downloadType, false, listener);
    }

    /**
     * For normal launches it tries the local normal, then async, then preload package, and the
     * first that starts loading wins. It returns true when loading starts, not when it ends;
     * results arrive later through the adapter. The adapters get a null url and save file and
     * isNetDownload false, so no download stats or _info file are written. Other types only check
     * that a package file is available and report success with cacheUsed true.
     */
    private boolean useInstalledApp(@NonNull AppInfoEntity appInfo, int downloadType, boolean isReusePackage, @Nullable StreamDownloadInstallListener listener) {

        Application app = MiniAppManager.getInst().getApplicationContext();
        File installDir = AppbrandConstant.getAppRunDir(app, appInfo);
        //正常启动时依次尝试加载本地的 normal、async、preload 包；其他类型只检查包文件是否可用
        if (downloadType == DOWNLOAD_TYPE_NORMAL) {
            // One timer is shared by all three attempts.
            TimeMeter beginTimeMS = TimeMeter.newAndStart();
            if (loadLocalFile(app, appInfo, installDir, DOWNLOAD_TYPE_NORMAL, false, new StreamLoaderListenerAdapter(listener, appInfo, downloadType, null, null, beginTimeMS, app, false, "useNormalInstallApp") {
                @Override
                public void onHeadInfoLoadSuccess() {
                    AppBrandLogger.d(TAG, "get MiniApp from normal local file");
                    super.onHeadInfoLoadSuccess();
                }
            })) {
                TimeLogger.getInstance().logTimeDuration(appInfo, "StreamDownloadManager_useInstalledApp_normal");
                return true;
            }
            if (loadLocalFile(app, appInfo, installDir, DOWNLOAD_TYPE_ASYNC, false, new StreamLoaderListenerAdapter(listener, appInfo, downloadType, null, null, beginTimeMS, app, false, "useAsyncInstallApp") {
                @Override
                public void onHeadInfoLoadSuccess() {
                    Event.builder("mp_start_with_async", appInfo).flush();
                    AppBrandLogger.d(TAG, "get MiniApp from async");
                    super.onHeadInfoLoadSuccess();
                }
            })) {
                TimeLogger.getInstance().logTimeDuration(appInfo, "StreamDownloadManager_useInstalledApp_async");
                return true;
            }
            if (loadLocalFile(app, appInfo, installDir, DOWNLOAD_TYPE_PRELOAD, isReusePackage, new StreamLoaderListenerAdapter(listener, appInfo, downloadType, null, null, beginTimeMS, app, false, "usePreloadInstallApp") {
                @Override
                public void onHeadInfoLoadSuccess() {
                    AppBrandLogger.d(TAG, "get MiniApp from preload");
                    super.onHeadInfoLoadSuccess();
                }
            })) {
                TimeLogger.getInstance().logTimeDuration(appInfo, "StreamDownloadManager_useInstalledApp_preload");
                return true;
            }
        } else if (PkgManager.isPkgFileAvailable(app, appInfo)) {
            onDownloadPkgSuccess(appInfo, downloadType, false, "pkg file exist");
            if (null != listener) {
                listener.onDownloadSuccess(true);
            }
            return true;
        }

        return false;
    }

    /**
     * A package counts as present only when both the package file and its _info companion exist;
     * the finish handlers write the companion after validation. A normal package loads in place.
     * Other types are renamed to the normal package name and then loaded, so the next launch finds
     * them as normal. It returns false when files are missing or a rename fails, which lets
     * useInstalledApp try the next type.
     */
    private boolean loadLocalFile(Context app, AppInfoEntity appInfo, File installDir, int downloadType, boolean isReusePreloadPkg, StreamLoaderListenerAdapter listener) {
        TimeLogger.getInstance().logTimeDuration(appInfo, "StreamDownloadManager_loadLocalFile");

        //该下载类型的本地包存在时加载它，开始加载就返回true
        File pkgFile = PkgManager.getPkgFile(app, appInfo, downloadType);
        File pkgInfoFile = PkgFileInfo.getPkgInfoFile(pkgFile);
        boolean isFirstLaunch = PkgManager.isFirstLaunch(app, appInfo.appId);
        if (pkgFile.exists() && pkgInfoFile != null && pkgInfoFile.exists()) {
            // Default label. Only a preload package can change it, to reused or first-launch.
            String loadPkgType = LOAD_PKG_TYPE_LAUNCHED_LOCAL_PKG;
            if (downloadType == DOWNLOAD_TYPE_NORMAL) {
                mMiniAppContext.getStreamLoader().streamLoadApp(appInfo, pkgFile.getParentFile(), pkgFile.getName(), installDir.getAbsolutePath(), LOAD_PKG_TYPE_LAUNCHED_LOCAL_PKG, downloadType, isFirstLaunch, listener);
                return true;
            } else {
                //非 normal 类型的包连同_info 文件改名为主包，原来的主包、其他类型包删除
                if (downloadType == DOWNLOAD_TYPE_PRELOAD) {
                    // 是否复用下载的预加载包
                    if (isReusePreloadPkg) {
                        loadPkgType = LOAD_PKG_TYPE_REUSE_PRELOAD_PKG;
                    } else if (PkgManager.isFirstLaunch(app, appInfo.appId)) {
                        // 预加载包加载且第一次启动
                        loadPkgType = LOAD_PKG_TYPE_FIRST_LAUNCH_PRELOAD_PKG;
                    }
                }

                // First drops other types of this version and other versions of the normal
                // package, leaving the normal name free for the rename.
                PkgManager.deleteSameVersionOtherDownloadTypePkg(app, appInfo, downloadType);
                PkgManager.deleteSameDownloadTypeOtherVersionPkg(app, appInfo, DOWNLOAD_TYPE_NORMAL);
                // The old install directory is removed so the promoted package installs into an
                // empty directory.
                if (installDir.exists() && installDir.isDirectory()) {
                    IOUtils.delete(installDir);
                }
                File installPkgFile = PkgManager.getPkgFile(app, appInfo, DOWNLOAD_TYPE_NORMAL);
                File installPkgInfoFile = PkgFileInfo.getPkgInfoFile(installPkgFile);
                if (installDir.exists() && installDir.isDirectory()) {
                    IOUtils.delete(installDir);
                }
                // Short-circuit order: the package file is renamed only after the _info file
                // rename succeeded.
                if (pkgInfoFile.renameTo(installPkgInfoFile) && pkgFile.renameTo(installPkgFile)) {
                    mMiniAppContext.getStreamLoader().streamLoadApp(appInfo, installPkgFile.getParentFile(), installPkgFile.getName(), installDir.getAbsolutePath(), loadPkgType, downloadType, isFirstLaunch, listener);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null app info is ignored; otherwise the stop is handed to StreamDownloader only, so loads
     * run by the stream loader are not addressed here.
     */
    @HostProcess
    public void stopStreamDownload(@Nullable AppInfoEntity appInfo) {
        if (appInfo == null) {
            return;
        }
        AppBrandLogger.i("StreamDownloadManager", "stopStreamDownload appInfo:" + appInfo);
        //将暂停下载传递给下载层
        StreamDownloader.stopStreamDownloadApp(appInfo);
    }

    /**
     * 删除安装目录的上级目录中除当前版本安装目录以外的所有文件
     *
     * @param installDir 当前版本的安装目录
     */
    private void deleteOtherVersionInstallDirs(@NonNull File installDir, AppInfoEntity appInfo) {
        // Nothing is removed unless the current install directory already exists. Plain files
        // beside it are deleted as well as directories.
        if (installDir.exists()) {
            File rootDir = installDir.getParentFile();
            File[] installedDirs = rootDir.listFiles();
            for (File oneInstallDir : installedDirs) {
                //不是以当前包 md5 命名的目录都删掉
                if (!oneInstallDir.isDirectory() || !oneInstallDir.getName().equals(AppbrandConstant.getPkgMD5ViaUrl(appInfo))) {
                    IOUtils.delete(oneInstallDir);
                }
            }
        }
    }

    /**
     * Steps run in order: log, send a monitor event with the callback code as status, call
     * listener.onFail with that code as a string, and then, for normal launches only, give
     * mLaunchErrorCode to the load helper unless the host handles that code. Callers must set
     * mLaunchErrorCode first.
     */
    private void onDownloadPkgFail(@NonNull AppInfoEntity appInfo, int downloadType, @NonNull String error, @Nullable Map<String, String> extra, @NonNull int apiCallbackDataCode, @Nullable StreamDownloadInstallListener listener) {
        AppBrandLogger.e(TAG, error);
        if (extra != null) {
            AppBrandLogger.e(TAG, extra);
        }
        uploadDownloadInstallFailMpMonitor(appInfo, downloadType, error, extra, apiCallbackDataCode);
        if (null != listener) {
            listener.onFail(String.valueOf(apiCallbackDataCode), error);
        }
        if (downloadType == DOWNLOAD_TYPE_NORMAL && !mMiniAppContext.getLoadHelper().isLoadFailHandledByHost(mLaunchErrorCode)) {
            mMiniAppContext.getLoadHelper().onLoadFail(mLaunchErrorCode);
        }
    }

    /**
     * duration is the time since beginTime, which onRetry restarts, so each attempt is timed
     * separately.
     */
    private void uploadDownloadFailStat(@NonNull AppInfoEntity appInfo, int downloadType, String downloadUrl, TimeMeter beginTime, @NonNull String error) {
        Event.builder("mp_download_result", appInfo)
                .kv("request_type", getMpRequestType(downloadType))
                .kv("pkg_compress_type", getPkgCompressType(appInfo.pkgCompressType))
                .kv("url", downloadUrl)
                .kv("duration", TimeMeter.stop(beginTime))
                .kv("result_type", "fail")
                .kv("error_msg", error)
                .flush();
    }

    /**
     * Same event as the failure stat but without error_msg. The compress type is read from appInfo
     * at report time.
     */
    private void uploadDownloadSuccessStat(@NonNull AppInfoEntity appInfo, int downloadType, String downloadUrl, TimeMeter beginTime) {
        Event.builder("mp_download_result", appInfo)
                .kv("request_type", getMpRequestType(downloadType))
                .kv("pkg_compress_type", getPkgCompressType(appInfo.pkgCompressType))
                .kv("url", downloadUrl)
                .kv("duration", TimeMeter.stop(beginTime))
                .kv("result_type", "success")
                .flush();
    }

    /**
     * The message travels under the errMsg key even on success, with status 0. The monitored app
     * info comes from the context, while the type string comes from the argument.
     */
    private void uploadDownloadSuccessMpMonitor(@NonNull AppInfoEntity appInfo, int downloadType, @Nullable String downloadUrl) {
        try {
            JSONObject extraCategory = new JSONObject();
            extraCategory.put("errMsg", downloadUrl);
            extraCategory.put("_param_for_special", appInfo.getTypeString());//show which type of miniapp launching
            AppBrandMonitor.statusRate(mMiniAppContext.getAppInfo(), getDownloadInstallMpServiceName(downloadType), 0, extraCategory);
        } catch (Exception e) {
            AppBrandLogger.eWithThrowable(TAG, "uploadDownloadSuccessMpMonitor", e);
        }

    }

    /**
     * Entries of extra are merged into the event and entries with null keys are skipped. The
     * callback code is sent as the status.
     */
    private void uploadDownloadInstallFailMpMonitor(@NonNull AppInfoEntity appInfo, int downloadType, @NonNull String error, @Nullable Map<String, String> extra, @NonNull int apiCallbackDataCode) {
        try {
            JSONObject extraCategory = new JSONObject();
            extraCategory.put("errMsg", error + " appInfo:" + appInfo);
            extraCategory.put("_param_for_special", appInfo.getTypeString());
            if (extra != null) {
                for (Map.Entry<String, String> item : extra.entrySet()) {
                    if (item.getKey() != null) {
                        extraCategory.put(item.getKey(), item.getValue());
                    }
                }
            }
            AppBrandMonitor.statusRate(mMiniAppContext.getAppInfo(), getDownloadInstallErrorMpServiceName(downloadType), apiCallbackDataCode, extraCategory);
        } catch (JSONException e) {
            AppBrandLogger.eWithThrowable(TAG, "uploadDownloadInstallFailMpMonitor", e);
        }

    }

    /**
     * For example, an extra with no "error_msg" entry yields defaultValue, such as "downloaded app
     * pkg file invalid".
     */
    @NonNull
    private String getMpErrorMessage(@NonNull Map<String, String> extra, @NonNull String defaultValue) {
        String errMsg = extra.get("error_msg");
        if (errMsg == null) {
            errMsg = defaultValue;
        }
        return errMsg;
    }

    /**
     * If the path is already known the callback runs at once on the calling thread; otherwise it
     * waits for onDownloadPkgSuccess. The lock is the interface's class object, which all
     * instances share.
     */
    public void onLocalPackageFileReady(LocalPackageFileReadyCallback callback) {
        synchronized (LocalPackageFileReadyCallback.class) {
            if (localPackageFile != null) {
                callback.localPackageReady(localPackageFile);
            } else {
                this.localPackageFileReadyCallback = callback;
            }
        }
    }

    /**
     * downloadSuccess false means a normal launch is running from a local package. Only then is
     * the path recorded and a waiting callback fired once and cleared. Network finishes pass true
     * and record nothing.
     */
    private void onDownloadPkgSuccess(AppInfoEntity appInfo, int downloadType, boolean downloadSuccess, String msg) {
        uploadDownloadSuccessMpMonitor(appInfo, downloadType, msg);
        // normal 类型且使用本地包时，记录本地包路径并通知等待的回调
        if (downloadType == DOWNLOAD_TYPE_NORMAL && !downloadSuccess) {
            localPackageFile = PkgManager.getPkgFile(MiniAppManager.getInst().getApplicationContext(), appInfo, downloadType).getAbsolutePath();
            synchronized (LocalPackageFileReadyCallback.class) {
                if (localPackageFileReadyCallback != null) {
                    localPackageFileReadyCallback.localPackageReady(localPackageFile);
                    localPackageFileReadyCallback = null;
                }
            }
        }
    }

    /**
     * Example: "" gives 1 (gzip) and "br" gives 2; any other non-empty value also gives 2.
     */
    private int getPkgCompressType(String pkgCompressType) {
        return TextUtils.isEmpty(pkgCompressType) ? PKG_COMPRESS_TYPE_GZIP : PKG_COMPRESS_TYPE_BR;
    }

    /**
     * All three parts must hold: a task exists, its app info equals this one by equals, and it
     * reports ready.
     */
    private boolean isTTAPKGFileLoaded(AppInfoEntity appInfo) {
        return mMiniAppContext.getStreamLoader().getLoadTask() != null && Objects.equals(mMiniAppContext.getStreamLoader().getLoadTask().getAppInfo(), appInfo) && mMiniAppContext.getStreamLoader().getLoadTask().isReady();
    }

    /**
     * Thin static wrapper over InnerHostProcessBridge, turning IPC payloads into
     * HostDownloadInstallListener calls.
     */
    static class HostProcessDownloadObserver {

        /**
         * 检查当前小程序下载是否走主进程下载安装
         *
         * @param appInfo 小程序信息
         */
        @WorkerThread
        static boolean checkHostDownloadInstallApp(@NonNull AppInfoEntity appInfo) {
            return InnerHostProcessBridge.checkHostDownloadInstallApp(appInfo.appId, appInfo.version);
        }

        /**
         * 监听主进程下载安装事件
         *
         * @param appInfo  小程序信息
         * @param listener 下载安装事件回调
         */
        @WorkerThread
        static void observeHostDownloadInstallApp(@NonNull AppInfoEntity appInfo, @NonNull HostDownloadInstallListener listener) {
            // The callback can fire many times. Status 1 is progress and is sent to the UI thread.
            // Every other value is handled on a TmaScheduler worker and ends listening. A null
            // payload reads as status 0 and reaches the default branch as a host error whose text
            // contains "null".
            InnerHostProcessBridge.observeHostDownloadInstallApp(appInfo.appId, appInfo.version, new IpcCallback() {
                @Override
                public void onIpcCallback(@Nullable final CrossProcessDataEntity callbackData) {
                    int downloadInstallStatus = 0;
                    if (callbackData != null) {
                        downloadInstallStatus = callbackData.getInt("hostDownloadInstallAppStatus", 0);
                    }

                    // Status 1 is only read from a non-null payload, so callbackData is not null
                    // inside this runnable.
                    if (downloadInstallStatus == 1) {
                        ThreadUtil.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloadingProgress(callbackData.getInt("hostDownloadingAppProgress"), callbackData.getInt("hostDownloadingAppCurrentSize"));
                            }
                        });
                    } else {
                        ThreadUtil.runOnWorkThread(new Action() {
                            @Override
                            public void act() {
                                int downloadInstallStatus = 0;
                                if (callbackData != null) {
                                    downloadInstallStatus = callbackData.getInt("hostDownloadInstallAppStatus", 0);
                                }
                                // The status is read again from the same payload, so it matches
                                // the choice made above: 2 success, 3 fail, 4 stop, anything else
                                // an error.
                                switch (downloadInstallStatus) {
                                    case 2: {
                                        // 主进程下载成功
                                        listener.onSuccess();
                                        // Every terminal status calls finishListenIpcCallback,
                                        // while progress never does, so progress updates keep
                                        // arriving until an outcome.
                                        finishListenIpcCallback();
                                        break;
                                    }
                                    case 3: {
                                        // 主进程下载失败
                                        listener.onFail(callbackData.getString("code"), callbackData.getString("errorMsg"));
                                        finishListenIpcCallback();
                                        break;
                                    }
                                    case 4: {
                                        // 主进程下载停止
                                        listener.onStop();
                                        finishListenIpcCallback();
                                        break;
                                    }
                                    default: {
                                        // 主进程下载返回未知错误
                                        listener.onHostProcessError("Error downloadInstallStatus. callbackData: " + String.valueOf(callbackData));
                                        finishListenIpcCallback();
                                        break;
                                    }
                                }
                            }
                        }, TmaScheduler.getInst());
                    }
                }
            });
        }

        /**
         * Per observation, exactly one of onSuccess, onFail, onStop or onHostProcessError is
         * called, on a worker thread. Progress is delivered on the UI thread by the observer.
         */
        public interface HostDownloadInstallListener {

            @WorkerThread
            @AnyProcess
            void onSuccess();

            @WorkerThread
            @AnyProcess
            void onFail(String code, String errorMsg);

            @WorkerThread
            @AnyProcess
            void onHostProcessError(String errorMsg);

            @WorkerThread
            @AnyProcess
            void onStop();

            @WorkerThread
            @AnyProcess
            void onDownloadingProgress(int progress, long currentSize);
        }
    }

    /**
     * The adapters report progress with currentSize -1; only host process progress carries a real
     * size.
     */
    public interface StreamDownloadInstallListener {
        @WorkerThread
        @AnyProcess
        void onInstallSuccess();

        /*下载成功有2种回调情况，一种是下载成功，另一种是已有本地包的情况，cacheUsed 为 true 表示使用了本地包*/
        void onDownloadSuccess(boolean cacheUsed);

        @WorkerThread
        @AnyProcess
        void onFail(String code, String errorMsg);

        @AnyProcess
        public void onDownloadingProgress(int progress, long currentSize);

        @WorkerThread
        @AnyProcess
        void onStop();
    }

    /**
     * Receives the absolute path of the normal package when a launch ran from a local package.
     */
    public interface LocalPackageFileReadyCallback {
        void localPackageReady(String localPackageFile);
    }

    /**
     * Async and normal failures both map to "mp_start_error"; only preload has its own name.
     */
    private String getDownloadInstallErrorMpServiceName(int downloadType) {
        String name;
        if (downloadType == DOWNLOAD_TYPE_PRELOAD) {
            name = "mp_preload_error";
        } else {
            name = "mp_start_error";
        }
        return name;
    }

    /**
     * Success event name; as above, only preload differs.
     */
    private String getDownloadInstallMpServiceName(int downloadType) {
        String name;
        if (downloadType == DOWNLOAD_TYPE_PRELOAD) {
            name = "mp_preload_download_case";
        } else {
            name = "mp_start_download_case";
        }
        return name;
    }

    /**
     * Example: 3 gives "async", 1 gives "preload", and 0 or any other value gives "normal".
     */
    private String getMpRequestType(int downloadType) {
        String mpRequestType;
        if (downloadType == DOWNLOAD_TYPE_PRELOAD) {
            mpRequestType = REQUEST_TYPE_STR_PRELOAD;
        } else if (downloadType == DOWNLOAD_TYPE_ASYNC) {
            mpRequestType = REQUEST_TYPE_STR_ASYNC;
        } else {
            mpRequestType = REQUEST_TYPE_STR_NORMAL;
        }
        return mpRequestType;
    }

    /**
     * Listener for preload and async downloads through StreamDownloader, which only save the file.
     * The url and timer can change on retry, so the final stat describes the last attempt.
     */
    public class StreamDownloadListenerAdapter implements StreamDownloadListener {

        private final StreamDownloadInstallListener mInstallListener;
        private final AppInfoEntity mAppInfo;
        private final int mDownloadType;
        private String mDownloadUrl;
        private final File mSaveFile;
        private TimeMeter mStartTime;

        private final Context mContext;
        private final String mMpMsg;

        StreamDownloadListenerAdapter(StreamDownloadInstallListener listener, AppInfoEntity appInfo, int downloadType, String url, File saveFile, TimeMeter startTime, Context context, String message) {
            mInstallListener = listener;
            mAppInfo = appInfo;
            mSaveFile = saveFile;
            mDownloadType = downloadType;
            mDownloadUrl = url;
            mStartTime = startTime;
            mContext = context;
            mMpMsg = message;
        }

        @Override
        public void onDownloadProgress(int progress) {
            if (null != mInstallListener) {
                mInstallListener.onDownloadingProgress(progress, -1);
            }
        }

        @Override
        public void onStreamDownloadStop() {
            if (null != mInstallListener) {
                mInstallListener.onStop();
            }
        }

        /**
         * The _info file is written only after validation, which is what later marks the file
         * usable for loadLocalFile. Progress 100 comes first, then the success stat and monitor.
         * The listener gets cacheUsed false, and finally the prefetch list is parsed from the
         * saved file. A failed check reports callback code 1000 with the PKG_MD5_ERROR launch
         * code.
         */
        @Override
        public void onStreamDownloadFinish() {
            Map<String, String> extra = new HashMap<>();
            if (checkPkgFileValid(mContext, mAppInfo, mDownloadType, extra)) {
                //add _info file to indicate downloadFinish
                PkgFileInfo.savePkgInfo(mAppInfo, mSaveFile);
                if (null != mInstallListener) {
                    mInstallListener.onDownloadingProgress(100, -1);
                }

                uploadDownloadSuccessStat(mAppInfo, mDownloadType, mDownloadUrl, mStartTime);
                onDownloadPkgSuccess(mAppInfo, mDownloadType, true, mMpMsg);
                if (null != mInstallListener) {
                    mInstallListener.onDownloadSuccess(false);
                }

                PreTTRequestManager.parseAndSavePrefetchList(mContext.getApplicationContext(), mAppInfo.appId, mSaveFile);
            } else {
                String error = getMpErrorMessage(extra, "downloaded app pkg file invalid");
                uploadDownloadFailStat(mAppInfo, mDownloadType, mDownloadUrl, mStartTime, error);
                mLaunchErrorCode = ErrorCode.DOWNLOAD.PKG_MD5_ERROR.getCode();
                onDownloadPkgFail(mAppInfo, mDownloadType, error, extra, 1000, mInstallListener);
            }
        }

        /**
         * Callback code 1017. mLaunchErrorCode is not set here, so onDownloadPkgFail uses the
         * value stored last.
         */
        @Override
        public void onStreamDownloadError(String errorMsg) {
            uploadDownloadFailStat(mAppInfo, mDownloadType, mDownloadUrl, mStartTime, errorMsg);
            onDownloadPkgFail(mAppInfo, mDownloadType, errorMsg, null, 1017, mInstallListener);
        }

        /**
         * Each abandoned attempt is reported as its own failed stat with its own duration before
         * the timer and url move to the retry.
         */
        @Override
        public void onRetry(String errorMsg, String url, String retryUrl) {
            uploadDownloadFailStat(mAppInfo, mDownloadType, url, mStartTime, errorMsg);
            mStartTime = TimeMeter.newAndStart();
            mDownloadUrl = retryUrl;
        }
    }

    /**
     * Used both for network stream loads (isNetDownload true, url and save file set) and for local
     * loads (false, both null). Download stats are only reported for network loads, and cacheUsed
     * is the inverse of the flag.
     */
    public class StreamLoaderListenerAdapter implements StreamLoadListener {
        private StreamDownloadInstallListener mAppbrandStreamLoadListener;
        private final AppInfoEntity mAppInfo;
        private final int mDownloadType;
        private String mDownloadUrl;
        private final File mSaveFile;
        private TimeMeter mStartTime;

        private final Context mContext;
        private final boolean isNetDownload;
        private final String mMpMsg;

        StreamLoaderListenerAdapter(StreamDownloadInstallListener appbrandStreamLoadListener, AppInfoEntity appInfo, int downloadType, String url, File saveFile, TimeMeter startTime, Context context, boolean isNetDownload, String message) {
            mAppbrandStreamLoadListener = appbrandStreamLoadListener;
            mAppInfo = appInfo;
            mDownloadType = downloadType;
            mDownloadUrl = url;
            mSaveFile = saveFile;
            mStartTime = startTime;
            mContext = context;
            this.isNetDownload = isNetDownload;
            mMpMsg = message;
        }

        /**
         * The loader's numeric code becomes the launch code and is also passed on as the callback
         * code. Pending update info for the app is cleared before the failure is reported.
         */
        @Override
        public void onStreamLoadError(int retCodeValue, String retMsg) {
            if (isNetDownload) {
                uploadDownloadFailStat(mAppInfo, mDownloadType, mDownloadUrl, mStartTime, retMsg);
            }

            mLaunchErrorCode = ErrorCodeUtil.mappingStreamDownloadCode(retCodeValue);
            UpdateAppManager.clearUpdateAppInfo(mContext, mAppInfo.appId, mAppInfo.isLocalTest());
            onDownloadPkgFail(mAppInfo, mDownloadType, retMsg, null, retCodeValue, mAppbrandStreamLoadListener);
        }

        /**
         * The listener hears onDownloadSuccess before the package is checked, so a failed check
         * follows it with onFail and code 1000.
         */
        @Override
        public void onStreamLoadFinish(TTAPkgInfo ttAPkgInfo) {
            if (null != mAppbrandStreamLoadListener) {
                mAppbrandStreamLoadListener.onDownloadingProgress(100, -1);
            }
            if (isNetDownload) {
                uploadDownloadSuccessStat(mAppInfo, mDownloadType, mDownloadUrl, mStartTime);
            }

            if (null != mAppbrandStreamLoadListener) {
                mAppbrandStreamLoadListener.onDownloadSuccess(!isNetDownload);
            }

            Map<String, String> extra = new HashMap<>();
            if (checkPkgFileValid(mContext, mAppInfo, mDownloadType, extra)) {
                //add _info file to indicate downloadFinish
                if (null != mSaveFile) {
                    PkgFileInfo.savePkgInfo(mAppInfo, mSaveFile);
                }
                // isNetDownload is passed as downloadSuccess, so a local normal load records
                // localPackageFile and wakes a waiting callback.
                onDownloadPkgSuccess(mAppInfo, mDownloadType, isNetDownload, mMpMsg);
            } else {
                String error = getMpErrorMessage(extra, "downloaded app pkg file invalid");
                if (isNetDownload) {
                    uploadDownloadFailStat(mAppInfo, mDownloadType, mDownloadUrl, mStartTime, error);
                }
                mLaunchErrorCode = ErrorCode.DOWNLOAD.PKG_MD5_ERROR.getCode();
                onDownloadPkgFail(mAppInfo, mDownloadType, error, extra, 1000, mAppbrandStreamLoadListener);
            }
        }

        @Override
        public void onRetry(String errorMsg, String url, String retryUrl) {
            uploadDownloadFailStat(mAppInfo, mDownloadType, url, mStartTime, errorMsg);
            mStartTime = TimeMeter.newAndStart();
            mDownloadUrl = retryUrl;
        }

        /**
         * Install success is signalled once the package head info has loaded, before the whole
         * package finishes.
         */
        @Override
        public void onHeadInfoLoadSuccess() {
            if (null != mAppbrandStreamLoadListener) {
                mAppbrandStreamLoadListener.onInstallSuccess();
            }
        }

        /**
         * Loader progress is forwarded with size -1, since only a percentage is known.
         */
        @Override
        public void onDownloadProgress(int progress) {
            if (null != mAppbrandStreamLoadListener) {
                mAppbrandStreamLoadListener.onDownloadingProgress(progress, -1);
            }
        }
    }
}
