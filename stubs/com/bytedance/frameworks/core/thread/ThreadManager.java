/*
 * Stand-in for the thread SDK (not served): the thread manager. getInstance() gives the shared manager; execute(task) runs the
 * task on its background pool.
 */
package com.bytedance.frameworks.core.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "thread-manager");
        t.setDaemon(true);
        return t;
    });

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void execute(ThreadTask task) {
        pool.execute(task);
    }
}
