/*
 * Holds process-wide mini-app host state in a lazily created singleton and drives one-time startup
 * through init. init stores the Application and stops early when the process is not the main one
 * or when the bundle manager rejects the SDK. Otherwise it runs initSync, which is synchronized
 * and returns at once after AppbrandSupport reports init done. initSync wires storage, logging,
 * init params, host data handlers, locale and the extension API creator, then calls the caller's
 * initializer and schedules background preloads and a delayed bundle check. Later code reads the
 * stored context, params and handlers, and a registry of MiniAppContext objects keyed by
 * dispatcher name.
 */
package com.tt.xs.miniapphost;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.event.remedy.InnerEventHandler;
import com.tt.xs.miniapp.manager.OfflineZipManager;
import com.tt.xs.miniapp.manager.appinfo.AppInfoHelper;
import com.tt.xs.miniapp.manager.basebundle.BaseBundleManager;
import com.tt.xs.miniapp.mmkv.MMKVUtil;
import com.tt.xs.miniapp.settings.data.ABTestDAO;
import com.tt.xs.miniapp.util.ThreadUtil;
import com.tt.xs.miniapphost.dynamic.IBundleManager;
import com.tt.xs.miniapphost.entity.InitParamsEntity;
import com.tt.xs.miniapphost.entity.SDKBuildConfigEntity;
import com.tt.xs.miniapphost.host.HostDependManager;
import com.tt.xs.miniapphost.language.LocaleManager;
import com.tt.xs.miniapphost.monitor.AppBrandMonitor;
import com.tt.xs.miniapphost.process.annotation.AnyProcess;
import com.tt.xs.miniapphost.process.annotation.MiniAppProcess;
import com.tt.xs.miniapphost.process.handler.IAsyncHostDataHandler;
import com.tt.xs.miniapphost.process.handler.ISyncHostDataHandler;
import com.tt.xs.miniapphost.thread.Action;
import com.tt.xs.miniapphost.thread.ThreadPools;
import com.tt.xs.miniapphost.util.DebugUtil;
import com.tt.xs.miniapphost.util.DynamicAppAssetsCompat;
import com.tt.xs.miniapphost.util.ProcessUtil;
import com.tt.xs.option.ext.HostOptionApiDepend;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小程序统一初始化，所有的初始业务逻辑应该放这里
 * MiniAppInit
 */
public class MiniAppManager {
    private static final String TAG = "MiniAppManager";

    /**
     * Shared bundle manager. getBundleManager creates it on first use unless something has already
     * assigned this public field.
     */
    public static IBundleManager iBundleManager;

    /**
     * Built once in the constructor and only handed out by getBuildConfig.
     */
    private SDKBuildConfigEntity mBuildConfig;//sdk版本的 version
    /**
     * Bound to the main looper; initSync uses it to post the delayed offline-zip and base-bundle
     * update onto the main thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set true only when initSync reaches its end; the once-only check itself reads
     * AppbrandSupport instead.
     */
    private static boolean mHasInit = false;
    private Application mApplicationContext;
    private InitParamsEntity mInitParams;
    /**
     * Host data handlers keyed by getType(); a later handler with the same type replaces an
     * earlier one in its map.
     */
    private Map<String, ISyncHostDataHandler> mSyncHandlerMap = new HashMap<>();
    private Map<String, IAsyncHostDataHandler> mAsyncHandlerMap = new HashMap<>();
    private HostOptionApiDepend.ExtApiHandlerCreator mApiHandlerCreator;
    /**
     * volatile so the double-checked creation in getEmptyMiniAppContext publishes a fully built
     * object to other threads.
     */
    private volatile MiniAppContext mEmptyMiniAppContext;
    private final HashMap<String, MiniAppContext> mMiniAppContexts = new HashMap<>();

    /**
     * Starts from a built-in default name and replaces it with VERSION_NAME, read by reflection
     * from com.helium.BuildConfig, when that class and field exist and give a non-empty string.
     */
    private MiniAppManager() {
        //获取dora版本信息（VERSION_NAME）
        String doraVersionName = "3.4.10-rebase_3";
        try {
            Class<?> buildConfigClass = Class.forName("com.helium.BuildConfig");
            Field versionNameField = buildConfigClass.getDeclaredField("VERSION_NAME");
            Object versionNameObject = versionNameField != null ? versionNameField.get(null) : null;
            if (versionNameObject != null) {
                String versionName = String.valueOf(versionNameObject);
                if (!TextUtils.isEmpty(versionName)) {
                    doraVersionName = versionName;
                }
            }
        } catch (Throwable e) {
            // Any failure here, such as the class not being present, is only logged, so the
            // built-in default name stays.
            AppBrandLogger.eWithThrowable(TAG, "get dora version failed", e);
        }
        mBuildConfig = new SDKBuildConfigEntity(
                2430610, //sdk版本code
                "2.43.6.10-rebase-1", //sdk版本名称
                "3.4.0-rebase",
                doraVersionName // dora 版本名
        );
    }

    @AnyProcess
    public void setApplicationContext(Application context) {
        // A null argument is ignored, so a context set earlier is kept.
        if (context != null) {
            this.mApplicationContext = context;
        }
    }

    @AnyProcess
    public Application getApplicationContext() {
        // Falls back to the AppbrandInit context when none was set. The dynamic-feature asset
        // setup below runs on every call, not only the first.
        if (mApplicationContext == null) {
            mApplicationContext = AppbrandInit.getInstance().getApplicationContext();
        }
        DynamicAppAssetsCompat.ensureDynamicFeatureAssets(mApplicationContext);
        return mApplicationContext;
    }

    @MiniAppProcess
    public void onCreate() {
        // A missing context throws only when DebugUtil reports debug mode; in other builds the
        // check passes silently.
        if (null == mApplicationContext) {
            if (DebugUtil.debug()) {
                throw new IllegalStateException("should call setApplicationContext first");
            }
        }
    }

    @AnyProcess
    public void setExtensionApiCreator(HostOptionApiDepend.ExtApiHandlerCreator creator) {
        this.mApiHandlerCreator = creator;
    }

    @AnyProcess
    public HostOptionApiDepend.ExtApiHandlerCreator getExtensionApiCreator() {
        return mApiHandlerCreator;
    }

    @AnyProcess
    public void setInitParams(InitParamsEntity params) {
        this.mInitParams = params;
    }

    @AnyProcess
    public boolean isInitParamsReady() {
        return mInitParams != null;
    }

    @AnyProcess
    public InitParamsEntity getInitParams() {
        // With no params, logs and retries startup through tryInitAgain, then returns the field as
        // it stands after that attempt, so the result can still be null.
        if (mInitParams == null) {
            AppBrandLogger.e(TAG, "no init params");
            MiniAppManager.tryInitAgain(mApplicationContext);
        }
        return mInitParams;
    }

    /**
     * 整体初始化，只在主进程进行
     */
    @AnyProcess
    public static void init(Application application, @NonNull IAppbrandInitializer initializer) {
        // Without an Application nothing is stored or started.
        if (application == null) {
            return;
        }

        // The context and debug state are recorded before the process check, so non-main processes
        // still get them.
        MiniAppManager.getInst().setApplicationContext(application);
        DebugUtil.updateDebugState(application, initializer);

        String curProcessName = ProcessUtil.getCurProcessName(application);
        boolean isMainProcess = ProcessUtil.isMainProcess(application);
        // Only the main process goes on to full initialization.
        if (!isMainProcess) {
            AppBrandLogger.d(TAG, "!isMainProcess && !isMiniAppProcess");
            return;
        }


        // If the bundle manager reports this SDK as unsupported, init stops quietly without an
        // error.
        if (!getBundleManager().isSDKSupport(application, 0)) {
            // SDK版本不匹配，不进行初始化
            return;
        }

        try {
            initSync(application, curProcessName, isMainProcess, initializer);
        } catch (Throwable e) {
            // A failure is reported to the monitor with its stack trace, the init flag and the
            // process kind, then rethrown so the caller still sees it.
            AppBrandLogger.e(TAG, "", e);
            try {
                JSONObject data = new JSONObject();
                data.put("errMsg", Log.getStackTraceString(e));
                data.put("mhasinit", AppbrandSupport.inst().isInit());
                data.put("isMainProcess", isMainProcess);
                AppBrandMonitor.statusRate(null, "mp_init_error", 1005, data);
            } catch (JSONException E) {
                AppBrandLogger.e(TAG, E);
            }
            throw e;
        }
    }

    @AnyProcess
    private static synchronized void initSync(final Application application, final String processName, final boolean isMainProcess, @NonNull IAppbrandInitializer initializer) {
        AppBrandLogger.i(TAG, "processName: ", processName, "hasInit: ", AppbrandSupport.inst().isInit());

        // Because the method is synchronized, a concurrent second call waits for the first to
        // finish and then leaves here.
        if (AppbrandSupport.inst().isInit()) {
            return;
        }

        // Storage and the host logger come first so the steps after them can persist data and log.
        MMKVUtil.init(application);
        registerLogger();
        // Params must be stored before getInitParams is read for the locale below; otherwise that
        // read would fall back to tryInitAgain.
        MiniAppManager.getInst().setInitParams(HostDependManager.getInst().createInitParams());

        DynamicAppAssetsCompat.ensureDynamicFeatureAssets(application);

        //提前把宿主注入的Handler做一次init
        MiniAppManager.getInst().initHostProcessDataHandler(HostDependManager.getInst().createSyncHostDataHandlerList(), HostDependManager.getInst().createAsyncHostDataHandlerList());
        //初始化宿主定制Ui相关参数
        HostDependManager.getInst().initNativeUIParams();
        //初始化Feign SDK 配置
        HostDependManager.getInst().initFeignHostConfig(application);

        //小程序监控相关初始化
        AppBrandMonitor.init();
        // The main process reports events that InnerEventHandler saved earlier; otherwise onCreate
        // checks that a context was set.
        if (isMainProcess) {
            //检查InnerEventHandler是否有事件未上报
            InnerEventHandler.checkAndReportSavedEvents();
        } else {
            MiniAppManager.getInst().onCreate();
        }
        //再触发一次宿主语言改变，防止先初始化呢再设置语言不生效
        Locale locale = MiniAppManager.getInst().getInitParams().getInitLocale();
        LocaleManager.getInst().notifyLangChange(locale);

        HostOptionApiDepend.ExtApiHandlerCreator extApiHandlerCreator = HostDependManager.getInst().createExtHandler();
        // A null creator leaves any creator set earlier through setExtensionApiCreator in place.
        if (null != extApiHandlerCreator) {
            MiniAppManager.getInst().setExtensionApiCreator(extApiHandlerCreator);
        }

        // The caller's initializer runs after the built-in setup, so it can rely on params,
        // handlers and logging being ready.
        initializer.init(application, processName, isMainProcess);

        // The app info preload runs on the long-IO pool, keeping it off the calling thread.
        ThreadUtil.runOnWorkThread(new Action() {
            @Override
            public void act() {
                if (isMainProcess) {
                    preloadInMainProcess(MiniAppManager.getInst().getApplicationContext());
                }
            }
        }, ThreadPools.longIO());
        if (isMainProcess) {
            // The offline zip update and base bundle check run on the main thread 3000 ms later,
            // after the preloads below have already been started.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    OfflineZipManager.getInstance().updateOfflineZip(MiniAppManager.getInst().getApplicationContext());
                    MiniAppManager.getBundleManager().checkUpdateBaseBundle(
                            MiniAppManager.getInst().getApplicationContext());
                }
            }, 3000);
            BaseBundleManager.getInst().handleBaseBundleWhenRestart();
            ABTestDAO.registerVidUploader(MiniAppManager.getInst().getApplicationContext());
            OfflineZipManager.getInstance().preloadAsync(MiniAppManager.getInst().getApplicationContext());
            BaseBundleManager.getInst().preload(MiniAppManager.getInst().getApplicationContext());
        }
        // The flag is set last, so a throw anywhere above leaves it unset and a later init call
        // runs the whole sequence again.
        AppbrandSupport.inst().setIsInit();
        mHasInit = true;
    }


    @WorkerThread
    private static void preloadInMainProcess(Context context) {
        AppInfoHelper.preload(context);
    }

    /**
     * 在主进程提前注册进来
     *
     * @param syncList  同步handler
     * @param asyncList 异步handler
     */
    @AnyProcess
    private void initHostProcessDataHandler(List<ISyncHostDataHandler> syncList, List<IAsyncHostDataHandler> asyncList) {
        // Null lists and null entries are skipped.
        if (syncList != null) {
            for (ISyncHostDataHandler handler : syncList) {
                if (handler != null) {
                    mSyncHandlerMap.put(handler.getType(), handler);
                }
            }
        }
        if (asyncList != null) {
            for (IAsyncHostDataHandler handler : asyncList) {
                if (handler != null) {
                    mAsyncHandlerMap.put(handler.getType(), handler);
                }
            }
        }
    }

    @Nullable
    @AnyProcess
    public ISyncHostDataHandler getSyncHandler(@Nullable String type) {
        // A null or empty type returns null without a map lookup.
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        return mSyncHandlerMap.get(type);
    }

    @Nullable
    @AnyProcess
    public IAsyncHostDataHandler getAsyncHandler(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        return mAsyncHandlerMap.get(type);
    }

    public boolean isDataHandlerExist(@Nullable String type) {
        // Unlike the getters, this checks key presence directly, so a null or empty type is looked
        // up as a key.
        return mSyncHandlerMap.containsKey(type) || mAsyncHandlerMap.containsKey(type);
    }

    public SDKBuildConfigEntity getBuildConfig() {
        return mBuildConfig;
    }


    public static void tryInitAgain(Context context) {
        // Retries AppbrandInit startup. A failure is logged and reported with the process name but
        // not rethrown, so getInitParams still returns.
        try {
            AppbrandInit.getInstance().init();
        } catch (Throwable e) {
            AppBrandLogger.e(TAG, e);
            try {
                JSONObject data = new JSONObject();
                data.put("errMsg", Log.getStackTraceString(e));
                data.put("mhasinit", AppbrandSupport.inst().isInit());
                data.put("ProcessName", ProcessUtil.getCurProcessName(context));
                AppBrandMonitor.statusRate(null, "mp_init_error", 1008, data);
            } catch (JSONException E) {
                AppBrandLogger.e(TAG, E);
            }
        }
    }

    /**
     * INSTANCE is created when getInst first touches Holder, and the JVM runs that class
     * initialization only once.
     */
    private interface Holder {
        MiniAppManager INSTANCE = new MiniAppManager();
    }

    public static MiniAppManager getInst() {
        return Holder.INSTANCE;
    }

    public static IBundleManager getBundleManager() {
        // Creates the default BundleManager only when nothing has been assigned yet.
        if (iBundleManager == null) {
            iBundleManager = new BundleManager();
        }
        return iBundleManager;
    }

    public MiniAppContext getEmptyMiniAppContext() {
        // Double-checked locking on MiniAppContext.class creates one shared empty context.
        if (mEmptyMiniAppContext == null) {
            synchronized (MiniAppContext.class) {
                if (mEmptyMiniAppContext == null) {
                    mEmptyMiniAppContext = new MiniAppContext();
                }
            }
        }

        return mEmptyMiniAppContext;
    }

    public void registerMiniAppContext(String dispatcherName, MiniAppContext miniAppContext) {
        // Registering again under the same name replaces the earlier context.
        mMiniAppContexts.put(dispatcherName, miniAppContext);
    }

    public void unregisterMiniAppContext(String dispatcherName) {
        mMiniAppContexts.remove(dispatcherName);
    }

    public MiniAppContext getMiniAppContext(String dispatcherName) {
        return mMiniAppContexts.get(dispatcherName);
    }

    public List<MiniAppContext> getMiniAppContexts() {
        // Returns a copy, so later registrations or removals don't change the list the caller
        // holds.
        List<MiniAppContext> contexts = new ArrayList<MiniAppContext>(mMiniAppContexts.values());
        return contexts;
    }

    /**
     * 将AppBrand Lib的AppBrandLogger与pb Lib的Log两个Logger,绑定到同一个对象
     */
    private static void registerLogger() {
        // AppBrandLogger receives the host logger even if it is null. The helium loader Log gets a
        // forwarding adapter only when the logger is non-null.
        final AppBrandLogger.ILogger logger = HostDependManager.getInst().createLogger();

        AppBrandLogger.registerLogger(logger);

        if (logger != null) {
            // Each method forwards one-to-one to the same host logger, so both libraries write to
            // one place.
            com.helium.loader.Log.registerLogger(new com.helium.loader.Log.ILogger() {
                @Override
                public void logD(String tag, String msg) {
                    logger.logD(tag, msg);
                }

                @Override
                public void logI(String tag, String msg) {
                    logger.logI(tag, msg);
                }

                @Override
                public void logW(String tag, String msg) {
                    logger.logW(tag, msg);
                }

                @Override
                public void logE(String tag, String msg) {
                    logger.logE(tag, msg);
                }

                @Override
                public void logE(String tag, String msg, Throwable tr) {
                    logger.logE(tag, msg, tr);
                }

                @Override
                public void flush() {
                    logger.flush();
                }
            });
        }
    }
}
