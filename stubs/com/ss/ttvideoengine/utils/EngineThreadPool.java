/* Stand-in for the TTVideoEngine SDK (not served): the executor the engine runs its network work on. */
package com.ss.ttvideoengine.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Returns the set executor, else lazily builds one cached daemon-thread pool under double-checked
 * locking.
 */
public final class EngineThreadPool {
    private static volatile ExecutorService executor;

    private EngineThreadPool() {
    }

    public static void setExecutorInstance(ThreadPoolExecutor instance) {
        executor = instance;
    }

    public static ExecutorService getExecutorInstance() {
        ExecutorService e = executor;
        if (e == null) {
            synchronized (EngineThreadPool.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "TTVideoEngine-io");
                        t.setDaemon(true);
                        return t;
                    });
                }
                e = executor;
            }
        }
        return e;
    }
}
