/*
 * Creates a single HostDependImpl on the first call and returns that same instance afterwards,
 * under both a method lock and a class lock.
 */
package com.ss.android.ey.eduminigame.init.dependency;

public class HostDependHolder {
    private static volatile HostDependImpl hostDepend;

    public static synchronized HostDependImpl getHostDepend() {
        if (hostDepend == null) {
            synchronized (HostDependImpl.class) {
                if (hostDepend == null) {
                    hostDepend = new HostDependImpl();
                }
            }
        }
        return hostDepend;
    }
}
