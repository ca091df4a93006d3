/*
 * Constructing this kept class registers LifecycleBridge with BridgeManager.INSTANCE; Bridge__back
 * registers the identical class as well.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.ss.android.ey.eduminigame.bridge.BridgeManager;
import com.ss.android.ey.eduminigame.bridge.common.LifecycleBridge;

/**
 * 注册桥方法的实现类LifecycleBridge
 */
@Keep
public final class Bridge__pause {
    public Bridge__pause() {
        BridgeManager.INSTANCE.registerBridge(LifecycleBridge.class);
    }
}
