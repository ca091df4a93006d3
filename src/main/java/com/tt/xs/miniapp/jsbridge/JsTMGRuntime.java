/*
 * Runs a mini-game on a Helium engine inside the JS thread provided by JsRuntime. The constructor
 * attaches the HeliumApp to this runtime's loader, starts the thread, then passes the thread
 * handler and this object as settings provider. On the JS thread, run sets up the game engine and
 * loader, publishes a nativeTMAConfig global and loads the JS SDK, while cleanup tears down the
 * app and loader. loadMainJs later queues evaluation of game.js on the same thread and reports
 * failures.
 */
package com.tt.xs.miniapp.jsbridge;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.helium.Helium;
import com.helium.HeliumApp;
import com.helium.jsbinding.JsContext;
import com.helium.jsbinding.JsObject;
import com.helium.jsbinding.JsScopedContext;
import com.tt.xs.miniapp.JsRuntime;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.debug.VConsoleManager;
import com.tt.xs.miniapp.errorcode.ErrorCode;
import com.tt.xs.miniapp.progress.LoadHelper;
import com.tt.xs.miniapp.util.MpTimeLineReporter;
import com.tt.xs.miniapphost.AppBrandLogger;

/**
 * 小游戏JSRuntime
 */
public class JsTMGRuntime extends JsRuntime {
    private static final String TAG = "tma_JsTMGRuntime";

    @NonNull
    private final HeliumApp mApp;
    @NonNull
    private final Helium.AudioInterfaceType audioType;

    public JsTMGRuntime(MiniAppContext miniApp, @NonNull HeliumApp app, @NonNull Helium.AudioInterfaceType audioType) {
        super(miniApp);
        mApp = app;
        this.audioType = audioType;
        // The loader is attached before start() and the handler is read only after start()
        // returns.
        mApp.loader = mLoader;
        start();
        mApp.handler = mJsThreadHandler;
        mApp.settingsProvider = this;
    }

    @WorkerThread
    @Override
    public void run(@NonNull JsScopedContext s) {
        AppBrandLogger.i(TAG, "JsTMGRuntime run(ctx) start");
        // A null thread means the runtime was released before this callback ran, so loading fails
        // with GAME_IS_DESTROYED and nothing is set up.
        if (mJsThread == null) {
            AppBrandLogger.e(TAG, "JsTMGRuntime released");
            mMiniAppContext.getLoadHelper().onLoadFail(ErrorCode.MAIN.GAME_IS_DESTROYED.getCode());
            return;
        }
        mJsContext = mJsThread.getJsContext();
        MpTimeLineReporter reporter = mMiniAppContext.getService(MpTimeLineReporter.class);

        reporter.addPoint("setup_engine_begin");
        // Order is Helium game setup, loader setup with mApp.context, setupLoader, then
        // mApp.setup(); the timeline points cover only the first two steps.
        Helium.setupGame(mApp, audioType);
        mLoader.setup(mApp.context, this);
        reporter.addPoint("setup_engine_end");
        setupLoader();

        mApp.setup();

        // The debug flag follows the VConsole switch, and the global is set before loadJsSdk so it
        // exists while the SDK loads.
        JsObject nativeTMAConfigObj = s.createObject();
        nativeTMAConfigObj.set("platform", "android");
        nativeTMAConfigObj.set("debug", mMiniAppContext.getService(VConsoleManager.class).isVConsoleSwitchOn());
        s.global().set("nativeTMAConfig", nativeTMAConfigObj);
        loadJsSdk(s);
        AppBrandLogger.i(TAG, "JsTMGRuntime run(ctx) end");
    }

    @WorkerThread
    @Override
    public void cleanup() {
        // Tears down in the reverse order of the loader and app setup in run.
        mApp.cleanup();
        mLoader.cleanup();
    }

    @Override
    public void loadMainJs(final MainJsLoadCallback mainJsLoadCallback) {
        // The caller returns at once; the work runs later on the JS thread.
        executeInJsThread(new JsContext.ScopeCallback() {
            @Override
            public void run(@NonNull JsScopedContext s) {
                try {

                    if (mainJsLoadCallback != null) {
                        mainJsLoadCallback.beforeEval();
                    }

                    // 监测小游戏，执行main game.js的耗时
                    MpTimeLineReporter reporter = mMiniAppContext.getService(MpTimeLineReporter.class);
                    reporter.addPoint("load_game_js_begin");

                    // A single eval runs setupEngine() and then loads game.js; if it throws, the
                    // end point and afterEval are skipped and the catch path runs instead.
                    s.eval("setupEngine();loadScript('game.js')", null);

                    reporter.addPoint("load_game_js_end");

                    if (mainJsLoadCallback != null) {
                        mainJsLoadCallback.afterEval();
                    }
                } catch (Exception e) {
                    // The exception is logged, passed to the callback and reported as
                    // TMG_GAME_JS_EXECUTE_ERROR, and it is not rethrown.
                    AppBrandLogger.stacktrace(Log.ERROR, TAG, e.getStackTrace());
                    if (mainJsLoadCallback != null) {
                        mainJsLoadCallback.evalException(e);
                    }
                    LoadHelper.monitorErrorEvent(mMiniAppContext.getAppInfo(),
                            ErrorCode.JSCORE.TMG_GAME_JS_EXECUTE_ERROR.getCode(),
                            ErrorCode.JSCORE.TMG_GAME_JS_EXECUTE_ERROR.getDesc()
                    );
                }
            }
        });
    }

    @Override
    protected String getJsCoreFileName() {
        // The core script file name for this runtime type.
        return "tmg-core.js";
    }
}
