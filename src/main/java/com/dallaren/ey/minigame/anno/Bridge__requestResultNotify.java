/*
 * Creating an instance registers ContinuityBridge with BridgeManager.INSTANCE;
 * Bridge__fetchContinuity registers the same class, and every new instance registers it again.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.ss.android.ey.eduminigame.bridge.BridgeManager;
import com.ss.android.ey.eduminigame.bridge.common.ContinuityBridge;

/**
 * 注册桥方法的实现类ContinuityBridge
 */
@Keep
public final class Bridge__requestResultNotify {
    public Bridge__requestResultNotify() {
        BridgeManager.INSTANCE.registerBridge(ContinuityBridge.class);
    }
}
