/*
 * Executor that runs work on the main thread: directly when already called there, otherwise posted
 * to a Handler on the main looper. One lazily created instance is shared.
 */
package com.bytedance.lighten.core.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The holder defers creating the instance until getInstance first runs, and class
     * initialization guarantees that creation happens once.
     */
    private static class InstanceHolder {
        private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    }

    public static MainThreadExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        // Main-thread callers run synchronously, before execute returns; other threads return at
        // once and the task runs later in the main queue.
        if (isMainThread()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    private boolean isMainThread() {
        return (Thread.currentThread() == mHandler.getLooper().getThread());
    }

}
