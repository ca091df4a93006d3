// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): the crash SDK's own worker thread.
package com.bytedance.crash.runtime;

import android.os.Handler;
import android.os.HandlerThread;

public final class NpthWorker {
    private static volatile Handler handler;

    private NpthWorker() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread t = new HandlerThread("npth-worker");
            t.start();
            handler = new Handler(t.getLooper());
        }
        return handler;
    }
}
