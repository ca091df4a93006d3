package com.tt.xs.miniapphost.host;

import com.tt.xs.essential.HostEssentialDepend;
import com.tt.xs.miniapphost.entity.InitParamsEntity;

/**
 * Stand-in for the mini-app SDK's host-depend manager (tt.xs; the tree's own copy needs the SDK
 * core, which is not rebuilt). Like the SDK's injector, it takes the host's essential depend from
 * the host's EssentialDependHolder (the @Provider/@Singleton EssentialDependImpl).
 */
public final class HostDependManager {
    private static final HostDependManager INSTANCE = new HostDependManager();

    private HostDependManager() {
    }

    public static HostDependManager getInst() {
        return INSTANCE;
    }

    public HostEssentialDepend getHostEssentialDepend() {
        return com.ss.android.ey.eduminigame.init.dependency.EssentialDependHolder.getEssentialDepend();
    }

    private com.tt.xs.option.HostOptionLowPriorityDepend lowPriorityDepend;

    /** The host's low-priority depend (its @Provider SafeDomainLowPriorityDepend), made once as the SDK's injector does. */
    public synchronized com.tt.xs.option.HostOptionLowPriorityDepend getHostOptionLowPriorityDepend() {
        if (lowPriorityDepend == null) {
            lowPriorityDepend = new com.ss.android.ey.eduminigame.init.dependency.SafeDomainLowPriorityDepend();
        }
        return lowPriorityDepend;
    }

    public org.json.JSONObject getTmaFeatureConfig() {
        return getHostOptionLowPriorityDepend().getTmaFeatureConfig();
    }

    public InitParamsEntity createInitParams() {
        HostEssentialDepend depend = getHostEssentialDepend();
        return depend == null ? null : depend.createInitParams();
    }
}
