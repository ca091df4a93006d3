/*
 * Abstract base for an embedded game view. It runs the game lifecycle (createGame, startGame,
 * resumeGame, pauseGame, showGameView/hideGameView, stopGame, destroyGame) through boolean flags
 * guarded by one lock, and each step calls a protected hook that subclasses override. Load
 * failures from the contract callbacks, such as offline or noPermission, all follow one path: they
 * report a load result, stop the progress service and call the context's LoadHelper. The
 * LoadHelper that setGameListener installs turns the failure into a user message for the listener.
 * setMiniAppContext must run before setGameListener and the lifecycle calls, because both
 * dereference the context and app info it stores.
 */
package com.tt.xs.game;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Debug;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.tt.xs.frontendapiinterface.IBackPressedListener;
import com.tt.xs.game.mvp.XSGameContract;
import com.tt.xs.lifecycle.MiniAppLifeCycle;
import com.tt.xs.miniapp.AppConfig;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.R;
import com.tt.xs.miniapp.database.usagerecord.UsageRecordInfo;
import com.tt.xs.miniapp.debug.DebugManager;
import com.tt.xs.miniapp.errorcode.ErrorCode;
import com.tt.xs.miniapp.event.Event;
import com.tt.xs.miniapp.event.InnerEventHelper;
import com.tt.xs.miniapp.event.origin.OriginHelper;
import com.tt.xs.miniapp.manager.DbManager;
import com.tt.xs.miniapp.manager.ForeBackgroundManager;
import com.tt.xs.miniapp.manager.PreTTRequestManager;
import com.tt.xs.miniapp.manager.UpdateAppManager;
import com.tt.xs.miniapp.progress.ITMALaunchProgress;
import com.tt.xs.miniapp.progress.LoadHelper;
import com.tt.xs.miniapp.progress.TMALaunchProgress;
import com.tt.xs.miniapp.streamloader.LoadTask;
import com.tt.xs.miniapp.time.CustomizeTimer;
import com.tt.xs.miniapp.util.NetUtil;
import com.tt.xs.miniapp.util.ThreadUtil;
import com.tt.xs.miniapp.util.TimeLogger;
import com.tt.xs.miniapp.view.swipeback.EventParamsValue;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.NativeModule;
import com.tt.xs.miniapphost.TmaScheduler;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.host.HostDependManager;
import com.tt.xs.miniapphost.monitor.AppBrandMonitor;
import com.tt.xs.miniapphost.process.HostProcessBridge;
import com.tt.xs.miniapphost.thread.Action;
import com.tt.xs.miniapphost.thread.ThreadPools;
import com.tt.xs.miniapphost.thread.sync.Observable;
import com.tt.xs.miniapphost.util.DebugUtil;
import com.tt.xs.miniapphost.util.TimeMeter;
import com.tt.xs.miniapphost.util.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseXSGameView implements IXSGameView, XSGameContract.View {
    private static final String TAG = "XSBaseGameView";

    /**
     * Every lifecycle transition holds this lock; Java monitors are reentrant, so hideGameView can
     * call pauseGame and stopGame while already holding it.
     */
    protected final Object mLifecycleLock = new Object();
    /**
     * Not assigned in this class; it must be set before resumeGame, since onResume calls start on
     * it and onStop stops it to get the mp_exit duration.
     */
    protected TimeMeter mOnActivityStartTime;
    /**
     * Begun in onResume and paused in onStop, so it only accumulates time while the game is
     * resumed.
     */
    protected CustomizeTimer mLoadingViewShowTimes = new CustomizeTimer();
    /**
     * Stays 0 until onResume runs with the loading view hidden; recordMiniAppUsage then reports a
     * duration of 0.
     */
    protected long mMicroAppStartShowTimes = 0;// the time when Microapp actual show
    protected String mAppInstallPath;//小程序对用的本地安装路径
    protected TimeMeter mEntranceClickTimeMeter;//计算入口响应耗时时长
    /**
     * Both this meter and mEntranceClickTimeMeter are stopped in every load-result report below,
     * giving load time and time since the entrance click.
     */
    protected TimeMeter mLoadStartTime;//计算小程序启动耗时

    /**
     * While true, onResume skips notifying the host process of the start and does not record the
     * show time.
     */
    protected boolean isShowingLoadingView = true;
    protected XSGameListener mGameListener;
    protected AppInfoEntity mAppInfo;
    protected MiniAppContext mMiniAppContext;
    /**
     * Written from the worker action in checkAndSetNeedAsync.
     */
    protected boolean needAsync = false;//是否需要异步加载
    /**
     * Initial state is stopped and destroyed, so startGame before createGame fails with
     * GAME_IS_DESTROYED instead of starting.
     */
    protected boolean isGameCreating = false;
    protected boolean isGameStarted = false;
    protected boolean isGameResumed = false;
    protected boolean isGameStopped = true;
    protected boolean isGameDestroyed = true;
    protected HashMap<String, Object> mExtrasData;
    protected volatile TimeMeter mBeginRenderTime;//计算白屏耗时

    /**
     * Weak references keep registered listeners from being held alive by this view; iteration
     * order is registration order.
     */
    private List<WeakReference<IBackPressedListener>> mBackPressedListenerWrList = new ArrayList<>();

    /**
     * Dereferences mMiniAppContext, so setMiniAppContext must come first; the installed helper
     * replaces any previous one.
     */
    public void setGameListener(XSGameListener gameListener) {
        mGameListener = gameListener;
        mMiniAppContext.setLoadHelper(new LoadHelper(mMiniAppContext) {
            @Override
            public void handleLoadFail(String errMsgCode, String errMsg, boolean ignore) {
                // Cleared even with no listener, so a later createGame is no longer blocked by the
                // isGameCreating guard.
                isGameCreating = false;
                if (mGameListener == null) {
                    return;
                }
                StringBuilder errMsgBuilder = new StringBuilder();
                String microGameText = UIUtils.getString(R.string.xs_microapp_m_microgame);
                // Precedence: no network wins over any code, then permission denial, then expiry;
                // otherwise the caller's text is used, or the generic game-load-failed message
                // when that text is empty.
                if (!NetUtil.isNetworkAvailable(getActivity())) {
                    errMsgBuilder.append(UIUtils.getString(R.string.xs_microapp_m_network_bad_check));
                } else if (TextUtils.equals(errMsgCode, ErrorCode.META.PERMISSION_DENY.getCode())) {
                    errMsgBuilder.append(UIUtils.getString(R.string.xs_microapp_m_load_failed_no_permission));
                } else if (TextUtils.equals(errMsgCode, ErrorCode.META.EXPIRED.getCode())) {
                    errMsgBuilder.append(UIUtils.getString(R.string.xs_microapp_m_load_failed_preview_expired));
                } else {
                    if (TextUtils.isEmpty(errMsg)) {
                        errMsgBuilder.append(microGameText).append(UIUtils.getString(R.string.xs_microapp_m_load_failed));
                    } else {
                        errMsgBuilder.append(errMsg);
                    }
                }

                // Debug builds append the code, so message M with code C becomes "M(C)".
                if (DebugUtil.debug()) {
                    errMsgBuilder.append("(").append(errMsgCode).append(")");
                }
                // Reads mAppInfo, which only setMiniAppContext sets.
                mGameListener.onLoadGameError(mAppInfo.appId, errMsgCode, new RuntimeException(errMsgBuilder.toString()));
            }
        });
    }

    public void setMiniAppContext(MiniAppContext appContext) {
        mMiniAppContext = appContext;
        // The context is created before its app info is read, and launchType is forced to "normal"
        // for the enter and exit events.
        mMiniAppContext.onCreate();
        mAppInfo = mMiniAppContext.getAppInfo();
        mAppInfo.launchType = "normal";

        DebugManager.getInst().init(mAppInfo);
        mMiniAppContext.getLifeCycleManager().notifyAppInfoInited(mAppInfo);
        // Prefetch and schema assessment both use the schema held by the context, so they run
        // after it is stored.
        PreTTRequestManager.startPrefetch(MiniAppManager.getInst().getApplicationContext(), mMiniAppContext, getSchema());
        InnerEventHelper.mpSchemaAssess(mAppInfo, getSchema());

        MiniAppLifeCycle miniAppLifeCycle = HostDependManager.getInst().getMiniAppLifeCycleInstance();
        // The host may supply no lifecycle instance, in which case this step is skipped.
        if (miniAppLifeCycle != null) {
            miniAppLifeCycle.onStart();
        }
    }

    /**
     * Returns null until a context is set; the failure handler passes this to the network check.
     */
    protected Activity getActivity() {
        if (mMiniAppContext != null) {
            return mMiniAppContext.getCurrentActivity();
        }
        return null;
    }

    /**
     * Copies only these listed fields into the current app info and writes it back; md5, version,
     * start page and all other fields keep their old values.
     */
    protected void updateAppInfoImmediate(@NonNull final AppInfoEntity atomicAppInfo) {
        mAppInfo.encryptextra = atomicAppInfo.encryptextra;
        mAppInfo.ttBlackCode = atomicAppInfo.ttBlackCode;
        mAppInfo.ttSafeCode = atomicAppInfo.ttSafeCode;

        mAppInfo.shareLevel = atomicAppInfo.shareLevel;
        mAppInfo.state = atomicAppInfo.state;
        mAppInfo.versionState = atomicAppInfo.versionState;
        mAppInfo.domains = atomicAppInfo.domains;
        mAppInfo.adlist = atomicAppInfo.adlist;

        mMiniAppContext.setAppInfo(mAppInfo);
    }

    //解析appConfig
    protected boolean initAppConfig() {
        // A null result means the config failed to parse: the failure is reported and the
        // LoadHelper failure path runs, and false tells the caller to stop loading.
        if (mMiniAppContext.initAppConfig() == null) {
            AppBrandLogger.e(TAG, "parse appConfig error");
            InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "parse_app_config_fail", "parse appConfig fail",
                    TimeMeter.stop(mEntranceClickTimeMeter));
            TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseXSGameView_parseAppConfigFail");
            reportPreloadCase("initAppConfig_appConfig_null", 6010);
            mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.MAIN.PARSE_APPCONFIG_ERROR.getCode());
            return false;
        }

        // parse after appConfig parser
        if (mAppInfo != null) {
            // Only the exact value "landscape" marks landscape; a missing or different value
            // leaves it false.
            mAppInfo.isLandScape = "landscape".equals(getAppConfig().screenOrientation);
        }
        // Runs after parsing because start-page validation reads the page list from the parsed
        // config.
        initStartPage();
        return true;
    }

    protected AppConfig getAppConfig() {
        return mMiniAppContext.getAppConfig();
    }

    protected String getSchema() {
        return mMiniAppContext.getSchema();
    }

    //打开小程序指定的页面
    protected void initStartPage() {
        if (mAppInfo != null) {
            String startPage = mAppInfo.startPage;

            // An empty start page is left as is.
            if (!TextUtils.isEmpty(startPage)) {
                AppBrandLogger.d(TAG, "initStartPage ", startPage);
                getNormalStartPage(startPage);
            }
        }
    }

    /**
     * Strips the path at the first ".", then "?", then "&", and checks the result against the
     * config page list. Example: "game/main?a=1&b=2" becomes "game/main"; if listed, the full
     * original string including the query stays as startPage, otherwise mEntryPath replaces it.
     * With no page list it returns "" and changes nothing.
     */
    protected String getNormalStartPage(@NonNull String startPage) {
        if (mAppInfo != null && mAppInfo.startPage != null && !TextUtils.isEmpty(startPage)) {

            String pagePath = startPage;
            // The dot cut comes first, so "a?v=1.2" becomes "a?v=1" and then "a".
            if (startPage.contains(".")) {
                pagePath = startPage.substring(0, startPage.indexOf("."));
            }

            if (pagePath.contains("?")) {
                pagePath = pagePath.substring(0, pagePath.indexOf("?"));

            }

            if (pagePath.contains("&")) {
                pagePath = pagePath.substring(0, pagePath.indexOf("&"));

            }

            ArrayList<String> list = null;
            if (getAppConfig() != null) {
                list = getAppConfig().getPageList();
            }

            if (list != null && list.size() > 0) {
                if (getAppConfig().getPageList().contains(pagePath)) {
                    mAppInfo.startPage = startPage;
                } else {
                    mAppInfo.startPage = getAppConfig().mEntryPath;
                }
                AppBrandLogger.d(TAG, "getNormalStartPage ", mAppInfo.startPage);
                return mAppInfo.startPage;
            }
        }
        return "";
    }

    @Override
    public void createGame(HashMap<String, Object> extrasData) {
        synchronized (mLifecycleLock) {
            // Repeated calls while creating or after starting are ignored; only a destroyed or
            // fresh view is set up again.
            if (isGameCreating || isGameStarted) {
                return;
            }
            AppBrandLogger.i(TAG, "createGame");
            isGameCreating = true;
            isGameResumed = false;
            isGameStopped = true;
            // Clearing the destroyed flag is what lets startGame proceed.
            isGameDestroyed = false;
            mExtrasData = extrasData;
            onCreate();
        }
    }

    protected void onCreate() {
    }

    @Override
    public void startGame() {
        synchronized (mLifecycleLock) {
            if (isGameStarted) {
                return;
            }
            // Reported through the LoadHelper, so the listener receives it as a load error.
            if (isGameDestroyed) {
                mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.MAIN.GAME_IS_DESTROYED.getCode());
                return;
            }
            AppBrandLogger.i(TAG, "startGame");
            isGameCreating = false;
            onStart();
            // Set only after onStart returns, so an exception in onStart leaves the game not
            // started.
            isGameStarted = true;
        }
    }

    protected void onStart() {
    }

    @Override
    public void resumeGame() {
        synchronized (mLifecycleLock) {
            if (isGameResumed) {
                return;
            }
            AppBrandLogger.i(TAG, "resumeGame");
            onResume();
            isGameResumed = true;
            // Resuming also marks the game not stopped, which enables the next stopGame.
            isGameStopped = false;
        }
    }

    protected void onResume() {
        mOnActivityStartTime.start();
        mLoadingViewShowTimes.begin();

        Event.builder("mp_enter", mMiniAppContext.getAppInfo())
                .kv("launch_type", mAppInfo.launchType)
                .flush();

        if (!isShowingLoadingView) {
            Integer orientation = null;
            AppConfig appConfig = getAppConfig();
            if (appConfig != null) {
                boolean isPortrait = "portrait".equals(appConfig.screenOrientation);
                // Portrait maps to 0; any other orientation, landscape included, maps to 1; with
                // no config the value stays null.
                orientation = isPortrait ? Integer.valueOf(0) : Integer.valueOf(1);
            }

            HostProcessBridge.onMiniAppStart(mMiniAppContext.getAppInfo(), orientation);
            mMicroAppStartShowTimes = System.currentTimeMillis();
        }

        // Calls onStart on every native module the context holds.
        startModule();//启动module
    }

    @Override
    public void pauseGame() {
        synchronized (mLifecycleLock) {
            // Pausing without a prior resume does nothing.
            if (!isGameResumed) {
                return;
            }
            AppBrandLogger.i(TAG, "pauseGame");
            onPause();
            isGameResumed = false;
        }
    }

    protected void onPause() {
    }

    @Override
    public void showGameView() {
        synchronized (mLifecycleLock) {
            ForeBackgroundManager backgroundManager = mMiniAppContext.getForeBackgroundManager();
            // Only a view the manager reports as backgrounded is shown and resumed; in the
            // foreground, only the manager's over-limit strategy is resumed.
            if (backgroundManager.isBackground()) {
                mMiniAppContext.onShow();
                resumeGame();
            } else {
                backgroundManager.resumeBackgroundOverLimitTimeStrategy();
                AppBrandLogger.i(TAG, "resumeWhenForeground");
            }
        }
    }

    @Override
    public void hideGameView() {
        synchronized (mLifecycleLock) {
            ForeBackgroundManager foreBackgroundManager = mMiniAppContext.getForeBackgroundManager();
            // Already in the background, so it is not hidden or stopped a second time.
            if (foreBackgroundManager.isBackground()) {
                AppBrandLogger.i(TAG, "stopWhenBackground");
                return;
            }
            // Hide, pause, then stop, so onPause always runs before onStop.
            mMiniAppContext.onHide();
            pauseGame();
            stopGame();
        }
    }

    protected void stopGame() {
        synchronized (mLifecycleLock) {
            // Stopping twice, or stopping a game that was never resumed, does nothing.
            if (isGameStopped) {
                return;
            }
            AppBrandLogger.i(TAG, "stopGame");
            onStop();
            isGameStopped = true;
        }
    }

    protected void onStop() {

        // Native modules are stopped before the exit event and the host notification.
        stopModule();

        //退出当前小游戏，启动其他小游戏等
        if (EventParamsValue.IS_OTHER_FLAG && !TextUtils.equals(EventParamsValue.PARAMS_EXIT_TYPE, "others")) {
            EventParamsValue.PARAMS_EXIT_TYPE = "others";
        }
        Event.builder("mp_exit", mMiniAppContext.getAppInfo())
                .kv("exit_type", EventParamsValue.PARAMS_EXIT_TYPE)
                .kv("launch_type", mAppInfo.launchType)
                .kv("duration", TimeMeter.stop(mOnActivityStartTime))
                .addKVJsonObject(OriginHelper.getOriginJson(mMiniAppContext))
                .flush();
        //结束小程序重置，下次默认标记
        EventParamsValue.IS_OTHER_FLAG = true;
        Integer orientation = null;
        AppConfig appConfig = getAppConfig();
        if (appConfig != null) {
            boolean isPortrait = "portrait".equals(appConfig.screenOrientation);
            orientation = isPortrait ? Integer.valueOf(0) : Integer.valueOf(1);
        }
        // The context's stop reason is sent to the host and then cleared to "" so it does not
        // carry into the next stop.
        HostProcessBridge.onMiniAppStop(mMiniAppContext.getAppInfo(), orientation, mMiniAppContext.getStopReason());
        recordMiniAppUsage(mMiniAppContext.getAppInfo(), mMicroAppStartShowTimes);
        mMiniAppContext.setStopReason("");
        mLoadingViewShowTimes.pause();//停止计时

        // Flushes the monitor and logger buffers when the game stops.
        AppBrandMonitor.flush();
        AppBrandLogger.flush();
    }

    @Override
    public void destroyGame() {
        synchronized (mLifecycleLock) {
            // Destroy runs once; the flags are then reset to the initial stopped and destroyed
            // state so createGame can run again.
            if (isGameDestroyed) {
                return;
            }

            AppBrandLogger.i(TAG, "destroyGame");
            onDestroy();
            isGameCreating = false;
            isGameStarted = false;
            isGameResumed = false;
            isGameStopped = true;
            isGameDestroyed = true;
        }
    }

    protected void onDestroy() {
        // Releases any pending stream load task, then drops the listener and the LoadHelper.
        LoadTask task = mMiniAppContext.getStreamLoader().getLoadTask();
        if (task != null) {
            task.release();
        }
        this.mGameListener = null;
        mMiniAppContext.setLoadHelper(null);
    }

    //小游戏启动时，加载nativeModule模块
    private void startModule() {
        Map<String, NativeModule> mNativeModules = mMiniAppContext.getNativeModules();
        // A context without native modules is skipped.
        if (mNativeModules == null) {
            return;
        }
        for (NativeModule nativeModule : mNativeModules.values()) {
            nativeModule.onStart();
        }
    }

    //小游戏退出时，释放nativeModule模块
    private void stopModule() {
        Map<String, NativeModule> mNativeModules = mMiniAppContext.getNativeModules();
        if (mNativeModules == null) {
            return;
        }
        for (NativeModule nativeModule : mNativeModules.values()) {
            nativeModule.onStop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AppBrandLogger.d(TAG, "requestCode ", requestCode);

    }

    /**
     * Writes the usage row on the long-IO pool, not on the caller's thread.
     */
    public static void recordMiniAppUsage(AppInfoEntity appInfo, final long startTime) {
        AppBrandLogger.d(TAG, "appid = ", appInfo.appId, "starttime = ", startTime);
        Observable.create(new Action() {
            @Override
            public void act() {
                if (MiniAppManager.getInst().getApplicationContext() == null) {
                    AppBrandLogger.e(TAG, "recordMiniappUsage context == null");
                    return;
                }

                // Rows without an app id are not stored.
                if (TextUtils.isEmpty(appInfo.appId)) {
                    return;
                }
                UsageRecordInfo usageRecordInfo = new UsageRecordInfo();
                usageRecordInfo.appID = appInfo.appId;
                usageRecordInfo.scene = appInfo.scene;
                usageRecordInfo.subScene = appInfo.subScene;
                // Example: start 1000 ms and now 6000 ms give 5000 ms; a start of 0 gives duration
                // 0.
                usageRecordInfo.duration = (startTime != 0 ? System.currentTimeMillis() - startTime : 0);
                usageRecordInfo.startTime = startTime;

                DbManager.getInstance().getUsageRecordDao().insert(usageRecordInfo);
            }
        }).schudleOn(ThreadPools.longIO()).subscribeSimple();
    }

    @Override
    public void offline() {
        // Like the callbacks below, this reports the load result with its own label, logs timing,
        // stops progress, records a monitor error and fails through the LoadHelper with the
        // matching code.
        AppBrandLogger.d(TAG, "offline");
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "mp_offline", "mp_offline",
                TimeMeter.stop(mEntranceClickTimeMeter));
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_offline");
        getProgressService().stop();
        LoadHelper.monitorErrorEvent(mAppInfo, ErrorCode.META.OFFLINE.getCode(), ErrorCode.META.OFFLINE.getDesc());
        mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.META.OFFLINE.getCode());
    }

    @Override
    public void noPermission() {
        AppBrandLogger.d(TAG, "noPermission ");
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "no_permission", "no_permission",
                TimeMeter.stop(mEntranceClickTimeMeter));
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_NoPermission");
        getProgressService().stop();
        LoadHelper.monitorErrorEvent(mAppInfo, ErrorCode.META.PERMISSION_DENY.getCode(), ErrorCode.META.PERMISSION_DENY.getDesc());
        mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.META.PERMISSION_DENY.getCode());
    }

    @Override
    public void showNotSupportView() {
        AppBrandLogger.d(TAG, "showNotSupportView");
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "old_js_sdk", "old_js_sdk",
                TimeMeter.stop(mEntranceClickTimeMeter));
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_NotSupport");
        getProgressService().stop();
        LoadHelper.monitorErrorEvent(mAppInfo, ErrorCode.META.JSON_ERROR.getCode(), ErrorCode.META.JSON_ERROR.getDesc());
        mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.META.JSON_ERROR.getCode());
    }

    @Override
    public void mismatchHost() {
        AppBrandLogger.d(TAG, "mismatchHost");
        // Reuses the "old_js_sdk" label and timing tag of showNotSupportView; only the error code
        // differs.
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "old_js_sdk", "old_js_sdk",
                TimeMeter.stop(mEntranceClickTimeMeter));
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_NotSupport");
        getProgressService().stop();
        LoadHelper.monitorErrorEvent(mAppInfo, ErrorCode.META.HOST_MISMATCH.getCode(), ErrorCode.META.HOST_MISMATCH.getDesc());
        mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.META.HOST_MISMATCH.getCode());
    }

    @Override
    public void metaExpired() {
        AppBrandLogger.d(TAG, "metaExpired");
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "qr_code_expired", "qr_code_expired",
                TimeMeter.stop(mEntranceClickTimeMeter));
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_MetaExpired");
        getProgressService().stop();
        LoadHelper.monitorErrorEvent(mAppInfo, ErrorCode.META.EXPIRED.getCode(), ErrorCode.META.EXPIRED.getDesc());

        mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.META.EXPIRED.getCode());

    }

    @Override
    public void requestAppInfoFail(String errCode, String error) {
        AppBrandLogger.e(TAG, "requestAppInfoFail ", error, new Throwable());
        // Unlike the callbacks above, no monitor error is recorded, and the caller's own code and
        // text are passed to the LoadHelper.
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "meta_request_fail",
                "requestAppInfoFail " + error, TimeMeter.stop(mEntranceClickTimeMeter));
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_requestAppInfoFail", error);
        getProgressService().stop();

        mMiniAppContext.getLoadHelper().onLoadFail(errCode, error);
    }

    protected void checkAndSetNeedAsync() {
        // Runs on the TmaScheduler worker, so needAsync is set after this call returns.
        ThreadUtil.runOnWorkThread(new Action() {
            @Override
            public void act() {
                // Local-test builds never load asynchronously.
                if (mAppInfo.isLocalTest()) {
                    AppBrandLogger.d(TAG, "测试版小程序/小游戏不触发异步加载");
                    needAsync = false;
                    return;
                }
                String benchAppId = mAppInfo.appId;
                // Without stored update info there is nothing to load asynchronously; otherwise
                // the host decides by app id.
                if (UpdateAppManager.getUpdateAppInfo(getActivity(), benchAppId, mAppInfo.isLocalTest()) == null) {
                    needAsync = false;
                    return;
                }

                needAsync = HostDependManager.getInst().canAsyncUpdatePkg(benchAppId);
            }
        }, TmaScheduler.getInst());
    }

    @Override
    public void miniAppDownloadInstallFail(String errorInfo, long installDuration) {
        if (mGameListener != null) {
            // The listener gets an exception with no message; the error text goes in the second
            // argument.
            mGameListener.onDownloadError(mAppInfo.appId, errorInfo, new RuntimeException());
        }
        AppBrandLogger.d(TAG, "miniAppDownloadInstallFail");
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_miniAppDownloadInstallFail");
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "download_fail", "miniAppDownloadInstallFail " + errorInfo, TimeMeter.stop(mEntranceClickTimeMeter));
    }

    /**
     * 游戏内主动调用TT.checkForUpdate无任何效果
     */
    @Override
    public void onCheckForUpdate(@NonNull final AppInfoEntity updateAppInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            // An update is present when either md5 or version differs from the current app info.
            boolean hasUpdate = !TextUtils.equals(mAppInfo.md5, updateAppInfo.md5) ||
                    !TextUtils.equals(mAppInfo.version, updateAppInfo.version);
            jsonObject.put("hasUpdate", hasUpdate);
            updateAppInfoImmediate(updateAppInfo);
        } catch (Exception e) {
            // Any exception is logged and swallowed, so no failure reaches the game.
            AppBrandLogger.e("onCheckForUpdate", e);
        }
    }

    /**
     * 总路由
     */
    @UiThread
    protected boolean consumeBackPress() {
        // The first listener that returns true consumes the press and stops the walk; cleared
        // references are skipped but stay in the list.
        for (WeakReference<IBackPressedListener> wr : mBackPressedListenerWrList) {
            if (wr == null) {
                continue;
            }
            IBackPressedListener listener = wr.get();
            if (listener == null) {
                continue;
            }

            if (listener.onBackPressed()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 注册到后退按键总路由中
     */
    @UiThread
    public void registerBackPressedListener(@Nullable IBackPressedListener listener) {
        if (listener == null) {
            return;
        }
        // Duplicates are detected by identity, so registering the same listener twice adds one
        // entry.
        if (getMatchBackPressedListenerWr(listener) == null) {
            mBackPressedListenerWrList.add(new WeakReference<IBackPressedListener>(listener));
        }
    }

    @UiThread
    public void unRegisterBackPressedLinstener(@Nullable IBackPressedListener listener) {
        if (listener == null) {
            return;
        }

        // Only a live reference matching by identity can be found and removed.
        WeakReference<IBackPressedListener> weakReference = getMatchBackPressedListenerWr(listener);
        if (weakReference != null) {
            mBackPressedListenerWrList.remove(weakReference);
        }
    }

    @Nullable
    @UiThread
    private WeakReference<IBackPressedListener> getMatchBackPressedListenerWr(@NonNull IBackPressedListener listener) {
        for (WeakReference<IBackPressedListener> wr : mBackPressedListenerWrList) {
            // Register adds only non-null wrappers, so get here returns either a listener or null
            // for a collected one.
            IBackPressedListener temp = wr.get();
            if (temp == listener) {
                return wr;
            }
        }

        return null;
    }

    @Override
    public void externalLoadBarrierExit() {
        getProgressService().stop();
        // Fails with the UNKNOWN code and a fixed message.
        mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.META.UNKNOWN.getCode(), "externalLoadBarrierExit");
    }

    @Override
    public void onMemoryWarning(int level) {
        // Only the three running trim levels are handled; background and UI-hidden levels are
        // ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            AppBrandLogger.d(TAG, "onMemoryWarning:" + level);
            try {
                JSONObject jsonMsg = new JSONObject();
                String strLevel = String.valueOf(level);
                jsonMsg.put("level", strLevel);
                // The level is sent to the JS core as a string, as in {"level":"10"}.
                mMiniAppContext.getJsBridge().sendMsgToJsCore("onMemoryWarning", jsonMsg.toString());

                int pssMem = 0;
                ActivityManager activityManager = (ActivityManager) MiniAppManager.getInst().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                // Total PSS of this process in kilobytes; it stays 0 if no memory info comes back.
                Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
                if (memoryInfoArray != null && memoryInfoArray.length > 0) {
                    pssMem = memoryInfoArray[0].getTotalPss();
                }

                // 上报给host
                Event.builder("mp_memorywarning_report", mMiniAppContext.getAppInfo())
                        .kv("usedMemory", pssMem)
                        .kv("type", 1)
                        .kv("level", level)
                        .flush();

                // 目前只统计不处理
            } catch (Exception e) {
                // Any failure, including JSON or system service errors, is logged with the level
                // and otherwise ignored.
                AppBrandLogger.e(TAG, "onMemoryWarning error:" + level);
            }
        }
    }

    protected ITMALaunchProgress getProgressService() {
        Class<TMALaunchProgress> clazz = TMALaunchProgress.class;
        // Looks up the launch-progress service registered on the context.
        TMALaunchProgress service = mMiniAppContext.getService(clazz);
        return service;
    }

    public void reportPreloadCase(String errMsg, int status) {
        JSONObject jsonObject = new JSONObject();
        // An empty message sends an empty JSON object; the status code is passed through
        // unchanged.
        if (!TextUtils.isEmpty(errMsg)) {
            try {
                jsonObject.put("tma_event", errMsg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppBrandMonitor.statusRate(mAppInfo, "mp_preload_case", status, jsonObject);
    }

    @Override
    public void onUpdateFailed() {
    }

    @Override
    public void onUpdateReady() {
    }
}
