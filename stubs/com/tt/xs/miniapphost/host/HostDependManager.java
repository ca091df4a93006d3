package com.tt.xs.miniapphost.host;

import com.tt.xs.essential.HostEssentialDepend;
import com.tt.xs.miniapphost.entity.InitParamsEntity;

/**
 * Stand-in for the mini-app SDK's host-depend manager (tt.xs; the tree's own copy needs the SDK
 * core, which is not rebuilt). Like the SDK, it takes the host's essential depend from the host's
 * EssentialDependHolder at call time; while that holder is not in the build there is none, and
 * no init parameters are made.
 */
public final class HostDependManager {
    private static final HostDependManager INSTANCE = new HostDependManager();
    private static final String HOLDER = "com.ss.android.ey.eduminigame.init.dependency.EssentialDependHolder";

    private HostDependManager() {
    }

    public static HostDependManager getInst() {
        return INSTANCE;
    }

    public HostEssentialDepend getHostEssentialDepend() {
        try {
            Object depend = Class.forName(HOLDER).getMethod("getEssentialDepend").invoke(null);
            return depend instanceof HostEssentialDepend ? (HostEssentialDepend) depend : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public InitParamsEntity createInitParams() {
        HostEssentialDepend depend = getHostEssentialDepend();
        return depend == null ? null : depend.createInitParams();
    }
}
