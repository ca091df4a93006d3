package com.bytedance.frameworks.core.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the vendor thread SDK's task manager (obfuscated name {@code a}): {@code GD()} is the shared
 * manager, {@code a(task)} runs a task on a background thread.
 */
public class a {
    private static final a INSTANCE = new a();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static a GD() {
        return INSTANCE;
    }

    public void a(c task) {
        pool.execute(task::run);
    }
}
