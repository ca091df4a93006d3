// Stand-in for the aweme thread-pool SDK (not served), readable name used by the Lighten loader: makes a pool
// from its options through ThreadPoolRegistry.
package com.ss.android.ugc.aweme.thread;

import java.util.concurrent.ExecutorService;

public class ThreadPoolHelper {
    public static ExecutorService createExecutor(ThreadPoolOptions options) {
        return ThreadPoolRegistry.createExecutor(options);
    }
}
