// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the host's dependencies for the bridge (all optional).
package com.bytedance.sdk.bridge;

public class BridgeDependManager {
    public static final BridgeDependManager INSTANCE = new BridgeDependManager();

    public interface Depend {
    }

    public void setDepend(Depend depend) {
    }
}
