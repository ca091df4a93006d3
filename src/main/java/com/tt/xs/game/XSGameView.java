/*
 * Runs a mini-game screen on the HeliumApp engine, from launch through load, first paint,
 * lifecycle changes and teardown. onCreate wires the engine's loaders and a delegate for errors,
 * first paint and monitoring, builds the presenter and requests app info. When the info arrives,
 * requestAppInfoSuccess opens debug mode, signals metaReady to the script side and starts download
 * and install. miniAppInstallSuccess then loads the config, starts prefetch and notifies the
 * listener on the JS thread. onStart calls executeMiniGame, which evaluates the main script, and
 * the engine's first-paint callback removes the loading state and reports launch timing. Many of
 * these async callbacks check the shared isGameDestroyed flag, and onDestroy puts back the
 * process-wide handlers the delegate replaced.
 */
package com.tt.xs.game;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Choreographer;

import androidx.annotation.NonNull;

import com.helium.Helium;
import com.helium.HeliumApp;
import com.helium.Monitor;
import com.helium.jsbinding.JsContext;
import com.helium.jsbinding.JsScopedContext;
import com.helium.loader.TTAppLoader;
import com.helium.v8_inspect.Inspect;
import com.tt.xs.frontendapiinterface.ApiHandler;
import com.tt.xs.frontendapiinterface.ApiHandlerManager;
import com.tt.xs.game.mvp.XSGamePresenter;
import com.tt.xs.game.utils.ExtrasUtils;
import com.tt.xs.miniapp.AppConfig;
import com.tt.xs.miniapp.AppbrandConstant;
import com.tt.xs.miniapp.JsRuntime;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.TTAppLoaderImpl;
import com.tt.xs.miniapp.debug.DebugManager;
import com.tt.xs.miniapp.debug.PerformanceService;
import com.tt.xs.miniapp.debug.VConsoleManager;
import com.tt.xs.miniapp.errorcode.ErrorCode;
import com.tt.xs.miniapp.event.Event;
import com.tt.xs.miniapp.event.InnerEventHelper;
import com.tt.xs.miniapp.event.origin.OriginHelper;
import com.tt.xs.miniapp.game.MediaLoaderImpl;
import com.tt.xs.miniapp.game.TTGameStuckDetector;
import com.tt.xs.miniapp.jsbridge.JsRuntimeManager;
import com.tt.xs.miniapp.locate.LocateReporter;
import com.tt.xs.miniapp.manager.AppInfoManager;
import com.tt.xs.miniapp.manager.PreTTRequestManager;
import com.tt.xs.miniapp.monitor.BaseMonitorTask;
import com.tt.xs.miniapp.monitor.FpsMonitorTask;
import com.tt.xs.miniapp.monitor.GameInfoTask;
import com.tt.xs.miniapp.monitor.MonitorHandler;
import com.tt.xs.miniapp.permission.PermissionsManager;
import com.tt.xs.miniapp.preload.PreloadManager;
import com.tt.xs.miniapp.progress.TMALaunchProgress;
import com.tt.xs.miniapp.route.RouteEventCtrl;
import com.tt.xs.miniapp.user.TmaUserManager;
import com.tt.xs.miniapp.util.MpTimeLineReporter;
import com.tt.xs.miniapp.util.NetUtil;
import com.tt.xs.miniapp.util.SystemInfoManager;
import com.tt.xs.miniapp.util.ThreadUtil;
import com.tt.xs.miniapp.util.TimeLogger;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.EventHelper;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.NativeModule;
import com.tt.xs.miniapphost.entity.AppInfoEntity;
import com.tt.xs.miniapphost.monitor.AppBrandMonitor;
import com.tt.xs.miniapphost.process.HostProcessBridge;
import com.tt.xs.miniapphost.thread.Action;
import com.tt.xs.miniapphost.thread.ThreadPools;
import com.tt.xs.miniapphost.util.TimeMeter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于小程序游戏
 */
public class XSGameView extends BaseXSGameView implements XSGameControlView.Callback,
        VConsoleManager.Callback, SystemInfoManager.DisplayViewCallback {
    /**
     * Log tag passed to every AppBrandLogger call in this class, including the one inside the
     * delegate.
     */
    private static final String TAG = "tma_XSGameView";

    /**
     * 本地测试时，超过这个时间仍然没有首帧，则停掉loading
     */
    private static final int MAX_FIRST_PAINT_TIME_WHEN_LOCAL_TEST = 10000; // 毫秒(ms)

    /**
     * 上述时间来到时，需要调用的回调，用于停掉loading
     */
    private Runnable mRemoveLoadingLayoutRunnable;

    /**
     * Captured when the class is initialised, before any Delegate replaces Monitor.impl, so
     * onDestroy can put back the global monitor that was there before; being static, it is shared
     * by every instance.
     */
    private static Monitor.Impl mDefaultMonitorImpl = Monitor.impl;
    /**
     * Volume stream the activity used before onResume switched it to STREAM_MUSIC; onPause
     * restores it.
     */
    private int mDefaultStreamType;
    private AudioManager mAudioManager;
    private XSGameControlView mControlView;
    private XSGamePresenter mPresenter;
    /**
     * Written only by onDisplaySizeChanged through the SystemInfoManager callback registered in
     * onCreate, so both sizes read 0 until the first change arrives.
     */
    private int mDisplayWidth;
    private int mDisplayHeight;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;
    /**
     * Must be supplied through setHeliumApp before onCreate, because initHeliumApp and
     * initJsEngine dereference it without a null check.
     */
    private com.helium.HeliumApp mHeliumApp;
    private Helium.AudioInterfaceType mHeliumAudioType;
    /**
     * Created only when mGameStuckDetectable is true at initHeliumApp time, which is why every use
     * below is null-checked.
     */
    private TTGameStuckDetector mGameStuckDetector;

    /**
     * The control view is built here with this object as its callback; its views are initialised
     * later, in onCreate.
     */
    public XSGameView() {
        mControlView = new XSGameControlView(this);
    }

    /**
     * Stores the engine instance and its audio type; initJsEngine later passes both to the runtime
     * manager.
     */
    public void setHeliumApp(HeliumApp heliumApp, Helium.AudioInterfaceType audioInterfaceType) {
        mHeliumApp = heliumApp;
        mHeliumAudioType = audioInterfaceType;
    }

    /**
     * Read only in initHeliumApp, so changing it after onCreate has no effect on whether a
     * detector exists.
     */
    private boolean mGameStuckDetectable = false;

    @Override
    protected void onCreate() {
        super.onCreate();

        TimeLogger.getInstance().realTimeFlush();

        // The entrance meter starts at the current time and is shared with the load state manager,
        // so later load and launch events measure their durations from this point.
        mOnActivityStartTime = new TimeMeter();
        mEntranceClickTimeMeter = TimeMeter.newAndStart(TimeMeter.currentMillis());
        mMiniAppContext.getLoadStateManager().setEntranceClickMeterTime(mEntranceClickTimeMeter);
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "XSGameView_onCreate");
        RouteEventCtrl ctrl = mMiniAppContext.getRouteEventCtrl();
        if (ctrl != null) {
            ctrl.onAppLaunch();
        }

        // Registers this view to receive display size changes, which feed getDisplayWidth and
        // getDisplayHeight.
        mMiniAppContext.getSystemInfoManager().setScreenViewCallback(this);
        // initVars must run before initJsEngine, because initHeliumApp attaches the loaders and
        // the delegate to mHeliumApp before the runtime is created from it, and it also builds the
        // presenter used below.
        initVars();

        checkAndSetNeedAsync();
        mControlView.initViews();
        // Under remote debug, engine and monitor start are deferred to the debug callback in
        // requestAppInfoSuccess, where remote_debug_url and the inspect flag are set first.
        if (!DebugManager.getInst().mIsRemoteDebug) {
            initJsEngine();
            initMonitor();
        }

        registerListeners();
        mMiniAppContext.getLoadStateManager().setLoadState("meta_requesting");
        // Starts the async chain: a successful reply reaches requestAppInfoSuccess, which in turn
        // starts download and install.
        mPresenter.requestAppInfo(getActivity(), mAppInfo, getSchema());
        mMiniAppContext.getService(PreloadManager.class).clean();
        mMiniAppContext.getService(TMALaunchProgress.class).stop();

        mMiniAppContext.getService(MpTimeLineReporter.class).addPoint("activity_on_create_end");
        mMiniAppContext.getService(VConsoleManager.class).setVConsoleCallback(this);
    }

    private void initVars() {
        AppBrandLogger.d(TAG, "XSGameView initVars mAppUrl ");

        // This meter is stopped in statShowFirstPageEvent and read in miniAppInstallSuccess's log
        // line.
        mLoadStartTime = TimeMeter.newAndStart();
        mMiniAppContext.getLoadStateManager().setLoadStartTime(mLoadStartTime);
        Event.builder("mp_load_start", mAppInfo).flush();
        // Reports init success together with the time elapsed since the entrance meter was started
        // in onCreate.
        EventHelper.mpInitResult(mAppInfo, TimeMeter.nowAfterStart(mEntranceClickTimeMeter), "success", "success");

        initHeliumApp();
        mPresenter = new XSGamePresenter(mMiniAppContext, this);
        // Saved before onResume overrides the stream, so onPause can restore it.
        mDefaultStreamType = getActivity().getVolumeControlStream();
    }


    private void initHeliumApp() {
        // The detector is constructed with a callback that takes no action of its own.
        if (mGameStuckDetectable) {
            mGameStuckDetector = new TTGameStuckDetector(mMiniAppContext, mHeliumApp, new TTGameStuckDetector.Callback() {
                @Override
                public void onGameStuckDetected(TTGameStuckDetector.StuckReason reason) {
                }
            });
        }

        // The script loader and media loader both go through the mini-app context, so the engine
        // resolves code and media via this app's loaders.
        mHeliumApp.loader = new TTAppLoader(new TTAppLoaderImpl(mMiniAppContext));
        mHeliumApp.mediaLoader = new MediaLoaderImpl(mMiniAppContext);
        mHeliumApp.enable_inspect = DebugManager.getInst().mIsDebugOpen;

        // When this debug flag is set, the inspector session "0" is disposed once and the flag is
        // cleared, so the next launch does not repeat it.
        if (DebugManager.getInst().mTmaDebugOpen) {
            Inspect.onDispose("0");
            DebugManager.getInst().mTmaDebugOpen = false;
        }

        // A single Delegate object serves as the setup error handler, the first-paint listener
        // (through run), the fatal and uncaught script error handler (through handle) and the
        // global Monitor.impl; the fatal and uncaught handlers and Monitor.impl are static, so
        // onDestroy must reset them.
        class Delegate implements HeliumApp.ScriptErrorHandler,
                HeliumApp.SetupErrorHandler,
                Monitor.Impl,
                Runnable {

            private static final String MP_LOG_EVENT_SMASH_DOWNLOAD = "mp_smash_download";
            private static final String MP_LOG_EVENT_HELIUM_REPORT = "mp_he_report";

            Delegate(HeliumApp heliumApp) {
                heliumApp.setSetupErrorHandler(this);
                heliumApp.setFirstPaintListener(this);
                HeliumApp.setFatalErrorHandler(this);
                HeliumApp.setUncaughtExceptionHandler(this);
                Monitor.impl = this;
            }

            @Override
            public void onSetupError() {
                // A setup failure both reports a run error and fails the whole load with
                // HELIUM_INIT_ERROR.
                InnerEventHelper.mpMicroGameRunError(mAppInfo, "onSetupError");
                mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.MAIN.HELIUM_INIT_ERROR.getCode());
            }

            // First Paint
            @Override
            public void run() {
                // First paint after destruction fails the load with GAME_IS_DESTROYED instead of
                // reporting success.
                if (isGameDestroyed) {
                    mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.MAIN.GAME_IS_DESTROYED.getCode());
                    return;
                }

                // Cancels the local-test timeout so it cannot fire after real first paint.
                stopMonitorFirstPaint();
                AppBrandLogger.i(TAG, "Dora First Paint");
                TimeLogger.getInstance().logTimeDuration(mAppInfo, "XSGameView_doraFirstFrame");
                TimeLogger.getInstance().logTimeDuration(mAppInfo, "XSGameView_TMGTOTALTIME");
                mMiniAppContext.getService(MpTimeLineReporter.class).addPoint("game_first_frame_show");
                removeLoadingLayout();
                // Orientation stays null when there is no config; "portrait" maps to 0 and any
                // other value, for example "landscape", maps to 1.
                Integer orientation = null;
                if (getAppConfig() != null) {
                    if ("portrait".equals(getAppConfig().screenOrientation)) {
                        orientation = 0;
                    } else {
                        orientation = 1;
                    }
                }
                HostProcessBridge.onMiniAppStart(mAppInfo, orientation);
                mMicroAppStartShowTimes = System.currentTimeMillis();
                statShowFirstPageEvent();

                // Posted so environment-ready is signalled on the main handler after the rest of
                // this first-paint handling has finished.
                MiniAppManager.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        RouteEventCtrl ctrl = mMiniAppContext.getRouteEventCtrl();
                        if (ctrl != null) {
                            ctrl.onEnvironmentReady();
                        }
                    }
                });

                if (mGameStuckDetector != null) {
                    mGameStuckDetector.setFirstPaint();
                }
            }

            @Override
            public void handle(String stack) {
                mMiniAppContext.getJsRuntimeErrorReporter().report(mMiniAppContext.getAppInfo(),
                        "uncaughtExceptionHandler " + stack, "unCaughtScriptError");

                if (mGameStuckDetector != null) {
                    mGameStuckDetector.addUnCaughtJSError();
                }
            }

            @Override
            public void onSmashModelMapFail(String model, Throwable error) {
                // Map failure sends only a label with the model name and status 4, with no metric.
                JSONObject label = new JSONObject();
                try {
                    label.put("name", model);
                    // status
                    label.put("status", 4);
                } catch (JSONException e) {
                    AppBrandLogger.eWithThrowable(TAG, "unknown json exception", e);
                }

                AppBrandMonitor.event(mAppInfo, MP_LOG_EVENT_SMASH_DOWNLOAD, label, null, null);
                AppBrandLogger.eWithThrowable(TAG, "com.helium.Monitor.onSmashModelMapFail:" + model, error);
            }

            @Override
            public void onSmashModelDownloadSuccess(String model, long duration) {
                // A download success sends status 0 together with the download duration as a
                // metric.
                JSONObject label = new JSONObject();
                JSONObject metric = new JSONObject();
                try {
                    label.put("name", model);
                    // status
                    label.put("status", 0);
                    metric.put("duration", duration);
                } catch (JSONException e) {
                    AppBrandLogger.eWithThrowable(TAG, "unknown json exception", e);
                }

                AppBrandMonitor.event(mAppInfo, MP_LOG_EVENT_SMASH_DOWNLOAD, label, metric, null);
            }

            @Override
            public void onSmashModelDownloadFail(String model, int status, long duration, Throwable error) {
                JSONObject label = new JSONObject();
                JSONObject metric = new JSONObject();
                try {
                    label.put("name", model);
                    label.put("status", status);
                    metric.put("duration", duration);
                } catch (JSONException e) {
                    AppBrandLogger.eWithThrowable(TAG, "unknown json exception", e);
                }

                AppBrandMonitor.event(mAppInfo, MP_LOG_EVENT_SMASH_DOWNLOAD, label, metric, null);
                AppBrandLogger.eWithThrowable(TAG, "com.helium.Monitor.onSmashDownLoadFail:" + model + " status:" + status, error);
            }

            /**
             * Shared builder for engine failures: the label holds the event name and status, and
             * extra is passed through as the last argument, for example onCameraOpenFail(2, 3, e)
             * sends label {event:"camera_open", status:1} and extra {id:2, retries:3}.
             */
            private void report(String event, int status, JSONObject extra) {
                JSONObject label = new JSONObject();
                try {
                    label.put("event", event);
                    label.put("status", status);
                } catch (JSONException e) {
                    AppBrandLogger.eWithThrowable(TAG, "unknown json exception", e);
                }
                AppBrandMonitor.event(mAppInfo, MP_LOG_EVENT_HELIUM_REPORT, label, null, extra);
            }

            @Override
            public void onCameraOpenFail(int id, int retries, Throwable error) {
                JSONObject level = new JSONObject();
                try {
                    level.put("id", id);
                    level.put("retries", retries);
                } catch (JSONException e) {
                    AppBrandLogger.eWithThrowable(TAG, "unknown json exception", e);
                }
                report("camera_open", 1, level);
                AppBrandLogger.eWithThrowable(TAG, "com.helium.Monitor.onCameraOpenFail:" + id + " retries:" + retries, error);
            }

            @Override
            public void onHeliumSetupFail() {
                report("setup", 1, null);
            }

            @Override
            public void onLoadEffectFail(Throwable error) {
                report("load_effect", 1, null);
                AppBrandLogger.eWithThrowable(TAG, "com.helium.Monitor.onLoadEffectFail", error);
            }

            @Override
            public void onHeliumAddViewFail() {
                report("addview", 1, null);
            }

            @Override
            public void onAurumInitFail(int id, int resultCode) {
                // Unlike the other reports, the id is used as the status here, and the result code
                // travels in extra.
                JSONObject level = new JSONObject();
                try {
                    level.put("result", resultCode);
                } catch (JSONException e) {
                    AppBrandLogger.eWithThrowable(TAG, "unknown json exception", e);
                }

                report("aurum_init", id, level);
            }

            @Override
            public void onAsyncCompile(int originSize, int time, int nativeSize) {
                // Skipping zero sizes or times avoids dividing by zero; for example originSize
                // 2048, time 1000, nativeSize 4096 gives duration 1.0, speed 2048 / 1.024 / 1000 =
                // 2.0 and inflation 2.0.
                if (originSize == 0 || time == 0) {
                    return;
                }

                JSONObject metrics = new JSONObject();
                try {
                    metrics.put("duration", ((double) time) / 1000);
                    metrics.put("speed", (originSize / 1.024) / time);
                    metrics.put("inflation", ((double) nativeSize) / originSize);
                } catch (JSONException e) {
                    // ignore
                }

                AppBrandMonitor.event(mMiniAppContext.getAppInfo(), "mp_js_async_compile", null, metrics, null);
            }

            @Override
            public void onRTCLogReport(String file, String statsInfo) {
                // RTC log reports are only written to the debug log, not sent as monitor events.
                AppBrandLogger.d("tma_XSGameView", "onRTCLogReport" + file + statsInfo);
            }
        }

        // The constructor registers the object with the engine and the static hooks, so no
        // reference needs to be kept here.
        new Delegate(mHeliumApp);

        TimeLogger.getInstance().logTimeDuration(mAppInfo, "XSGameView_doraInitFinish");
    }

    /**
     * Stops the load and render meters, then reports render and load results and an mp_launch
     * event carrying the loading view's show time and the origin fields.
     */
    private void statShowFirstPageEvent() {
        TimeMeter.stop(mBeginRenderTime);
        TimeMeter.stop(mLoadStartTime);

        long duration = TimeMeter.stop(mBeginRenderTime);
        InnerEventHelper.mpRenderResult(mAppInfo, "success", duration, "");
        InnerEventHelper.mpLoadResult(mMiniAppContext, TimeMeter.stop(mLoadStartTime), "success", "", TimeMeter.stop(mEntranceClickTimeMeter));

        Event.builder("mp_launch", mMiniAppContext.getAppInfo())
                .kv("duration", mLoadingViewShowTimes.getTime())
                .addKVJsonObject(OriginHelper.getOriginJson(mMiniAppContext))
                .flush();
    }

    /**
     * init helium js engine
     */
    private void initJsEngine() {
        // Creates the JS runtime from mHeliumApp and its audio type; it is called either from
        // onCreate or from the remote-debug branch of requestAppInfoSuccess.
        mMiniAppContext.getJsRuntimeManager().initTMGRuntime(mHeliumApp, mHeliumAudioType);
    }

    private void initMonitor() {
        // Runs on the long IO pool and exits when the host does not report performance; otherwise
        // it adds a GameInfoTask, opens the engine monitor on the engine's own handler, then polls
        // monitor data on the main thread.
        ThreadUtil.runOnWorkThread(new Action() {
            @Override
            public void act() {
                if (!HostProcessBridge.isReportPerformance()) {
                    return;
                }

                // 添加游戏信息监控
                MonitorHandler monitorHandler = mMiniAppContext.getService(PerformanceService.class).getMonitorHandler();
                final GameInfoTask task = new GameInfoTask(mMiniAppContext);
                if (monitorHandler != null) {
                    monitorHandler.addTask(task);
                }

                mHeliumApp.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked on each hop because the game can be destroyed between the posts.
                        if (isGameDestroyed) {
                            return;
                        }
                        mHeliumApp.openMonitor();
                        final Handler uiHandler = new Handler(Looper.getMainLooper());
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isGameDestroyed) {
                                    return;
                                }
                                String info = mHeliumApp.getMonitorData();
                                task.setJsonStr(info);
                                // The poll re-posts itself every 1000 ms, so only isGameDestroyed
                                // ends the loop.
                                uiHandler.postDelayed(this, 1000);
                            }
                        });
                    }
                });
            }
        }, ThreadPools.longIO());
    }

    @Override
    public void executeMiniGame() {
        // A destroyed game fails the load instead of evaluating the main script.
        if (isGameDestroyed) {
            mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.MAIN.GAME_IS_DESTROYED.getCode());
            return;
        }
        // Arms the local-test loading timeout before the script loads, so a script that never
        // paints still clears the loading state.
        startMonitorFirstPaint();
        AppBrandLogger.d(TAG, "executeMiniGame ");

        mMiniAppContext.getJsRuntimeManager().getCurrentRuntime().loadMainJs(
                new JsRuntime.MainJsLoadCallback() {
                    TimeMeter mCpJsEvalTime;

                    @Override
                    public void beforeEval() {
                        if (isGameDestroyed) {
                            // Throwing stops this callback mid-way, so no load state or timer is
                            // touched once the game is gone.
                            throw new RuntimeException("game is destroyed");
                        }
                        mMiniAppContext.getLoadStateManager().setLoadState("cp_js_loading");
                        TimeLogger.getInstance().logTimeDuration(mAppInfo, "JsTMGRuntime_StartLoadGameJs");
                        mCpJsEvalTime = TimeMeter.newAndStart();
                    }

                    @Override
                    public void afterEval() {
                        if (isGameDestroyed) {
                            throw new RuntimeException("game is destroyed");
                        }
                        TimeLogger.getInstance().logTimeDuration(mAppInfo, "JsTMGRuntime_StopLoadGameJs");
                        TimeLogger.getInstance().logTimeDuration(mAppInfo, "JsTMGRuntime_loadGameJsSuccess");
                        InnerEventHelper.mpCpJsLoadResult(mAppInfo, "success", TimeMeter.stop(mCpJsEvalTime), "");
                        mMiniAppContext.getLoadStateManager().setLoadState("rendering");
                        // statShowFirstPageEvent measures render duration from this meter.
                        mBeginRenderTime = TimeMeter.newAndStart();

                        // 添加JS帧率监控
                        MonitorHandler monitorHandler = mMiniAppContext.getService(PerformanceService.class).getMonitorHandler();
                        if (monitorHandler != null) {
                            // With VConsole on, the control view's FPS monitor is used so the
                            // console can show it; otherwise a Choreographer-based FpsMonitorTask
                            // is used.
                            monitorHandler.addTask(isVConsoleSwitchOn() ? mControlView.createFpsMonitor() :
                                    new FpsMonitorTask(mMiniAppContext, Choreographer.getInstance()));
                        }

                        if (mGameStuckDetector != null) {
                            mGameStuckDetector.startDetect();
                        }

                        // Debug views are built on the main handler rather than on the thread that
                        // runs afterEval.
                        MiniAppManager.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mControlView.initDebugViews();
                            }
                        });
                    }

                    @Override
                    public void evalException(Exception e) {
                        if (isGameDestroyed) {
                            mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.MAIN.GAME_IS_DESTROYED.getCode());
                            return;
                        }
                        // A failed eval reports the full stack trace both as the load result and
                        // in the time log.
                        InnerEventHelper.mpCpJsLoadResult(mAppInfo, "fail", TimeMeter.stop(mCpJsEvalTime), Log.getStackTraceString(e));
                        TimeLogger.getInstance().logTimeDuration(mAppInfo, "JsTMGRuntime_loadGameJsErrod", Log.getStackTraceString(e));
                    }
                });

        // Audio focus is requested right after the load call, without waiting for eval to finish.
        requestAudioFocus();
    }

    private void requestAudioFocus() {
        // The AudioManager is fetched lazily from the application context and reused by
        // abandonAudioFocus, which relies on this having run first.
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) MiniAppManager.getInst().
                    getApplicationContext().
                    getSystemService(Context.AUDIO_SERVICE);
        }
        // Requests transient focus that allows other audio to duck, for the music stream, using
        // the listener field.
        mAudioManager.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
    }

    private void abandonAudioFocus() {
        mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // In debug mode the game waits behind a start button; otherwise executeMiniGame runs on
        // every onStart.
        if (mControlView.isDebugMode()) {
            mControlView.showStartGameButton();
        } else {
            executeMiniGame();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The try covers only audio focus and engine calls, so an engine failure still lets the
        // volume stream and the control view resume.
        try {
            requestAudioFocus();
            mHeliumApp.resume();
            if (mGameStuckDetector != null) {
                mGameStuckDetector.setPause(false);
            }
        } catch (Throwable e) {
            AppBrandLogger.e(TAG, "helium app resume exception", e);
        }
        // 设置音频播放流类型为媒体音频
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mControlView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume: focus is dropped and the engine paused, and failures are logged
        // without skipping the stream restore.
        try {
            abandonAudioFocus();
            mHeliumApp.pause();
            if (mGameStuckDetector != null) {
                mGameStuckDetector.setPause(true);
            }
        } catch (Throwable e) {
            AppBrandLogger.e(TAG, "helium app pause exception", e);
        }
        // 恢复音频播放流类型为默认
        getActivity().setVolumeControlStream(mDefaultStreamType);
        mControlView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown runs in one try, so an exception in an earlier step skips the later ones, but
        // the control view is still destroyed after the catch.
        try {
            mHeliumApp.destroy();
            HeliumApp.setFatalErrorHandler(null);
            HeliumApp.setUncaughtExceptionHandler(null);
            // 恢复默认实现
            Monitor.impl = mDefaultMonitorImpl;
            if (mGameStuckDetector != null) {
                mGameStuckDetector.stopDetect();
            }
            mMiniAppContext.getService(JsRuntimeManager.class).releaseCurrentRuntime();
        } catch (Throwable e) {
            AppBrandLogger.e(TAG, "helium app destroy exception", e);
        }
        mControlView.destroy();
        InnerEventHelper.mpTechnologyMsg(mAppInfo, "micro game onDestroy called");
    }

    @Override
    public boolean onBackPressed() {
        // Returning false after recording "backpress" lets the caller carry on with the default
        // back behaviour.
        if (consumeBackPress()) {
            return true;
        }

        mMiniAppContext.setStopReason("backpress");
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        AppBrandLogger.d(TAG, "onActivityResult ", requestCode, " ", resultCode);
        // Results are offered first to login, then to native modules where the first one to claim
        // wins, then to every activity-result API handler with no early exit.
        if (TmaUserManager.getInstance().handleActivityLoginResult(mMiniAppContext, requestCode, resultCode, data)) {
            return true;
        }
        Map<String, NativeModule> nativeModules = mMiniAppContext.getNativeModules();
        if (nativeModules != null) {
            for (NativeModule nativeModule : nativeModules.values()) {
                if (nativeModule.onActivityResult(requestCode, resultCode, data)) {
                    return true;
                }
            }
        }
        boolean result = false;
        for (ApiHandler handler: ApiHandlerManager.getInst().getActivityResultApiHandler()) {
            if (handler.onActivityResult(requestCode, resultCode, data)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The upper 16 bits select the source: requestCode 0x00010005 gives 1, so it is not
        // native; requestCode 5 gives 0, so it goes to PermissionsManager.
        boolean isFromNative = ((requestCode >> 16) & 0xffff) == 0;
        // 16-32的位数代表权限检查的来源，0为native，1为jsapi
        if (isFromNative) {
            PermissionsManager.getInstance().notifyPermissionsChange(getActivity(), permissions, grantResults);
        }
    }

    private void registerListeners() {
        NetUtil.registerListener();
    }

    @Override
    public int getDisplayWidth() {
        return mDisplayWidth;
    }

    @Override
    public int getDisplayHeight() {
        return mDisplayHeight;
    }

    @Override
    public void onDisplaySizeChanged(int width, int height) {
        mDisplayWidth = width;
        mDisplayHeight = height;
    }

    @Override
    public void requestAppInfoSuccess(@NonNull AppInfoEntity appInfo) {
        AppBrandLogger.e(TAG, "xs_test", appInfo);
        if (mGameListener != null) {
            mGameListener.onDownloadStart(appInfo.appId, null);
        }
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "XSGameView_requestAppInfoSuccess");
        updateAppInfo(appInfo);
        // 尝试打开debug日志
        DebugManager.getInst().openDebug(new DebugManager.DebugCallback() {
            @Override
            public void complete() {
                if (isGameDestroyed) {
                    mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.MAIN.GAME_IS_DESTROYED.getCode());
                    return;
                }
                AppBrandLogger.d(TAG, "debug complete");
                if (DebugManager.getInst().mIsRemoteDebug) {
                    // The |= keeps inspect on if mIsDebugOpen already enabled it in initHeliumApp.
                    mHeliumApp.enable_inspect |= DebugManager.getInst().mRemoteDebugEnable;
                    mHeliumApp.remote_debug_url = DebugManager.getInst().jsDebugURL;
                    initJsEngine();
                    initMonitor();
                }

                // 设置MetaReady
                JsRuntimeManager runtimeManager = mMiniAppContext.getJsRuntimeManager();
                // When no runtime exists, metaReady is skipped, but download still proceeds.
                if (runtimeManager != null && runtimeManager.getCurrentRuntime() != null) {
                    runtimeManager.getCurrentRuntime().executeInJsThread(new JsContext.ScopeCallback() {
                        @Override
                        public void run(JsScopedContext jsScopedContext) {
                            try {
                                // The eval runs on the JS thread, and its errors are only logged
                                // there.
                                String code = "metaReady();";
                                jsScopedContext.eval(code, "metaReady");
                            } catch (Exception e) {
                                AppBrandLogger.eWithThrowable(TAG, "Call metaReady error.", e);
                            }
                        }
                    });
                }

                // Download and install start on the thread running the debug callback,
                // independently of when metaReady is evaluated.
                mMiniAppContext.getLoadStateManager().setLoadState("pkg_downloading");
                mPresenter.downloadInstallMiniApp(getActivity(), mAppInfo);
                mPresenter.addRecentLaunch(mAppInfo);
            }
        });
    }

    private void updateAppInfo(@NonNull AppInfoEntity appInfo) {
        // The merged info replaces mAppInfo and is pushed to the context before the install
        // directory is derived from it.
        mAppInfo = AppInfoManager.updateAppInfoAfterRequest(appInfo, mAppInfo);
        mMiniAppContext.setAppInfo(mAppInfo);
        initInstallAppDir(mAppInfo);

        //如果打开了VConsole，则重新上报一下
        if (isVConsoleSwitchOn()) {
            // Any report already running is cancelled before reporting restarts with a 1000 ms
            // minimum interval, so only one performance report runs at a time.
            if (BaseMonitorTask.isReportPerformance) {
                mMiniAppContext.getService(PerformanceService.class).cancelReportPerformance();
            }
            BaseMonitorTask.isReportPerformance = true;
            MonitorHandler.setMinimunInterval(1000);
            mMiniAppContext.getService(PerformanceService.class).reportPerformance();
        }

        LocateReporter.reportLocationAsyncWhenAppinfoReady(getActivity(), mMiniAppContext, appInfo);
    }

    @Override
    public void miniAppDownloadSuccess() {
        if (mGameListener != null) {
            mGameListener.onDownloadSuccess(mAppInfo.appId);
        }
    }

    @Override
    public void miniAppInstallSuccess(long costTime) {
        // The creating flag is cleared before the config check, so it stays cleared even when
        // initAppConfig fails and the method returns early.
        isGameCreating = false;
        TimeLogger.getInstance().logTimeDuration(mAppInfo, "XSGameView_miniAppDownloadInstallSuccess");
        AppBrandLogger.d(TAG, "miniAppInstallSuccess ", mLoadStartTime.getMillisAfterStart());

        if (!initAppConfig()) {
            return;
        }

        AppConfig appConfig = getAppConfig();
        RouteEventCtrl ctrl = mMiniAppContext.getRouteEventCtrl();
        if (ctrl != null) {
            ctrl.setLaunchOption();
        }
        //启动提前请求
        PreTTRequestManager.saveAndStartPrefetch(
                MiniAppManager.getInst().getApplicationContext(),
                mMiniAppContext,
                appConfig,
                mAppInfo.appId,
                getSchema());
        //通知JS侧、外部侧可以执行游戏了
        if (mGameListener != null) {
            AppBrandLogger.i(TAG, "call onLoadGameReady");
            // The listener is told the game is ready on the JS thread, together with the JS
            // context under the key "key.js.context".
            mMiniAppContext.getJsRuntimeManager().getCurrentRuntime().executeInJsThread(new JsContext.ScopeCallback() {
                @Override
                public void run(JsScopedContext jsScopedContext) {
                    AppBrandLogger.i(TAG, "executeInJsThread call onLoadGameReady");
                    try {
                        Map<String, Object> extraData = new HashMap<>();
                        extraData.put("key.js.context",
                                mMiniAppContext.getJsRuntimeManager().getCurrentRuntime().getJsContext());
                        // Re-checked because this runs later on the JS thread, by which time the
                        // listener may have been cleared.
                        if (mGameListener != null) {
                            mGameListener.onLoadGameReady(mAppInfo.appId, extraData);
                        }
                    } catch (Exception e) {
                        String errMessage = "onLoadGameReady error " + e;
                        AppBrandLogger.e(TAG, "onLoadGameReady error（可能由于频繁重启导致） " + e);
                        if (mGameListener != null) {
                            mGameListener.onLoadGameError(mAppInfo.appId, errMessage, e);
                        }
                    }
                }
            });
        }
        // The async app update runs only when checkAndSetNeedAsync in onCreate set needAsync.
        if (needAsync) {
            mPresenter.asyncUpdateApp(getActivity(), mAppInfo);
        }
    }

    @Override
    public void miniAppDownloadInstallProgress(int resourceIndex) {
        if (mGameListener != null) {
            mGameListener.onDownloadProgress(mAppInfo.appId, resourceIndex);
        }
    }

    private void initInstallAppDir(@NonNull AppInfoEntity appInfo) {
        // The run directory from AppbrandConstant becomes both the context's install path and the
        // file manager's code root.
        mAppInstallPath = AppbrandConstant.getAppRunDir(getActivity(), appInfo).getAbsolutePath();

        mMiniAppContext.setAppInstallPath(mAppInstallPath);
        mMiniAppContext.getFileManager().setmCodeRootFilePath(mAppInstallPath);
    }

    /**
     * 让游戏的停靠时间有一个边界，超过这个边界则关闭loading。这主要用于调试时
     */
    private void startMonitorFirstPaint() {
        // Only local tests get the timeout; the previous runnable is removed first, so repeated
        // executeMiniGame calls leave only one pending.
        if (mMiniAppContext.getAppInfo().isLocalTest()) {
            // 清除上一次的，防止有重复的runnable
            MiniAppManager.mainHandler.removeCallbacks(mRemoveLoadingLayoutRunnable);
            mRemoveLoadingLayoutRunnable = new Runnable() {
                @Override
                public void run() {
                    removeLoadingLayout();
                    // Cleared after running, so a later stopMonitorFirstPaint finds nothing to
                    // cancel.
                    mRemoveLoadingLayoutRunnable = null;
                }
            };
            // 开始延时运行
            MiniAppManager.mainHandler.postDelayed(mRemoveLoadingLayoutRunnable, MAX_FIRST_PAINT_TIME_WHEN_LOCAL_TEST);
        }
    }

    /**
     * 停靠时间结束，需要关闭了loading。这时候，由引擎调用到第一帧，真正显示了画面。
     */
    private void stopMonitorFirstPaint() {
        // Safe to call when no timeout was armed, because a null runnable skips the cancel.
        if (mRemoveLoadingLayoutRunnable != null) {
            MiniAppManager.mainHandler.removeCallbacks(mRemoveLoadingLayoutRunnable);
            mRemoveLoadingLayoutRunnable = null;
        }
    }

    private void removeLoadingLayout() {
        // Only clears the flag; this method changes no views.
        isShowingLoadingView = false;
    }

    @Override
    public void onPreloadEnd() {
    }

    @Override
    public MiniAppContext getMiniAppContext() {
        return mMiniAppContext;
    }

    @Override
    public boolean isVConsoleSwitchOn() {
        //本地测试才有vConsole
        if (mAppInfo != null && (mAppInfo.isLocalTest())) {
            // VConsole can be on only for local tests, and then only when the extras carry "debug"
            // as true; in every other case it returns false.
            return ExtrasUtils.getBoolean(mExtrasData, "debug");
        }
        return false;
    }
}
