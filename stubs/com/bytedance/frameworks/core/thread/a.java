// Stand-in for the frameworks thread-manager SDK (com.bytedance.frameworks.core.thread, not served;
// obfuscated name a): one shared manager (GD()) that runs the tasks handed to it (a(task)) on its
// background threads, as many at once as there are tasks.
package com.bytedance.frameworks.core.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class a {
    private static final a INSTANCE = new a();
    private final AtomicInteger count = new AtomicInteger();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "thread-manager-" + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    });

    private a() {
    }

    public static a GD() {
        return INSTANCE;
    }

    public void a(c task) {
        pool.execute(task);
    }
}
