// Stand-in for the aweme thread-pool SDK (not served): the pool registry. init(config) sets it up,
// getIoExecutor() is the IO pool, getDefaultExecutor() the default pool, createExecutor(options) creates a pool of
// the given type (scheduled and serial pools are ScheduledExecutorServices).
package com.ss.android.ugc.aweme.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolRegistry {
    private static ThreadPoolConfig config;
    private static ThreadPoolMonitor monitor;
    private static ExecutorService io;
    private static ExecutorService common;

    public static synchronized void init(ThreadPoolConfig cfg) {
        config = cfg;
    }

    public static synchronized void setMonitor(ThreadPoolMonitor m) {
        monitor = m;
    }

    public static synchronized ExecutorService getIoExecutor() {
        if (io == null) {
            io = Executors.newCachedThreadPool(factory("prek-io"));
        }
        return io;
    }

    public static synchronized ExecutorService getDefaultExecutor() {
        if (common == null) {
            common = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()),
                    factory("prek-default"));
        }
        return common;
    }

    public static ExecutorService createExecutor(ThreadPoolOptions options) {
        switch (options.type) {
            case IO:
                return getIoExecutor();
            case DEFAULT:
            case BACKGROUND:
                return getDefaultExecutor();
            case FIXED:
                return Executors.newFixedThreadPool(options.nThread, factory("prek-fixed"));
            default:
                return Executors.newScheduledThreadPool(options.nThread, factory("prek-" + options.type.name().toLowerCase()));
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
