/*
 * Creates one EssentialDependImpl on the first call and returns it afterwards, with callers
 * serialised by both the method lock and the class lock.
 */
package com.ss.android.ey.eduminigame.init.dependency;

public class EssentialDependHolder {
    private static volatile EssentialDependImpl essentialDepend;

    public static synchronized EssentialDependImpl getEssentialDepend() {
        if (essentialDepend == null) {
            synchronized (EssentialDependImpl.class) {
                if (essentialDepend == null) {
                    essentialDepend = new EssentialDependImpl();
                }
            }
        }
        return essentialDepend;
    }
}
