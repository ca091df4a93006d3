/*
 * Constructing this kept class registers ContinuityBridge with the shared BridgeManager, the same
 * class that Bridge__requestResultNotify registers.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.ss.android.ey.eduminigame.bridge.BridgeManager;
import com.ss.android.ey.eduminigame.bridge.common.ContinuityBridge;

/**
 * 注册桥方法的实现类ContinuityBridge
 */
@Keep
public final class Bridge__fetchContinuity {
    public Bridge__fetchContinuity() {
        BridgeManager.INSTANCE.registerBridge(ContinuityBridge.class);
    }
}
