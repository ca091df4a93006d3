// Stand-in for the aweme thread-pool SDK (not served), obfuscated name `f`: the pool registry.
// a(config) sets it up, QM() is the IO pool, aTe() the default pool, e(setting) creates a pool of
// the given type (scheduled and serial pools are ScheduledExecutorServices).
package com.ss.android.ugc.aweme.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class f {
    private static g config;
    private static c monitor;
    private static ExecutorService io;
    private static ExecutorService common;

    public static synchronized void a(g cfg) {
        config = cfg;
    }

    public static synchronized void a(c m) {
        monitor = m;
    }

    public static synchronized ExecutorService QM() {
        if (io == null) {
            io = Executors.newCachedThreadPool(factory("prek-io"));
        }
        return io;
    }

    public static synchronized ExecutorService aTe() {
        if (common == null) {
            common = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()),
                    factory("prek-default"));
        }
        return common;
    }

    public static ExecutorService e(h setting) {
        switch (setting.type) {
            case IO:
                return QM();
            case DEFAULT:
            case BACKGROUND:
                return aTe();
            case FIXED:
                return Executors.newFixedThreadPool(setting.size, factory("prek-fixed"));
            default:
                return Executors.newScheduledThreadPool(setting.size, factory("prek-" + setting.type.name().toLowerCase()));
        }
    }

    private static ThreadFactory factory(final String name) {
        final AtomicInteger count = new AtomicInteger(1);
        return r -> {
            Thread t = new Thread(r, name + "-" + count.getAndIncrement());
            t.setDaemon(true);
            return t;
        };
    }
}
