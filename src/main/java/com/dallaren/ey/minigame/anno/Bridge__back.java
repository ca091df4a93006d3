/*
 * Constructing this empty kept class registers LifecycleBridge with the shared BridgeManager;
 * Bridge__pause registers the same class.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.ss.android.ey.eduminigame.bridge.BridgeManager;
import com.ss.android.ey.eduminigame.bridge.common.LifecycleBridge;

/**
 * 注册桥方法的实现类LifecycleBridge
 */
@Keep
public final class Bridge__back {
    public Bridge__back() {
        BridgeManager.INSTANCE.registerBridge(LifecycleBridge.class);
    }
}
