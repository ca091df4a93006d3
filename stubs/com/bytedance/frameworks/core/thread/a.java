/*
 * Stand-in for the thread SDK (not served): the thread manager. GD() gives the shared manager; a(task) runs the
 * task on its background pool.
 */
package com.bytedance.frameworks.core.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a {
    private static final a INSTANCE = new a();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "thread-manager");
        t.setDaemon(true);
        return t;
    });

    public static a GD() {
        return INSTANCE;
    }

    public void a(c task) {
        pool.execute(task);
    }
}
