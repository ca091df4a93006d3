// Stand-in for the common utility SDK's shared thread pools (not served):
// backgroundExecutor() hands out the background executor.
package com.bytedance.common.utility.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SharedThreadPools {
    private static volatile ExecutorService background;

    public static ExecutorService backgroundExecutor() {
        if (background == null) {
            synchronized (SharedThreadPools.class) {
                if (background == null) {
                    background = Executors.newCachedThreadPool();
                }
            }
        }
        return background;
    }
}
