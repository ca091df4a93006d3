/*
 * Holds the single JS runtime for one mini app context and creates, reuses or releases it under
 * this object's lock. initTMGRuntime makes a JsTMGRuntime when none exists, replaces the current
 * one when it is another type or its JS SDK load state is 1, and otherwise keeps it.
 * getCurrentRuntime and getJsBridge read the same field, which is null again after
 * releaseCurrentRuntime or destroy.
 */
package com.tt.xs.miniapp.jsbridge;

import androidx.annotation.Nullable;

import com.helium.Helium;
import com.helium.HeliumApp;
import com.tt.xs.frontendapiinterface.IJsBridge;
import com.tt.xs.miniapp.AppbrandServiceManager;
import com.tt.xs.miniapp.JsRuntime;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.util.MpTimeLineReporter;
import com.tt.xs.miniapphost.AppBrandLogger;

import java.util.HashSet;

/**
 * JS 运行时管理类
 */
public class JsRuntimeManager extends AppbrandServiceManager.ServiceBase {
    private static final String TAG = "tma_JsRuntimeManager";

    private JsRuntimeManager(MiniAppContext appContext) {
        super(appContext);
    }

    @Override
    public void destroy() {
        // The runtime is released before the base class tears down the service.
        releaseCurrentRuntime();
        super.destroy();
    }

    /**
     * Null until the first initTMGRuntime call and after release; volatile on top of the
     * synchronized accessors.
     */
    private volatile JsRuntime mCurrentRuntime;
    //common runtime ready listeners
    private final HashSet<JsRuntimeReadyListener> sReadyListeners = new HashSet<>();

    public synchronized JsRuntime getCurrentRuntime() {
        return mCurrentRuntime;
    }

    /**
     * 创建 TMGRuntime
     */
    public synchronized void initTMGRuntime(HeliumApp heliumApp) {
        // Delegates with the default audio interface type.
        initTMGRuntime(heliumApp, Helium.AudioInterfaceType.Default);
    }

    /**
     * 创建 TMGRuntime
     */
    public synchronized void initTMGRuntime(HeliumApp heliumApp, Helium.AudioInterfaceType audioType) {
        // Both timeline points are recorded even when the existing runtime is kept unchanged.
        MpTimeLineReporter reporter = mMiniAppContext.getService(MpTimeLineReporter.class);
        reporter.addPoint("create_jsEngine_begin");
        if (mCurrentRuntime == null) {
            mCurrentRuntime = new JsTMGRuntime(getMiniAppContext(), heliumApp, audioType);
        } else if (!(mCurrentRuntime instanceof JsTMGRuntime) || mCurrentRuntime.getJsSdkLoadState() == 1) {
            //类型不一样或 JS SDK 加载状态为 1 时重建
            mCurrentRuntime.release();
            // The old runtime was released just above, so it is not left running once this
            // reference is overwritten.
            mCurrentRuntime = new JsTMGRuntime(getMiniAppContext(), heliumApp, audioType);
            AppBrandLogger.i(TAG, "create JsTMGRuntime again");
        }
        reporter.addPoint("create_jsEngine_end");
    }

    public synchronized void releaseCurrentRuntime() {
        // The null check makes a second call, such as destroy after an explicit release, do
        // nothing.
        if (mCurrentRuntime != null) {
            mCurrentRuntime.release();
            mCurrentRuntime = null;
            AppBrandLogger.i(TAG, "releaseCurrentRuntime");
        }
    }


    public interface JsRuntimeReadyListener {
        void onJsRuntimeReady();
    }


    @Nullable
    public synchronized IJsBridge getJsBridge() {
        if (null != mCurrentRuntime) {
            return mCurrentRuntime.getJsBridge();
        }
        return null;
    }

    /**
     * Null listeners are ignored, and the HashSet drops a listener that is already registered.
     */
    public synchronized void addJsRuntimeReadyListener(JsRuntimeReadyListener listener) {
        if (listener != null) {
            sReadyListeners.add(listener);
        }
    }

}
