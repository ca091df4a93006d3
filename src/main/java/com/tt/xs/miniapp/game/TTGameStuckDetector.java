/*
 * Watches a running game for hangs on a Timer thread that fires every 5000 ms. Each tick checks
 * three things: the engine's last frame timestamp, the count of uncaught JS errors since the
 * previous tick, and the drawcall figure parsed from the engine's monitor JSON. Other code feeds
 * state in through setPause, setFirstPaint and addUnCaughtJSError. When a hang is found, the timer
 * is cancelled, and the callback and an "mp_restart_pop" event are posted to the main thread.
 */
package com.tt.xs.miniapp.game;

import com.helium.HeliumApp;
import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.event.Event;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class TTGameStuckDetector extends TimerTask {
    private static final String TAG = "TTGameStuckDetector";
    private Callback mCallback;
    private boolean mIsDoraPlatformPause;
    private boolean mIsFirstPaint;
    private boolean mIsLastDrawcallZero;
    private boolean mIsLastEnterFrameMsInvaild;
    private long mLastResumeTime;
    private MiniAppContext mMiniAppContext;
    private HeliumApp mPlatform;
    private Timer mTimer;
    private AtomicInteger mUnCaughtJSErrorNum;

    public enum StuckReason {
        NONE,
        JS_ERROR,
        THREAD_BLOCK,
        GL_ERROR,
        DRAWCALL_0
    }

    public interface Callback {
        void onGameStuckDetected(StuckReason stuckReason);
    }

    public TTGameStuckDetector(MiniAppContext appContext, HeliumApp platform, Callback callback) {
        this.mMiniAppContext = appContext;
        this.mPlatform = platform;
        this.mCallback = callback;
        this.mUnCaughtJSErrorNum = new AtomicInteger(0);
        this.mIsLastDrawcallZero = false;
        this.mIsLastEnterFrameMsInvaild = false;
        this.mIsFirstPaint = false;
        this.mIsDoraPlatformPause = false;
    }

    /**
     * A null, empty or malformed monitor payload yields 0. This counts as a zero drawcall in the
     * JS-error and drawcall checks.
     */
    private int getMonitorDrawcall() {
        String monitorData = this.mPlatform.getMonitorData();
        int drawcall = 0;
        if (monitorData == null || monitorData.isEmpty()) {
            return 0;
        }
        try {
            drawcall = new JSONObject(monitorData).getInt("drawcall");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return drawcall;
    }

    /**
     * Cancelling the timer first stops detection after the first report, so one hang produces one
     * callback. mTimer is not cleared here, so a later startDetect does nothing.
     */
    private void showWarningDialog(final StuckReason stuckReason) {
        Timer timer = this.mTimer;
        if (timer != null) {
            timer.cancel();
        }
        MiniAppManager.mainHandler.post(new Runnable() {
            public void run() {
                if (TTGameStuckDetector.this.mCallback != null) {
                    TTGameStuckDetector.this.mCallback.onGameStuckDetected(stuckReason);
                }
                Event.builder("mp_restart_pop", TTGameStuckDetector.this.mMiniAppContext.getAppInfo()).kv("stuck_reason", stuckReason.ordinal()).flush();
            }
        });
    }

    public void addUnCaughtJSError() {
        this.mUnCaughtJSErrorNum.getAndIncrement();
    }

    /**
     * The task is scheduled with no initial delay. This instance can be scheduled only once: after
     * stopDetect cancels it, Timer.schedule would throw IllegalStateException, so restarting needs
     * a new detector.
     */
    public void startDetect() {
        if (this.mTimer == null) {
            this.mPlatform.openMonitor();
            this.mTimer = new Timer();
            this.mTimer.schedule(this, 0, 5000);
            AppBrandLogger.d(TAG, "startDetect");
        }
    }

    public void stopDetect() {
        Timer timer = this.mTimer;
        if (timer != null) {
            cancel();
            this.mTimer.cancel();
            this.mTimer = null;
        }
    }

    public void setFirstPaint() {
        AppBrandLogger.d(TAG, "setFirstPaint");
        this.mIsFirstPaint = true;
    }

    /**
     * Resuming records the time for the 500 ms grace check in run. It also clears the
     * missing-frame flag, so a frame gap caused by the pause is not counted as a hang.
     */
    public void setPause(boolean isPause) {
        this.mIsDoraPlatformPause = isPause;
        if (!isPause) {
            this.mLastResumeTime = System.currentTimeMillis();
            this.mIsLastEnterFrameMsInvaild = false;
        }
    }

    public void run() {
        long currentTime = System.currentTimeMillis();
        // Skip checks while paused and shortly after resuming.
        if (!this.mIsDoraPlatformPause && currentTime - this.mLastResumeTime >= 500) {
            int drawcall = getMonitorDrawcall();
            long enterFrameMs = this.mPlatform.enterFrameTimeMs;
            AppBrandLogger.d(TAG, "enterFrameTimeMs:" + enterFrameMs + ",drawcall=" + drawcall);
            if (enterFrameMs > 0) {
                this.mIsLastEnterFrameMsInvaild = false;
                // The engine has drawn a frame, but not recently. For example, a last frame at
                // 100000 and a tick at 108001 gives a gap over 8000 and reports THREAD_BLOCK.
                if (currentTime - enterFrameMs > 8000) {
                    AppBrandLogger.d(TAG, "Main thread is blocked.");
                    showWarningDialog(StuckReason.THREAD_BLOCK);
                    return;
                }
            } else if (this.mIsLastEnterFrameMsInvaild) {
                showWarningDialog(StuckReason.THREAD_BLOCK);
                return;
            } else {
                this.mIsLastEnterFrameMsInvaild = true;
            }
            // More than 200 uncaught errors within one interval, while nothing is drawn, is
            // treated as a JS hang. The counter is reset after every tick that gets this far, so
            // the threshold applies per 5 s window.
            if (this.mUnCaughtJSErrorNum.get() > 200 && drawcall == 0) {
                AppBrandLogger.d(TAG, "JS error may block the game.");
                showWarningDialog(StuckReason.JS_ERROR);
                return;
            }
            this.mUnCaughtJSErrorNum.set(0);
            // After the first paint, two consecutive zero-drawcall ticks only log an event,
            // without any dialog. Clearing mIsFirstPaint stops this check until setFirstPaint is
            // called again.
            if (this.mIsFirstPaint) {
                if (this.mIsLastDrawcallZero && drawcall == 0) {
                    AppBrandLogger.d(TAG, "drawcall0 twice");
                    this.mIsFirstPaint = false;
                    Event.builder("mp_continuous_zero_drawcall", this.mMiniAppContext.getAppInfo()).flush();
                    return;
                }
                this.mIsLastDrawcallZero = drawcall == 0;
            }
        }
    }
}
