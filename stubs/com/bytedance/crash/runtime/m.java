// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): the crash SDK's own worker thread.
package com.bytedance.crash.runtime;

import android.os.Handler;
import android.os.HandlerThread;

public final class m {
    private static volatile Handler handler;

    private m() {
    }

    public static synchronized Handler CO() {
        if (handler == null) {
            HandlerThread t = new HandlerThread("npth-worker");
            t.start();
            handler = new Handler(t.getLooper());
        }
        return handler;
    }
}
