/*
 * Holds the runtime state of one mini app and serves as the hub through which other components
 * reach its services and helpers. The constructor registers a fixed set of service classes with
 * AppbrandServiceManager, and getService looks them up by class. Most other helpers are built
 * lazily on their first getter call with double-checked locking, and most of them receive this
 * context. onCreate fills a tag-keyed map of native async API modules once. onShow and onHide fan
 * lifecycle events out to the host, the fore/background manager, the lifecycle manager, the JS
 * bridge or route controller, and registered observers, while JS core readiness works as a
 * one-shot latch for listeners.
 */
package com.tt.xs.miniapp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.tt.xs.frontendapiinterface.IActivityLife;
import com.tt.xs.frontendapiinterface.IJsBridge;
import com.tt.xs.lifecycle.MiniAppLifeCycle;
import com.tt.xs.miniapp.call.PhoneCallImpl;
import com.tt.xs.miniapp.debug.PerformanceService;
import com.tt.xs.miniapp.debug.VConsoleManager;
import com.tt.xs.miniapp.dialog.DialogImpl;
import com.tt.xs.miniapp.event.LoadStateManager;
import com.tt.xs.miniapp.extraWeb.control.DebugWebViewControl;
import com.tt.xs.miniapp.extraWeb.control.ModalWebViewControl;
import com.tt.xs.miniapp.game.DiversionTool;
import com.tt.xs.miniapp.jsbridge.ApiPermissionManager;
import com.tt.xs.miniapp.jsbridge.JsRuntimeManager;
import com.tt.xs.miniapp.manager.AppConfigManager;
import com.tt.xs.miniapp.manager.ForeBackgroundManager;
import com.tt.xs.miniapp.manager.StorageManager;
import com.tt.xs.miniapp.manager.StreamDownloadManager;
import com.tt.xs.miniapp.msg.pay.TmgGamePayManager;
import com.tt.xs.miniapp.net.DownloadRequestImpl;
import com.tt.xs.miniapp.net.FileLoadManager;
import com.tt.xs.miniapp.net.InnerOperateRequestTaskImpl;
import com.tt.xs.miniapp.net.InnerRequestImpl;
import com.tt.xs.miniapp.net.OperateRequestTaskImpl;
import com.tt.xs.miniapp.net.OperateUploadTaskImpl;
import com.tt.xs.miniapp.net.RequestImpl;
import com.tt.xs.miniapp.net.RequestManager;
import com.tt.xs.miniapp.net.RequestManagerV2;
import com.tt.xs.miniapp.net.UploadRequestImpl;
import com.tt.xs.miniapp.net.download.DownloadManager;
import com.tt.xs.miniapp.net.download.OperateDownloadTaskImpl;
import com.tt.xs.miniapp.permission.BrandPermissionUtils;
import com.tt.xs.miniapp.preload.PreloadManager;
import com.tt.xs.miniapp.progress.LoadHelper;
import com.tt.xs.miniapp.progress.TMALaunchProgress;
import com.tt.xs.miniapp.route.RouteEventCtrl;
import com.tt.xs.miniapp.secrecy.SecrecyManager;
import com.tt.xs.miniapp.secrecy.ui.SecrecyUIHelper;
import com.tt.xs.miniapp.storage.StorageManagerImpl;
import com.tt.xs.miniapp.storage.filestorge.FileManager;
import com.tt.xs.miniapp.storage.kv.ExternalStorage;
import com.tt.xs.miniapp.storage.kv.InternalStorage;
import com.tt.xs.miniapp.streamloader.FileAccessLogger;
import com.tt.xs.miniapp.streamloader.StreamLoader;
import com.tt.xs.miniapp.toast.HideToastImpl;
import com.tt.xs.miniapp.toast.ToastImpl;
import com.tt.xs.miniapp.toast.ToastManager;
import com.tt.xs.miniapp.util.JsRuntimeErrorReporter;
import com.tt.xs.miniapp.util.MpTimeLineReporter;
import com.tt.xs.miniapp.util.SystemInfoManager;
import com.tt.xs.miniapp.util.ThreadUtil;
import com.tt.xs.miniapp.websocket.SocketManager;
import com.tt.xs.miniapp.websocket.SocketManagerV2;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.NativeModule;
import com.tt.xs.miniapphost.TmaScheduler;
import com.tt.xs.miniapphost.dynamic.IStorageManager;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.host.HostDependManager;
import com.tt.xs.miniapphost.process.annotation.AnyProcess;
import com.tt.xs.miniapphost.process.annotation.MiniAppProcess;
import com.tt.xs.miniapphost.thread.Action;
import com.tt.xs.miniapphost.thread.ThreadPools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MiniAppContext {

    private static final String TAG = "tma_MiniAppContext";

    private FileLoadManager mFileLoadManager;
    private DownloadManager mDownloadManager;
    private RequestManager mRequestManager;
    private RequestManagerV2 mRequestManagerV2;
    /**
     * Set to "v1" by every getRequestManager call and to "v2" by every getRequestManagerV2 call,
     * so it reflects whichever of the two getters ran last. It stays null until one of them or
     * setRequestVersion is called.
     */
    private String mRequestVersion;
    private SocketManager mSocketManager;
    private SocketManagerV2 mSocketManagerV2;
    private StreamDownloadManager mStreamDownloadManager;
    private StreamLoader mStreamLoader;
    private FileManager mFileManager;
    private IStorageManager mStorageManager;
    private ExternalStorage mExternalStorage;
    private InternalStorage mInternalStorage;
    private DebugWebViewControl mDebugWebViewControl;
    private SystemInfoManager mSystemInfoManager;
    private DiversionTool mDiversionTool;
    private RouteEventCtrl mRouteEventCtrl;
    private SecrecyManager mSecrecyManager;
    private SecrecyUIHelper mSecrecyUIHelper;
    private LoadStateManager mLoadStateManager;
    private JsRuntimeErrorReporter mJsRuntimeErrorReporter;
    private BrandPermissionUtils mBrandPermissionUtils;
    private ApiPermissionManager mApiPermissionManager;
    private ModalWebViewControl mModalWebViewControl;
    private TmgGamePayManager mTmgGamePayManager;

    /**
     * A weak reference, so this context does not keep the activity alive; onDestroy nulls it, and
     * getCurrentActivity then returns null, as it does once the activity is collected.
     */
    private WeakReference<Activity> mActivityRef;
    private IActivityLife mActivityLife;
    /**
     * Written only under the jsCoreReadyList lock in onJsCoreReady. addJsCoreReadyListener reads
     * it once without the lock and checks it again under the lock before queueing.
     */
    private boolean mJsCoreReady;
    private View mRootView;
    /**
     * Copy-on-write, so an observer can register or unregister itself from inside onShow or onHide
     * without a ConcurrentModificationException; each loop walks the snapshot taken when it
     * started.
     */
    protected List<ILifecycleObserver> mObservers = new CopyOnWriteArrayList<>();
    /**
     * Pending listeners are held weakly, so a listener with no other strong reference may be
     * collected and then silently skipped. The list also serves as the lock guarding mJsCoreReady.
     */
    private final List<WeakReference<JsCoreReadyListener>> jsCoreReadyList = new ArrayList<>();

    /**
     * Starts empty, so getStopReason returns a non-null value unless null is set explicitly.
     */
    private String mStopReason = "";

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread created this
     * context.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private AppbrandServiceManager mServiceManager;
    /**
     * Keyed by module name. A later put with the same tag replaces the earlier module, so host
     * modules registered after the built-ins in onCreate override built-ins that share their name.
     */
    private final Map<String, NativeModule> mNativeModules = new HashMap<>();
    /**
     * A fallback whose failure handler does nothing; setLoadHelper(null) restores it, so
     * getLoadHelper never returns null.
     */
    private LoadHelper DEFAULT_LOAD_HELPER = new LoadHelper(this) {
        @Override
        public void handleLoadFail(String extjson, String errMsg, boolean isRetry) {
        }
    };
    private LoadHelper mLoadHelper = DEFAULT_LOAD_HELPER;

    private String mAppInstallPath;

    public void setRequestVersion(String version) {
        mRequestVersion = version;
    }

    public String getRequestVersion() {
        return mRequestVersion;
    }

    @MiniAppProcess
    public String getAppInstallPath() {
        return mAppInstallPath;
    }

    @MiniAppProcess
    public void setAppInstallPath(String appInstallPath) {
        mAppInstallPath = appInstallPath;
    }

    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * Makes onCreate idempotent: a second call returns at once, without notifying again or
     * recreating modules.
     */
    private boolean isCreated = false;
    public void onCreate() {
        if (isCreated) {
            return;
        }
        isCreated = true;
        // The lifecycle manager hears of creation before any native module is registered.
        getLifeCycleManager().notifyAppCreate();
        AppBrandLogger.d(TAG, "--------onCreate---- ");

        // 注册异步 API
        List<NativeModule> moduleList = new ArrayList<>();
        //request
        moduleList.add(new OperateRequestTaskImpl(this));
        moduleList.add(new DownloadRequestImpl(this));
        moduleList.add(new OperateDownloadTaskImpl(this));
        moduleList.add(new UploadRequestImpl(this));
        moduleList.add(new OperateUploadTaskImpl(this));
        moduleList.add(new RequestImpl(this));
        moduleList.add(new InnerRequestImpl(this));
        moduleList.add(new InnerOperateRequestTaskImpl(this));

        //ui 交互类

        moduleList.add(new DialogImpl(this));
        moduleList.add(new ToastImpl(this));
        moduleList.add(new HideToastImpl(this));

        // call
        moduleList.add(new PhoneCallImpl(this));

        // Each module registers under its own getName(); the built-ins go first so that host
        // modules can replace them by tag.
        for(NativeModule m : moduleList) {
            registerNativeModule(m.getName(), m);
        }
        // 注册宿主提供的异步 API
        List<NativeModule> hostModuleList = HostDependManager.getInst().createNativeModules(MiniAppManager.getInst());
        if (hostModuleList != null){
            for(NativeModule m : hostModuleList) {
                registerNativeModule(m.getName(), m);
            }
        }
    }

    /**
     * The activity reference is cleared at once on the calling thread. Closing sockets and
     * destroying services runs later on the long-IO pool so the caller is not blocked, while
     * toasts are cleared right away.
     */
    public void onDestroy() {
        mActivityRef = null;
        ThreadUtil.runOnWorkThread(new Action() {
            @Override
            public void act() {
                // Both socket managers are created lazily, so either may still be null if the app
                // never opened a socket.
                if (mSocketManager != null) {
                    mSocketManager.closeAllSocket();
                }
                if (mSocketManagerV2 != null) {
                    mSocketManagerV2.closeAllSocket();
                }
                if(mServiceManager != null) {
                    mServiceManager.destroy();
                }
            }
        }, ThreadPools.longIO());

        // 清理toast
        ToastManager.clearToast();
    }

    @Nullable
    public WebViewManager getWebViewManager() {
        return getService(WebViewManager.class);
    }

    /**
     * Assumes the JsRuntimeManager service is registered; the bridge it returns may be null, which
     * onShow and onHide handle.
     */
    public IJsBridge getJsBridge() {
        return getService(JsRuntimeManager.class).getJsBridge();
    }

    @Nullable
    public AppConfig getAppConfig() {
        final AppConfigManager appCfgMgr = getService(AppConfigManager.class);
        return appCfgMgr.getAppConfig();
    }

    /**
     * Delegates to AppConfigManager, which builds the config; getAppConfig only reads what has
     * been set up.
     */
    public AppConfig initAppConfig() {
        final AppConfigManager appCfgMgr = getService(AppConfigManager.class);
        return appCfgMgr.initAppConfig();
    }

    public boolean getJsCoreReady() {
        return mJsCoreReady;
    }

    /**
     * Steps run in a fixed order: host lifecycle, the foreground flag, the lifecycle manager, then
     * the JS bridge, or the route controller when no bridge exists, and last the local observers.
     */
    @UiThread
    public void onShow() {

        // 通知上层生命周期
        MiniAppLifeCycle miniAppLifeCycle = HostDependManager.getInst().getMiniAppLifeCycleInstance();
        if (miniAppLifeCycle != null) {
            miniAppLifeCycle.onShow();
        }
        mForeBackgroundManager.onForeground();
        // 通知小程序前后台
        getLifeCycleManager().notifyAppShow();

        AppBrandLogger.d(TAG, "onShow");
        IJsBridge jsBridge = getJsBridge();
        // Without a bridge the route controller is told directly, so show events still reach it
        // before the JS runtime is up.
        if(jsBridge != null) {
            jsBridge.onShow();
        } else {
            RouteEventCtrl eventCtrl = getRouteEventCtrl();
            if(eventCtrl != null) eventCtrl.onAppShow();
        }

        for (ILifecycleObserver ob : mObservers) {
            ob.onShow();
        }
    }

    /**
     * Mirrors onShow, with pending toasts cleared before the JS side is told. Disk usage is
     * reported last, using whatever app info is current.
     */
    @UiThread
    public void onHide() {
        AppBrandLogger.d(TAG, "onHide");
        // 通知上层生命周期
        MiniAppLifeCycle miniAppLifeCycle = HostDependManager.getInst().getMiniAppLifeCycleInstance();
        if (miniAppLifeCycle != null) {
            miniAppLifeCycle.onHide();
        }
        mForeBackgroundManager.onBackground();
        // 清理toast
        ToastManager.clearToast();

        // 通知小程序前后台
        getLifeCycleManager().notifyAppHide();

        IJsBridge jsBridge = getJsBridge();
        if(jsBridge != null) {
            jsBridge.onHide();
        } else {
            RouteEventCtrl eventCtrl = getRouteEventCtrl();
            if(eventCtrl != null) eventCtrl.onAppHide();
        }

        AppBrandLogger.i(TAG, "小程序进入后台时保活，不会被 SDK 逻辑自动杀死");

        for (ILifecycleObserver ob : mObservers) {
            ob.onHide();
        }
        StorageManager.reportDiskOccupy(getAppInfo());
    }

    /**
     * The flag is set under the lock first, so any addJsCoreReadyListener call after that point
     * fires its listener immediately instead of queueing it. The route controller hears of
     * readiness before any queued listener runs.
     */
    public void onJsCoreReady() {
        AppBrandLogger.d(TAG, "onJsCoreReady");
        synchronized (jsCoreReadyList) {
            mJsCoreReady = true;
        }
        getRouteEventCtrl().onEnvironmentReady();
        // Listeners whose referents were collected are skipped. The list is cleared afterwards, so
        // each queued listener fires at most once through this path.
        for (WeakReference<JsCoreReadyListener> listenerWeakReference : jsCoreReadyList) {
            JsCoreReadyListener jsCoreReadyListener = listenerWeakReference.get();
            if (jsCoreReadyListener != null) {
                jsCoreReadyListener.onJsCoreReady();
            }
        }
        jsCoreReadyList.clear();
    }

    /**
     * Forwards a callback result to the WebViewManager service; when that service is absent the
     * message is dropped.
     */
    public void invokeHandler(int callbackId, int enginId, String msg) {
        WebViewManager manager = getWebViewManager();
        if (manager != null) {
            manager.invokeHandler(callbackId, enginId, msg);
        }
    }

    /**
     * Same forwarding rule as invokeHandler: an event for the given engine id is dropped when no
     * WebViewManager exists.
     */
    public void publish(int enginId, String event, String params) {
        WebViewManager manager = getWebViewManager();
        if (manager != null) {
            manager.publish(enginId, event, params);
        }
    }

    public void onError(String errStr) {

    }

    public interface JsCoreReadyListener {
        void onJsCoreReady();
    }
    /**
     * The unlocked read is a fast path; the locked re-check covers a race with onJsCoreReady.
     * Example: the first read sees false, then readiness lands before the lock is taken, so the
     * else branch sets jsCoreReady and the listener is called directly. The call happens outside
     * the lock, and a null listener is ignored.
     */
    public void addJsCoreReadyListener(JsCoreReadyListener listener) {
        if (listener == null) {
            return;
        }
        boolean jsCoreReady = mJsCoreReady;
        if (!jsCoreReady) {
            synchronized (jsCoreReadyList) {
                if (!mJsCoreReady) {
                    // Stored weakly, so the caller must keep its own strong reference or the
                    // listener may never fire.
                    jsCoreReadyList.add(new WeakReference<>(listener));
                } else {
                    jsCoreReady = true;
                }
            }
        }
        if (jsCoreReady) {
            listener.onJsCoreReady();
        }
    }

    public void setStopReason(String stopReason) {
        mStopReason = stopReason;
    }

    public String getStopReason() {
        return mStopReason;
    }

    private AppInfoEntity mAppInfo;
    private AppInfoEntity updateAppInfo;
    private String mSchema;
    /**
     * Created in the constructor and never replaced, so getForeBackgroundManager is never null;
     * onShow, onHide and finish all act on this one instance.
     */
    private final ForeBackgroundManager mForeBackgroundManager;
    private boolean isUseInsidePkg = false;
    private boolean isLoadFromSchema;

    /**
     * Registers service classes by type; getService later resolves them by the same class. The
     * fore/background manager is built last.
     */
    public MiniAppContext() {
        mServiceManager = new AppbrandServiceManager(this);
        mServiceManager.register(WebViewManager.class);
        mServiceManager.register(JsRuntimeManager.class);

        mServiceManager.register(PerformanceService.class);
        mServiceManager.register(PreloadManager.class);
        mServiceManager.register(VConsoleManager.class);
        mServiceManager.register(TMALaunchProgress.class);
        mServiceManager.register(MpTimeLineReporter.class);
        mServiceManager.register(FileAccessLogger.class);
        mServiceManager.register(AppConfigManager.class);

        mForeBackgroundManager = new ForeBackgroundManager();
    }

    @NonNull
    public ForeBackgroundManager getForeBackgroundManager() {
        return mForeBackgroundManager;
    }

    /**
     * Typed lookup delegated to AppbrandServiceManager, with the result's type tied to the class
     * passed in.
     */
    public <T extends AppbrandServiceManager.ServiceBase> T getService(Class<T> serviceClz) {
        return mServiceManager.get(serviceClz);
    }

    public LifeCycleManager getLifeCycleManager() {
        return getService(LifeCycleManager.class);
    }

    @MiniAppProcess
    public void registerLifecycleObserver(ILifecycleObserver lifecycleObserver) {
        // List semantics apply: registering the same observer twice yields two callbacks per
        // event, and one unregister removes one occurrence.
        mObservers.add(lifecycleObserver);
    }

    @MiniAppProcess
    public void ungisterLifecycleObserver(ILifecycleObserver lifecycleObserver) {
        mObservers.remove(lifecycleObserver);
    }

    @AnyProcess
    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * The field is assigned at once on the caller's thread, while domain parsing and the API
     * white-, black- and host-method lists are set up later on TmaScheduler. Right after this
     * returns, getAppInfo is current but the permission lists may not be. A null appInfo is
     * stored, and the background task returns without doing anything.
     */
    @MiniAppProcess
    public void setAppInfo(AppInfoEntity appInfo) {
        mAppInfo = appInfo;
        ThreadUtil.runOnWorkThread(new Action() {
            @Override
            public void act() {
                if (appInfo == null) {
                    return;
                }
                appInfo.parseDomain();
                getApiPermissionManager().initApiWhiteList(appInfo.ttSafeCode);
                getApiPermissionManager().initApiBlackList(appInfo.ttBlackCode);
                getApiPermissionManager().initHostMethodWhiteList(appInfo.encryptextra);
            }
        }, TmaScheduler.getInst());
    }

    @MiniAppProcess
    public AppInfoEntity getAppInfo() {
        return mAppInfo;
    }

    @MiniAppProcess
    public void setUpdateAppInfo(AppInfoEntity updateAppInfo) {
        this.updateAppInfo = updateAppInfo;
    }

    @MiniAppProcess
    public AppInfoEntity getUpdateAppInfo() {
        return updateAppInfo;
    }

    /**
     * Starts from a fixed base referer and appends the query only when app info, appId and version
     * are all non-null. Example: appId "a1" and version "2" give base?appid=a1&version=2; with a
     * null version the bare base is returned.
     */
    @MiniAppProcess
    public String getRequestRefer() {
        StringBuffer referer = new StringBuffer();
        referer.append("https://service.miniapp.example");
        // mAppInfo 可能为空
        if(mAppInfo != null && mAppInfo.appId != null && mAppInfo.version != null) {
            referer.append("?appid=").append(mAppInfo.appId).append("&version=").append(mAppInfo.version);
        }
        return referer.toString();
    }

    @MiniAppProcess
    public void setSchema(String schema) {
        mSchema = schema;
    }

    @MiniAppProcess
    public String getSchema() {
        return mSchema;
    }

    @MiniAppProcess
    public void setActivityLife(IActivityLife activityLife) {
        mActivityLife = activityLife;
    }

    @MiniAppProcess
    public IActivityLife getActivityLife() {
        return mActivityLife;
    }

    /**
     * Only clears the fore/background manager; sockets and services are left for onDestroy.
     */
    public void finish() {
        mForeBackgroundManager.clear();
    }

    @MiniAppProcess
    public interface ILifecycleObserver {

        @MiniAppProcess
        void onShow();

        @MiniAppProcess
        void onHide();
    }

    /**
     * Returns false until app info is set.
     */
    public boolean isGame() {
        return mAppInfo != null ? mAppInfo.isGame() : false;
    }

    @MiniAppProcess
    public void setCurrentActivity(Activity currentActivity) {
        mActivityRef = new WeakReference<>(currentActivity);
    }

    @MiniAppProcess
    public Activity getCurrentActivity() {
        if (mActivityRef != null) {
            return mActivityRef.get();
        }
        return null;
    }

    @AnyProcess
    public void registerNativeModule(String tag, NativeModule nativeModule) {
        mNativeModules.put(tag, nativeModule);
    }

    @AnyProcess
    public NativeModule getNativeModule(String tag) {
        return mNativeModules.get(tag);
    }

    @AnyProcess
    public Map<String, NativeModule> getNativeModules() {
        // Returns the backing map itself, so changes made by callers change which modules are
        // registered.
        return mNativeModules;
    }

     public JsRuntimeManager getJsRuntimeManager() {
        return getService(JsRuntimeManager.class);
    }

    // ---------- 各种操作类的Manager
    public FileLoadManager getFileLoadManager() {
        if (mFileLoadManager == null) {
            synchronized (FileLoadManager.class) {
                if (mFileLoadManager == null) {
                    mFileLoadManager = new FileLoadManager(this);
                }
            }
        }
        return mFileLoadManager;
    }

    public DownloadManager getDownloadManager() {
        if (mDownloadManager == null) {
            synchronized (DownloadManager.class) {
                if (mDownloadManager == null) {
                    mDownloadManager = new DownloadManager(this);
                }
            }
        }
        return mDownloadManager;
    }

    public RequestManager getRequestManager() {
        if (mRequestManager == null) {
            synchronized (RequestManager.class) {
                if (mRequestManager == null) {
                    mRequestManager = new RequestManager(this);
                }
            }
        }
        // Runs on every call, not just the first, so merely fetching this manager switches
        // getRequestVersion to "v1".
        setRequestVersion("v1");
        return mRequestManager;
    }

    public RequestManagerV2 getRequestManagerV2() {
        if (mRequestManagerV2 == null) {
            synchronized (RequestManagerV2.class) {
                if (mRequestManagerV2 == null) {
                    mRequestManagerV2 = new RequestManagerV2(this);
                }
            }
        }
        // As with the v1 getter, each call switches getRequestVersion to "v2".
        setRequestVersion("v2");
        return mRequestManagerV2;
    }

    public SocketManager getSocketManager() {
        if (mSocketManager == null) {
            synchronized (SocketManager.class) {
                if (mSocketManager == null) {
                    mSocketManager = new SocketManager(this);
                }
            }
        }
        return mSocketManager;
    }

    public SocketManagerV2 getSocketManagerV2() {
        if (mSocketManagerV2 == null) {
            synchronized (SocketManagerV2.class) {
                if (mSocketManagerV2 == null) {
                    mSocketManagerV2 = new SocketManagerV2(this);
                }
            }
        }
        return mSocketManagerV2;
    }

    public StreamLoader getStreamLoader() {
        if (mStreamLoader == null) {
            synchronized (StreamLoader.class) {
                if (mStreamLoader == null) {
                    mStreamLoader = new StreamLoader(this);
                }
            }
        }
        return mStreamLoader;
    }

    public StreamDownloadManager getStreamDownloadManager() {
        if (mStreamDownloadManager == null) {
            synchronized (StreamDownloadManager.class) {
                if (mStreamDownloadManager == null) {
                    mStreamDownloadManager = new StreamDownloadManager(this);
                }
            }
        }
        return mStreamDownloadManager;
    }

    public FileManager getFileManager() {
        if (mFileManager == null) {
            synchronized (FileManager.class) {
                if (mFileManager == null) {
                    mFileManager = new FileManager(this);
                }
            }
        }
        return mFileManager;
    }

    public IStorageManager getStorageManager() {
        if (mStorageManager == null) {
            // Locks on the interface class while building the StorageManagerImpl implementation.
            synchronized (IStorageManager.class) {
                if (mStorageManager == null) {
                    mStorageManager = new StorageManagerImpl(this);
                }
            }
        }
        return mStorageManager;
    }

    public ExternalStorage getExternalStorage() {
        if (mExternalStorage == null) {
            synchronized (ExternalStorage.class) {
                if (mExternalStorage == null) {
                    mExternalStorage = new ExternalStorage(this);
                }
            }
        }
        return mExternalStorage;
    }

    public InternalStorage getInternalStorage() {
        if (mInternalStorage == null) {
            synchronized (InternalStorage.class) {
                if (mInternalStorage == null) {
                    mInternalStorage = new InternalStorage(this);
                }
            }
        }
        return mInternalStorage;
    }

    public DebugWebViewControl getDebugWebViewControl() {
        if (mDebugWebViewControl == null) {
            synchronized (DebugWebViewControl.class) {
                if (mDebugWebViewControl == null) {
                    mDebugWebViewControl = new DebugWebViewControl(this);
                }
            }
        }
        return mDebugWebViewControl;
    }

    public SystemInfoManager getSystemInfoManager() {
        if (mSystemInfoManager == null) {
            synchronized (SystemInfoManager.class) {
                if (mSystemInfoManager == null) {
                    mSystemInfoManager = new SystemInfoManager(this);
                }
            }
        }
        return mSystemInfoManager;
    }

    public DiversionTool getDiversionTool() {
        if (mDiversionTool == null) {
            synchronized (DiversionTool.class) {
                if (mDiversionTool == null) {
                    mDiversionTool = new DiversionTool(this);
                }
            }
        }
        return mDiversionTool;
    }

    public RouteEventCtrl getRouteEventCtrl() {
        if (mRouteEventCtrl == null) {
            synchronized (RouteEventCtrl.class) {
                if (mRouteEventCtrl == null) {
                    mRouteEventCtrl = new RouteEventCtrl(this);
                }
            }
        }
        return mRouteEventCtrl;
    }

    public SecrecyManager getSecrecyManager() {
        if (mSecrecyManager == null) {
            synchronized (SecrecyManager.class) {
                if (mSecrecyManager == null) {
                    mSecrecyManager = new SecrecyManager(this);
                }
            }
        }
        return mSecrecyManager;
    }

    public SecrecyUIHelper getSecrecyUIHelper() {
        if (mSecrecyUIHelper == null) {
            synchronized (SecrecyUIHelper.class) {
                if (mSecrecyUIHelper == null) {
                    mSecrecyUIHelper = new SecrecyUIHelper(this);
                }
            }
        }
        return mSecrecyUIHelper;
    }

    public BrandPermissionUtils getBrandPermissionUtils() {
        if (mBrandPermissionUtils == null) {
            synchronized (BrandPermissionUtils.class) {
                if (mBrandPermissionUtils == null) {
                    mBrandPermissionUtils = new BrandPermissionUtils(this);
                }
            }
        }
        return mBrandPermissionUtils;
    }

    public ApiPermissionManager getApiPermissionManager() {
        if (mApiPermissionManager == null) {
            synchronized (ApiPermissionManager.class) {
                if (mApiPermissionManager == null) {
                    mApiPermissionManager = new ApiPermissionManager(this);
                }
            }
        }
        return mApiPermissionManager;
    }

    public LoadHelper getLoadHelper() {
        return mLoadHelper;
    }

    /**
     * Passing null restores the no-op default instead of storing null.
     */
    public void setLoadHelper(LoadHelper helper) {
        if (helper != null) {
            mLoadHelper = helper;
        } else {
            mLoadHelper = DEFAULT_LOAD_HELPER;
        }
    }

    public LoadStateManager getLoadStateManager() {
        if (mLoadStateManager == null) {
            synchronized (LoadStateManager.class) {
                if (mLoadStateManager == null) {
                    mLoadStateManager = new LoadStateManager(this);
                }
            }
        }
        return mLoadStateManager;
    }

    public JsRuntimeErrorReporter getJsRuntimeErrorReporter() {
        if (mJsRuntimeErrorReporter == null) {
            synchronized (JsRuntimeErrorReporter.class) {
                if (mJsRuntimeErrorReporter == null) {
                    // The one helper here built without a reference to this context.
                    mJsRuntimeErrorReporter = new JsRuntimeErrorReporter();
                }
            }
        }
        return mJsRuntimeErrorReporter;
    }

    public ModalWebViewControl getModalWebViewControl() {
        if (mModalWebViewControl == null) {
            synchronized (ModalWebViewControl.class) {
                if (mModalWebViewControl == null) {
                    mModalWebViewControl = new ModalWebViewControl(this);
                }
            }
        }
        return mModalWebViewControl;
    }

    public TmgGamePayManager getTmgGamePayManager() {
        if (mTmgGamePayManager == null) {
            synchronized (TmgGamePayManager.class) {
                if (mTmgGamePayManager == null) {
                    mTmgGamePayManager = new TmgGamePayManager(this);
                }
            }
        }
        return mTmgGamePayManager;
    }

    /**
     * A plain flag with no side effects, false unless set.
     */
    public void setUseInsidePkg(boolean isUseInsidePkg) {
        this.isUseInsidePkg = isUseInsidePkg;
    }

    public boolean isUseInsidePkg() {
        return isUseInsidePkg;
    }

    /**
     * A plain flag, false until set.
     */
    public void setLoadFromSchema(boolean loadFromSchema) {
        isLoadFromSchema = loadFromSchema;
    }

    public boolean isLoadFromSchema() {
        return isLoadFromSchema;
    }
}
