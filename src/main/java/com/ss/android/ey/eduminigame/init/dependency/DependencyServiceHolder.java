/*
 * Lazily creates a single DataHandlerDepend on the first call and returns it afterwards; the
 * synchronized method already serialises callers around the inner double-checked lock.
 */
package com.ss.android.ey.eduminigame.init.dependency;

public class DependencyServiceHolder {
    private static volatile DataHandlerDepend dependencyService;

    public static synchronized DataHandlerDepend getDependencyService() {
        if (dependencyService == null) {
            synchronized (DataHandlerDepend.class) {
                if (dependencyService == null) {
                    dependencyService = new DataHandlerDepend();
                }
            }
        }
        return dependencyService;
    }
}
