/*
 * Hosts a mini app inside a FrameLayout and turns launch and Activity lifecycle callbacks into
 * shared-context updates, analytics events and exit handling. setMiniAppContext must be called
 * first: it creates the context, installs a LoadHelper that decides how load failures are shown or
 * handed to the host, starts request prefetch and then resolves app info, and every later callback
 * dereferences mMiniAppContext. Resume and stop work as a pair keyed on the foreground/background
 * state: resume shows the app and starts native modules, stop hides it, stops modules, reports the
 * exit with its duration and records usage. Load errors (offline, no permission, unsupported SDK,
 * host mismatch, expired meta, meta request failure) each log a load result, stop the progress
 * service and then show a dialog or exit the Activity. Back presses go to weakly held listeners in
 * registration order.
 */
package com.tt.xs.miniapp.game;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Debug;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.tt.xs.frontendapiinterface.IBackPressedListener;
import com.tt.xs.lifecycle.MiniAppLifeCycle;
import com.tt.xs.miniapp.AppConfig;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.R;
import com.tt.xs.miniapp.database.usagerecord.UsageRecordInfo;
import com.tt.xs.miniapp.debug.DebugManager;
import com.tt.xs.miniapp.errorcode.ErrorCode;
import com.tt.xs.miniapp.errorcode.Flow;
import com.tt.xs.miniapp.event.Event;
import com.tt.xs.miniapp.event.InnerEventHelper;
import com.tt.xs.miniapp.event.origin.OriginHelper;
import com.tt.xs.miniapp.manager.AppInfoManager;
import com.tt.xs.miniapp.manager.DbManager;
import com.tt.xs.miniapp.manager.ForeBackgroundManager;
import com.tt.xs.miniapp.manager.PreTTRequestManager;
import com.tt.xs.miniapp.manager.UpdateAppManager;
import com.tt.xs.miniapp.mvp.TTAppbrandContract;
import com.tt.xs.miniapp.progress.ITMALaunchProgress;
import com.tt.xs.miniapp.progress.LoadHelper;
import com.tt.xs.miniapp.progress.TMALaunchProgress;
import com.tt.xs.miniapp.streamloader.LoadTask;
import com.tt.xs.miniapp.time.CustomizeTimer;
import com.tt.xs.miniapp.util.MpTimeLineReporter;
import com.tt.xs.miniapp.util.NetUtil;
import com.tt.xs.miniapp.util.ThreadUtil;
import com.tt.xs.miniapp.util.TimeLogger;
import com.tt.xs.miniapp.util.ToolUtils;
import com.tt.xs.miniapp.view.LaunchLoadingView;
import com.tt.xs.miniapp.view.swipeback.EventParamsValue;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.ITTGameView;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.NativeModule;
import com.tt.xs.miniapphost.TmaScheduler;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.entity.FeignHostConfig;
import com.tt.xs.miniapphost.host.HostDependManager;
import com.tt.xs.miniapphost.language.LanguageUtils;
import com.tt.xs.miniapphost.monitor.AppBrandMonitor;
import com.tt.xs.miniapphost.process.HostProcessBridge;
import com.tt.xs.miniapphost.thread.Action;
import com.tt.xs.miniapphost.thread.ThreadPools;
import com.tt.xs.miniapphost.thread.sync.Observable;
import com.tt.xs.miniapphost.util.DebugUtil;
import com.tt.xs.miniapphost.util.TimeMeter;
import com.tt.xs.miniapphost.util.UIUtils;
import com.tt.xs.option.ui.HostOptionUiDepend;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply isGame and may override getCurrentPage, which returns null here, so the exit
 * event's page_path is null unless a subclass overrides it.
 */
public abstract class BaseTTGameView extends FrameLayout implements TTAppbrandContract.View, ITTGameView {
    private static final String TAG = "XSBaseGameView";

    /**
     * Listeners are held weakly so registering does not keep them alive; entries whose referent
     * was collected stay in the list and are skipped by consumeBackPress.
     */
    private List<WeakReference<IBackPressedListener>> mBackPressedListenerWrList = new ArrayList<>();

    /**
     * Started in beforeOnCreate from the entrance-click time; every load-result report sends the
     * time elapsed since then.
     */
    protected TimeMeter mEntranceClickTimeMeter;

    protected MiniAppContext mMiniAppContext;

    protected String mSchema;

    protected AppInfoEntity mAppInfo;

    /**
     * Read here only by showLoadFailMessage, which returns false while it is null.
     */
    protected LaunchLoadingView mLaunchLoadingView;

    //计算loading页显示时间
    protected CustomizeTimer mLoadingViewShowTimes = new CustomizeTimer();

    /**
     * Read only through TimeMeter.stop in the load-result reports, where it gives the load
     * duration.
     */
    protected TimeMeter mLoadStartTime;

    /**
     * Volatile, so a write made on one thread is visible to readers on another.
     */
    protected volatile TimeMeter mBeginRenderTime;

    //性能监控，请勿改动。
    protected TimeMeter mOnActivityStartTime;

    /**
     * Wall-clock time at which the app became visible in onResume; while it stays 0, recorded
     * usage duration is 0.
     */
    protected long mMicroAppStartShowTimes = 0;

    protected String mAppInstallPath;

    protected boolean mHasActivityStoped = false;

    /**
     * While true, onResume skips the host start notification and leaves mMicroAppStartShowTimes
     * unchanged; it also gates showLoadFailMessage.
     */
    protected boolean isShowingLoadingView = true;

    /**
     * True when beforeOnCreate received a saved-state bundle, meaning the Activity is being
     * recreated; updateLaunchType reads it.
     */
    protected boolean mIsActivityRecreate = false;

    //存在待更新信息时为true，onDestroy时据此清除更新信息
    protected boolean needAsync = false;

    /**
     * Delegates with null attributes, as when the view is built in code rather than inflated from
     * XML.
     */
    public BaseTTGameView(@NonNull Context context) {
        this(context, null);
    }

    public BaseTTGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before any lifecycle callback, since they all dereference mMiniAppContext; the
     * order inside is context creation, load-fail handler, schema read, prefetch and finally
     * initAppInfo, which copies the schema back into the context.
     */
    public void setMiniAppContext(MiniAppContext context) {
        this.mMiniAppContext = context;
        // The context's own onCreate runs before anything else touches it.
        mMiniAppContext.onCreate();
        // This LoadHelper routes load failures either to the host's disable page or to an in-app
        // dialog; onDestroy detaches it again.
        mMiniAppContext.setLoadHelper(new LoadHelper(mMiniAppContext) {
            @Override
            public boolean isLoadFailHandledByHost(String errorCode) {
                // Returns true and finishes the Activity only when there is a current Activity,
                // the app info has a non-empty schema and the host accepts that schema for its
                // disable page; otherwise false.
                boolean ret = false;
                AppInfoEntity appInfoEntity = mMiniAppContext.getAppInfo();
                Activity activity = mMiniAppContext.getCurrentActivity();
                if (activity != null && !TextUtils.isEmpty(appInfoEntity.schema) &&
                        HostDependManager.getInst().handleAppbrandDisablePage(activity, appInfoEntity.schema)) {
                    activity.finish();
                    ret = true;
                }
                return ret;
            }

            @Override
            public void handleLoadFail(String errCode, String errLocalLogMsg, boolean showFailDialog) {
                // Nothing is shown or exited when no Activity is current.
                Activity activity = BaseTTGameView.this.getActivity();
                if (activity == null) {
                    return;
                }
                // When the host takes over with its disable page, the exit code is 3 for error
                // codes starting with the meta flow code and 4 for any other code, including an
                // empty one.
                if (mMiniAppContext.getAppInfo() != null && !TextUtils.isEmpty(mMiniAppContext.getAppInfo().schema) && HostDependManager.getInst().handleAppbrandDisablePage(activity, mMiniAppContext.getAppInfo().schema)) {
                    if (!TextUtils.isEmpty(errCode) && errCode.startsWith(Flow.Meta.getCode()))
                        ToolUtils.onActivityExit(mMiniAppContext, activity, 3);
                    else
                        ToolUtils.onActivityExit(mMiniAppContext, activity, 4);
                } else {
                    // Message precedence is no network first, then the permission-denied and
                    // expired meta codes, then the local log message, with a generic load-failed
                    // text when that message is empty; debug builds append the code in brackets.
                    if (showFailDialog) {
                        final StringBuilder errMsg = new StringBuilder();
                        String microGame = UIUtils.getString(R.string.xs_microapp_m_microgame);
                        if (!NetUtil.isNetworkAvailable(activity)) {
                            errMsg.append(UIUtils.getString(R.string.xs_microapp_m_network_bad_check));
                        } else if (TextUtils.equals(errCode, ErrorCode.META.PERMISSION_DENY.getCode())) {
                            errMsg.append(UIUtils.getString(R.string.xs_microapp_m_load_failed_no_permission));
                        } else if (TextUtils.equals(errCode, ErrorCode.META.EXPIRED.getCode())) {
                            errMsg.append(UIUtils.getString(R.string.xs_microapp_m_load_failed_preview_expired));
                        } else if (TextUtils.isEmpty(errLocalLogMsg)) {
                            errMsg.append(microGame).append(UIUtils.getString(R.string.xs_microapp_m_load_failed));
                        } else {
                            errMsg.append(errLocalLogMsg);
                        }
                        if (DebugUtil.debug()) {
                            errMsg.append("(").append(errCode).append(")");
                        }
                        // Posted to the main handler so the modal is built on the thread that owns
                        // the UI.
                        MiniAppManager.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showLoadFailDialog(activity, errMsg.toString(), errCode, mMiniAppContext);
                            }
                        });
                    }
                }
            }

            private void showLoadFailDialog(final Activity activity, String content, final String errCode, final MiniAppContext miniappContext) {
                final StringBuilder localLogMsg = new StringBuilder(content);
                // In debug builds the code is appended again after a colon, so the dialog shows
                // both the bracketed and the colon form.
                if (DebugUtil.debug()) {
                    localLogMsg.append(":").append(errCode);
                }
                HostDependManager.getInst().showModal(activity, null, null, localLogMsg.toString(), false, null, null, activity.getString(R.string.xs_microapp_m_confirm), null, new NativeModule.NativeModuleCallback<Integer>() {
                    @Override
                    public void onNativeModuleCall(Integer integer) {
                        // Only a callback value of 1 marks the exit type as others and exits with
                        // code 1; any other value leaves the Activity open.
                        if (integer == 1) {
                            EventParamsValue.PARAMS_EXIT_TYPE = "others";
                            EventParamsValue.IS_OTHER_FLAG = true;
                            ToolUtils.onActivityExit(miniappContext, activity, 1);
                        }
                    }
                });
            }
        });
        // The schema must be read before prefetch and initAppInfo, because both use mSchema.
        this.mSchema = mMiniAppContext.getSchema();
        PreTTRequestManager.startPrefetch(MiniAppManager.getInst().getApplicationContext(), mMiniAppContext, mSchema);

        initAppInfo();
    }

    protected Activity getActivity() {
        return mMiniAppContext.getCurrentActivity();
    }

    /**
     * Final so subclasses cannot change the order: the launch type is resolved between the
     * parse_schema timeline points, the app info is pushed to the context, debug manager and
     * lifecycle listeners, then the schema is stored and assessed, and last the host lifecycle,
     * when present, is started.
     */
    protected final void initAppInfo() {
        MpTimeLineReporter timeLineReporter = mMiniAppContext.getService(MpTimeLineReporter.class);
        timeLineReporter.addPoint("parse_schema_begin");
        mAppInfo = mMiniAppContext.getAppInfo();
        updateLaunchType(mAppInfo);
        timeLineReporter.addPoint("parse_schema_end");
        mMiniAppContext.setAppInfo(mAppInfo);
        DebugManager.getInst().init(mAppInfo);

        mMiniAppContext.getLifeCycleManager().notifyAppInfoInited(mAppInfo);

        mMiniAppContext.setSchema(mSchema);
        InnerEventHelper.mpSchemaAssess(mAppInfo, mSchema);

        MiniAppLifeCycle lifeCycle = HostDependManager.getInst().getMiniAppLifeCycleInstance();
        if (lifeCycle != null) {
            lifeCycle.onStart();
        }
    }

    /**
     * A recreated Activity always reports resume, overriding any launch type from the schema;
     * otherwise an empty launch type becomes normal and a non-empty one is kept.
     */
    private void updateLaunchType(AppInfoEntity appInfo) {
        // 恢复
        if (mIsActivityRecreate) {
            appInfo.launchType = "resume";

            // 未指定时默认为normal
        } else if (TextUtils.isEmpty(appInfo.launchType)) {
            appInfo.launchType = "normal";
        }
    }

    /**
     * Copies only the access, sharing, state, domain and ad fields from the checked entity into
     * the existing mAppInfo, keeping its launch data, then republishes it; mAppInfo must already
     * be set.
     */
    protected void updateAppInfoImmediate(AppInfoEntity appInfo) {
        mAppInfo.encryptextra = appInfo.encryptextra;
        mAppInfo.ttBlackCode = appInfo.ttBlackCode;
        mAppInfo.ttSafeCode = appInfo.ttSafeCode;
        mAppInfo.shareLevel = appInfo.shareLevel;
        mAppInfo.state = appInfo.state;
        mAppInfo.versionState = appInfo.versionState;
        mAppInfo.domains = appInfo.domains;
        mAppInfo.adlist = appInfo.adlist;
        mMiniAppContext.setAppInfo(mAppInfo);
    }

    protected final void updateAppInfo(String newSchema) {
        // Does nothing unless both mAppInfo and the new schema are non-null; otherwise the schema
        // replaces mSchema and its fields are read into the existing mAppInfo in place before both
        // are republished.
        if (mAppInfo != null && newSchema != null) {
            mSchema = newSchema;
            //用新的schema更新appInfo
            AppInfoManager.readAppInfoFromSchemaCommon(mSchema, mAppInfo);
            mMiniAppContext.setAppInfo(mAppInfo);
            mMiniAppContext.setSchema(mSchema);
            InnerEventHelper.mpSchemaAssess(mAppInfo, mSchema);
        }
    }

    protected boolean initAppConfig() {
        // On a null config the failure is reported through load result, timing log, preload case
        // 6010 and the load helper, and false is returned without touching the start page.
        if (null == mMiniAppContext.initAppConfig()) {
            AppBrandLogger.e(TAG, "parse appConfig error");
            InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "parse_app_config_fail", "parse appConfig fail", TimeMeter.stop(mEntranceClickTimeMeter));
            TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_parseAppConfigFail");
            reportPreloadCase("initAppConfig_appConfig_null", 6010);
            mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.MAIN.PARSE_APPCONFIG_ERROR.getCode());
            return false;
        } else {
            if (mAppInfo != null) {
                // Any orientation other than exactly landscape, including null, leaves isLandScape
                // false.
                mAppInfo.isLandScape = "landscape".equals(getAppConfig().screenOrientation);
            }
        }
        initStartPage();
        return true;
    }

    protected AppConfig getAppConfig() {
        return mMiniAppContext.getAppConfig();
    }

    protected abstract boolean isGame();

    protected void initStartPage() {
        // Runs only for a non-empty start page; getNormalStartPage writes mAppInfo.startPage
        // itself, so its return value is not needed here.
        if (mAppInfo != null) {
            String startPage = mAppInfo.startPage;
            if (!TextUtils.isEmpty(startPage)) {
                AppBrandLogger.d(TAG, "initStartPage ", startPage);
                getNormalStartPage(startPage);
            }
        }
    }

    /**
     * 启动页不在页面列表中时改用入口页
     */
    protected String getNormalStartPage(@NonNull String path) {
        // The page name is the path cut at its first dot, then question mark, then ampersand, e.g.
        // pages/index.js?x=1 gives pages/index; a match in the page list keeps the full path as
        // start page, a miss substitutes the config's entry path.
        if (mAppInfo != null && mAppInfo.startPage != null && !TextUtils.isEmpty(path)) {
            String pageName = path;
            if (pageName.contains(".")) {
                pageName = pageName.substring(0, pageName.indexOf("."));
            }
            if (pageName.contains("?")) {
                pageName = pageName.substring(0, pageName.indexOf("?"));
            }
            if (pageName.contains("&")) {
                pageName = pageName.substring(0, pageName.indexOf("&"));
            }
            ArrayList<String> pageList = null;
            if (getAppConfig() != null) {
                pageList = getAppConfig().getPageList();
            }
            // With no config or an empty page list the start page is left unchanged and an empty
            // string is returned, as for a null start page or empty path.
            if (pageList != null && pageList.size() > 0) {
                if (getAppConfig().getPageList().contains(pageName)) {
                    mAppInfo.startPage = path;
                } else {
                    mAppInfo.startPage = getAppConfig().mEntryPath;
                }
                AppBrandLogger.d(TAG, "getNormalStartPage ", mAppInfo.startPage);
                return mAppInfo.startPage;
            }
        }
        return "";
    }

    ///////////////////////生命周期回调////////////////////////////////////////////////////////////////

    @Override
    public final boolean beforeOnCreate(Bundle savedInstanceState) {
        AppBrandLogger.i(TAG, "beforeOnCreate");
        TimeLogger.getInstance().realTimeFlush();
        // A fresh meter is created here but started only in onResume when the app comes to the
        // foreground, so the exit duration covers the visible period.
        mOnActivityStartTime = new TimeMeter();

        // A non-null bundle means the system is restoring the Activity.
        mIsActivityRecreate = savedInstanceState != null;

        long entranceClickTime = TimeMeter.currentMillis();
        // The click meter starts from now and is shared with the load state manager, so both
        // measure from the same origin.
        mEntranceClickTimeMeter = TimeMeter.newAndStart(entranceClickTime);
        mMiniAppContext.getLoadStateManager().setEntranceClickMeterTime(mEntranceClickTimeMeter);

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppBrandLogger.i(TAG, "onCreate");
    }

    @Override
    public final void afterOnCreate(Bundle savedInstanceState) {
        AppBrandLogger.i(TAG, "afterOnCreate");
        mMiniAppContext.getService(MpTimeLineReporter.class).addPoint("activity_on_create_end");
    }

    @Override
    public void onNewIntent(Intent intent) {
        AppBrandLogger.i(TAG, "onNewIntent");

    }

    @Override
    public void onResume() {
        AppBrandLogger.i(TAG, "onResume");
        // Work happens only when the context counts as background; a resume while foreground just
        // restores the background over-limit timing strategy paused by onStartActivityForResult.
        ForeBackgroundManager foreBackgroundManager = mMiniAppContext.getForeBackgroundManager();
        if (foreBackgroundManager.isBackground()) {
            mMiniAppContext.onShow();
            mOnActivityStartTime.start();
            mLoadingViewShowTimes.begin();
            Event.builder("mp_enter", mMiniAppContext.getAppInfo())
                    .kv("launch_type", mAppInfo.launchType)
                    .flush();
            // Once the loading view is gone, the host hears the app started with orientation 0 for
            // portrait, 1 for any other value, or null without a config, and the usage start time
            // is taken.
            if (!isShowingLoadingView) {
                Integer orientation = null;
                if (getAppConfig() != null) {
                    orientation = "portrait".equals(getAppConfig().screenOrientation) ? 0 : 1;
                }
                HostProcessBridge.onMiniAppStart(mMiniAppContext.getAppInfo(), orientation);
                //App展示时间
                mMicroAppStartShowTimes = System.currentTimeMillis();
            }
            // Native modules start after the enter event; onStop stops them again.
            startModule();
        } else {
            foreBackgroundManager.resumeBackgroundOverLimitTimeStrategy();
            AppBrandLogger.i(TAG, "resumeWhenForeground");
        }
    }

    @Override
    public void onPause() {
        AppBrandLogger.i(TAG, "onPause");
    }

    @Override
    public void onStop() {
        AppBrandLogger.i(TAG, "onStop");
        ForeBackgroundManager foreBackgroundManager = mMiniAppContext.getForeBackgroundManager();
        // Mirror of onResume: runs only while the context counts as foreground.
        if (!foreBackgroundManager.isBackground()) {
            mMiniAppContext.onHide();
            Map<String, NativeModule> nativeModules = mMiniAppContext.getNativeModules();
            if (nativeModules != null) {
                for (NativeModule module : nativeModules.values()) {
                    module.onStop();
                }
            }

            // With the other flag set, the exit type is forced to others before reporting; the
            // flag is set to true again after the event, so the next exit also reports others
            // unless something changes it first.
            if (EventParamsValue.IS_OTHER_FLAG) {
                if (!TextUtils.equals(EventParamsValue.PARAMS_EXIT_TYPE, "others")) {
                    EventParamsValue.PARAMS_EXIT_TYPE = "others";
                }
            }
            Event.builder("mp_exit", mMiniAppContext.getAppInfo())
                    .kv("page_path", getCurrentPage())
                    .kv("exit_type", EventParamsValue.PARAMS_EXIT_TYPE)
                    .kv("launch_type", mAppInfo.launchType)
                    .kv("duration", TimeMeter.stop(mOnActivityStartTime))
                    .addKVJsonObject(OriginHelper.getOriginJson(mMiniAppContext))
                    .flush();
            EventParamsValue.IS_OTHER_FLAG = true;

            // Same orientation encoding as in onResume: 0 for portrait, 1 otherwise, null without
            // a config.
            Integer orientation = null;
            if (getAppConfig() != null) {
                orientation = "portrait".equals(getAppConfig().screenOrientation) ? 0 : 1;
            }
            HostProcessBridge.onMiniAppStop(mMiniAppContext.getAppInfo(), orientation, mMiniAppContext.getStopReason());
            //小程序使用记录
            recordMiniAppUsage(mMiniAppContext.getAppInfo(), mMicroAppStartShowTimes);
            // Cleared after being reported so the reason does not carry into the next stop.
            mMiniAppContext.setStopReason("");
            mLoadingViewShowTimes.pause();
            AppBrandMonitor.flush();
            AppBrandLogger.flush();
        } else {
            AppBrandLogger.i(TAG, "stopWhenBackground");
        }
    }

    protected void startModule() {
        // Calls onStart on each registered native module; a null module map is skipped.
        Map<String, NativeModule> nativeModules = mMiniAppContext.getNativeModules();
        if (nativeModules != null) {
            for (NativeModule module : nativeModules.values()) {
                module.onStart();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AppBrandLogger.d(TAG, "requestCode ", requestCode);
    }

    /**
     * 必须先确认mAppInfo!=null
     */
    public static void recordMiniAppUsage(final AppInfoEntity mAppInfo, final long microAppStartTime) {
        // The row is written on the long IO pool; nothing is stored when there is no application
        // context or the app id is empty.
        AppBrandLogger.d(TAG, "appid = ", mAppInfo.appId, "starttime = ", microAppStartTime);
        Observable.create(new Action() {
            @Override
            public void act() {
                Context context = MiniAppManager.getInst().getApplicationContext();
                if (null == context) {
                    AppBrandLogger.e(TAG, "recordMiniappUsage context == null");
                    return;
                }
                if (TextUtils.isEmpty(mAppInfo.appId)) {
                    return;
                }
                UsageRecordInfo usageRecordInfo = new UsageRecordInfo();
                usageRecordInfo.appID = mAppInfo.appId;
                usageRecordInfo.scene = mAppInfo.scene;
                usageRecordInfo.subScene = mAppInfo.subScene;
                // Duration is measured when the task runs, e.g. a start at 1000 ms and a run at
                // 61000 ms records 60000; a start time of 0 records 0.
                usageRecordInfo.duration = microAppStartTime != 0 ? System.currentTimeMillis() - microAppStartTime : 0;
                usageRecordInfo.startTime = microAppStartTime;
                DbManager.getInstance().getUsageRecordDao().insert(usageRecordInfo);
            }
        }).schudleOn(ThreadPools.longIO()).subscribeSimple();
    }

    @Override
    public void onDestroy() {
        AppBrandLogger.i(TAG, "onDestroy");
        // The stream load task is released first and the load helper installed by
        // setMiniAppContext is removed last.
        LoadTask loadTask = mMiniAppContext.getStreamLoader().getLoadTask();
        if (loadTask != null) {
            loadTask.release();
        }
        //如果此时无符合条件的更新信息，且当前小游戏信息存在，则清除缓存的信息
        if (needAsync && mMiniAppContext.getUpdateAppInfo() == null && mMiniAppContext.getAppInfo() != null) {
            // Cached update info is cleared only when checkAndSetNeedAsync found some, no update
            // info is pending on the context and app info exists.
            UpdateAppManager.clearUpdateAppInfo(MiniAppManager.getInst().getApplicationContext(), mMiniAppContext.getAppInfo().appId, mMiniAppContext.getAppInfo().isLocalTest());
        }
        mMiniAppContext.setLoadHelper(null);
    }

    @Override
    @AnyThread
    public void onStartActivityForResult(Intent intent, int requestCode) {
        AppBrandLogger.i(TAG, "onStartActivityForResult");
        ForeBackgroundManager foreBackgroundManager = mMiniAppContext.getForeBackgroundManager();
        // Pauses the background over-limit timing strategy while another Activity is on top;
        // onResume restores it when the view returns still in the foreground.
        foreBackgroundManager.pauseBackgroundOverLimitTimeStrategy();
    }

    @Override
    public void offline() {
        AppBrandLogger.d(TAG, "offline");
        // Reports the offline result, stops progress and logs the offline error; with an Activity
        // present it marks the exit type as others, opens the download page in a web view unless
        // the host shows its disable page for the schema, and exits with code 5.
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "mp_offline", "mp_offline", TimeMeter.stop(mEntranceClickTimeMeter));
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_offline");
        getProgressService().stop();
        LoadHelper.monitorErrorEvent(mAppInfo, ErrorCode.META.OFFLINE.getCode(), ErrorCode.META.OFFLINE.getDesc());
        final Activity activity = getActivity();
        if (activity != null) {
            EventParamsValue.PARAMS_EXIT_TYPE = "others";
            EventParamsValue.IS_OTHER_FLAG = true;
            if (activity == null || TextUtils.isEmpty(mSchema) || !HostDependManager.getInst().handleAppbrandDisablePage(activity, mSchema)) {
                //跳转到web下载页面
                HostDependManager.getInst().jumpToWebView(activity, "https://downloads.example/appdown?" + LanguageUtils.appendLanguageQueryParam(), activity.getResources().getString(R.string.xs_microapp_m_offline), true);
            }
            ToolUtils.onActivityExit(mMiniAppContext, activity, 5);
        }
    }

    @Override
    public void onUpdateFailed() {
    }

    @Override
    public void onUpdateReady() {
    }

    @Override
    public void noPermission() {
        // Reports and logs the denial, then hands the permission-deny code to the load helper.
        AppBrandLogger.d(TAG, "noPermission ");
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "no_permission", "no_permission", TimeMeter.stop(mEntranceClickTimeMeter));
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_NoPermission");
        getProgressService().stop();
        LoadHelper.monitorErrorEvent(mAppInfo, ErrorCode.META.PERMISSION_DENY.getCode(), ErrorCode.META.PERMISSION_DENY.getDesc());
        mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.META.PERMISSION_DENY.getCode());
    }

    @Override
    public void showNotSupportView() {
        // Reports the old SDK case and lets the host show its unsupported view; proceeding exits
        // with code 6 only if an Activity was current when this ran, since the Activity is
        // captured before the callback.
        AppBrandLogger.d(TAG, "showNotSupportView");
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "old_js_sdk", "old_js_sdk", TimeMeter.stop(mEntranceClickTimeMeter));
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_NotSupport");
        getProgressService().stop();
        LoadHelper.monitorErrorEvent(mAppInfo, ErrorCode.META.JSON_ERROR.getCode(), ErrorCode.META.JSON_ERROR.getDesc());

        final Activity activity = getActivity();
        HostDependManager.getInst().showUnSupportView(activity, mSchema, new HostOptionUiDepend.UnSupportCallback() {
            @Override
            public void proceed() {
                if (activity != null) {
                    EventParamsValue.PARAMS_EXIT_TYPE = "others";
                    EventParamsValue.IS_OTHER_FLAG = true;
                    ToolUtils.onActivityExit(mMiniAppContext, activity, 6);
                }
            }
        });
    }

    @Override
    public void mismatchHost() {
        // Same flow as showNotSupportView, including the old_js_sdk result label and exit code 6;
        // only the monitored error code differs.
        AppBrandLogger.d(TAG, "mismatchHost");
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "old_js_sdk", "old_js_sdk", TimeMeter.stop(mEntranceClickTimeMeter));
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_NotSupport");
        getProgressService().stop();
        LoadHelper.monitorErrorEvent(mAppInfo, ErrorCode.META.HOST_MISMATCH.getCode(), ErrorCode.META.HOST_MISMATCH.getDesc());

        final Activity activity = getActivity();
        HostDependManager.getInst().showUnSupportView(activity, mSchema, new HostOptionUiDepend.UnSupportCallback() {
            @Override
            public void proceed() {
                if (activity != null) {
                    EventParamsValue.PARAMS_EXIT_TYPE = "others";
                    EventParamsValue.IS_OTHER_FLAG = true;
                    ToolUtils.onActivityExit(mMiniAppContext, activity, 6);
                }
            }
        });
    }

    @Override
    public void metaExpired() {
        // Reports and logs the expiry, then hands the expired meta code to the load helper.
        AppBrandLogger.d(TAG, "metaExpired");
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "qr_code_expired", "qr_code_expired", TimeMeter.stop(mEntranceClickTimeMeter));
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_MetaExpired");
        getProgressService().stop();
        LoadHelper.monitorErrorEvent(mAppInfo, ErrorCode.META.EXPIRED.getCode(), ErrorCode.META.EXPIRED.getDesc());
        mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.META.EXPIRED.getCode());
    }

    @Override
    public void requestAppInfoFail(String code, final String errMsg) {
        // The new Throwable is logged to capture the calling stack; the error goes to the load
        // helper with its message unless the host claims the schema for its disable page, in which
        // case the Activity exits with code 3.
        AppBrandLogger.e(TAG, "requestAppInfoFail ", errMsg, new Throwable());
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "meta_request_fail", "requestAppInfoFail " + errMsg, TimeMeter.stop(mEntranceClickTimeMeter));
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_requestAppInfoFail", errMsg);
        getProgressService().stop();
        final Activity activity = getActivity();
        if (activity == null || TextUtils.isEmpty(mSchema) || !HostDependManager.getInst().handleAppbrandDisablePage(activity, mSchema)) {
            mMiniAppContext.getLoadHelper().onLoadFail(code, errMsg);
        } else {
            if (activity != null) {//退出activity
                ToolUtils.onActivityExit(mMiniAppContext, activity, 3);
            }
        }
    }

    protected void checkAndSetNeedAsync() {
        // Decides on the scheduler thread whether cached update info exists for this app, with
        // local test builds always false; onDestroy reads needAsync, so the value counts only once
        // this task has run.
        ThreadUtil.runOnWorkThread(new Action() {
            @Override
            public void act() {
                if (mAppInfo.isLocalTest()) {
                    AppBrandLogger.d(TAG, "测试版小程序/小游戏不触发异步加载");
                    needAsync = false;
                } else {
                    String appId = mAppInfo.appId;
                    needAsync = UpdateAppManager.getUpdateAppInfo(MiniAppManager.getInst().getApplicationContext(), appId, mAppInfo.isLocalTest()) != null;
                }
            }
        }, TmaScheduler.getInst());
    }

    @Override
    public void miniAppDownloadInstallFail(String downloadErrMsg, long failureTime) {
        // Only records the failure in the timing log and load result; no dialog or exit is
        // triggered here.
        AppBrandLogger.d(TAG, "miniAppDownloadInstallFail");
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "BaseActivityProxy_miniAppDownloadInstallFail");
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "download_fail", "miniAppDownloadInstallFail " + downloadErrMsg, TimeMeter.stop(mEntranceClickTimeMeter));
    }

    @Override
    public void onCheckForUpdate(AppInfoEntity updateAppInfoEntity) {
        // Applies the checked entity's access and state fields at once through
        // updateAppInfoImmediate.
        updateAppInfoImmediate(updateAppInfoEntity);
    }

    /**
     * Offers the back press to listeners in registration order and stops at the first that returns
     * true; cleared references are skipped, and false means none consumed it.
     */
    @UiThread
    protected boolean consumeBackPress() {
        List<WeakReference<IBackPressedListener>> weakReferenceList = mBackPressedListenerWrList;
        for (WeakReference<IBackPressedListener> wr : weakReferenceList) {
            if (wr != null) {
                IBackPressedListener listener = wr.get();
                if (listener != null && listener.onBackPressed()) {
                    return true;
                }
            }
        }
        return false;
    }

    @UiThread
    public void registerBackPressedListener(@Nullable IBackPressedListener listener) {
        // Ignores null and listeners already present by identity, so each listener is wrapped at
        // most once.
        if (listener == null) {
            return;
        }
        if (getMatchBackPressedListenerWr(listener) == null) {
            mBackPressedListenerWrList.add(new WeakReference<>(listener));
        }
    }

    @UiThread
    public void unRegisterBackPressedLinstener(@Nullable IBackPressedListener listener) {
        // Removes the wrapper whose referent is the same instance; null or unknown listeners are
        // ignored.
        if (listener == null) {
            return;
        }
        WeakReference<IBackPressedListener> lastWr = getMatchBackPressedListenerWr(listener);
        if (lastWr != null) {
            mBackPressedListenerWrList.remove(lastWr);
        }
    }

    @Nullable
    @UiThread
    private WeakReference<IBackPressedListener> getMatchBackPressedListenerWr(@NonNull IBackPressedListener listener) {
        // Compares referents by identity, so an equal but distinct listener does not match and a
        // cleared entry never matches a non-null listener.
        for (WeakReference<IBackPressedListener> wr : mBackPressedListenerWrList) {
            if (wr.get() == listener) {
                return wr;
            }
        }
        return null;
    }

    @Override
    public void externalLoadBarrierExit() {
        // Launch progress is stopped before the Activity exits with code 11.
        ITMALaunchProgress progressService = getProgressService();
        progressService.stop();

        ToolUtils.onActivityExit(mMiniAppContext, getActivity(), 11);
    }


    @Override
    public boolean showLoadFailMessage(String errMsg, boolean showRetry) {
        // Returns true only while the loading view is showing and exists, after passing it the
        // message and retry option and telling any host loading listener of the failure; false
        // means nothing was shown.
        boolean showSuccess = false;
        if (isShowingLoadingView && mLaunchLoadingView != null) {
            mLaunchLoadingView.showFailMessage(errMsg, showRetry);
            FeignHostConfig.LaunchLoadingListener launchLoadingListener = FeignHostConfig.inst().getGameLaunchLoadingListener();
            if (null != launchLoadingListener) {
                launchLoadingListener.onLoadingFail(errMsg);
            }
            showSuccess = true;
        }
        return showSuccess;
    }

    @Override
    public void onMemoryWarning(int level) {
        AppBrandLogger.d(TAG, "onMemoryWarning:" + level);

        // Forwards the level to the JS side as a string, then reports the process total PSS, or 0
        // when no memory info comes back; any exception along the way is logged with the level and
        // swallowed.
        try {
            JSONObject data = new JSONObject();
            data.put("level", String.valueOf(level));
            mMiniAppContext.getJsBridge().sendMsgToJsCore("onMemoryWarning", data.toString());

            ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
            int totalPss = memoryInfo != null && memoryInfo.length > 0 ? memoryInfo[0].getTotalPss() : 0;
            Event.builder("mp_memorywarning_report", mMiniAppContext.getAppInfo())
                    .kv("usedMemory", totalPss)
                    .kv("type", 1)
                    .kv("level", level)
                    .flush();
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "onMemoryWarning error:" + level);
        }
    }

    protected ITMALaunchProgress getProgressService() {
        // Looked up from the context on each call.
        return mMiniAppContext.getService(TMALaunchProgress.class);
    }

    @Override
    public String getCurrentPage() {
        // Base views have no page, so the exit event reports a null page_path unless a subclass
        // overrides this.
        return null;
    }

    public void reportPreloadCase(final String tmaEvent, int customLogId) {
        // An empty event name sends an empty category object; a JSON failure only prints the
        // stack, and the status rate is still reported under the given log id.
        JSONObject categoryJson = new JSONObject();
        if (!TextUtils.isEmpty(tmaEvent)) {
            try {
                categoryJson.put("tma_event", tmaEvent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppBrandMonitor.statusRate(mAppInfo, "mp_preload_case", customLogId, categoryJson);
    }

}
