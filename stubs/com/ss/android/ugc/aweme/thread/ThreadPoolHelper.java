// Stand-in for the aweme thread-pool SDK (not served), readable name used by the Lighten loader: makes a pool
// from its options through the registry `f`.
package com.ss.android.ugc.aweme.thread;

import java.util.concurrent.ExecutorService;

public class ThreadPoolHelper {
    public static ExecutorService createExecutor(ThreadPoolOptions options) {
        return f.e(h.a(options.type).po(options.nThread).bgS());
    }
}
