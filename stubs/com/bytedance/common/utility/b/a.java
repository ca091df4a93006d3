// Stand-in for the common utility SDK's shared thread pools (com.bytedance.common.utility.b.a, not served):
// xS() hands out the background executor.
package com.bytedance.common.utility.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a {
    private static volatile ExecutorService background;

    public static ExecutorService xS() {
        if (background == null) {
            synchronized (a.class) {
                if (background == null) {
                    background = Executors.newCachedThreadPool();
                }
            }
        }
        return background;
    }
}
