/*
 * Constructing this kept class registers ResourceCacheBridge with the BridgeManager.INSTANCE
 * singleton; Bridge__preloadResource registers that same bridge class too.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.ss.android.ey.eduminigame.bridge.BridgeManager;
import com.ss.android.ey.eduminigame.bridge.common.ResourceCacheBridge;

/**
 * 注册桥方法的实现类ResourceCacheBridge
 */
@Keep
public final class Bridge__clearResourceCache {
    public Bridge__clearResourceCache() {
        BridgeManager.INSTANCE.registerBridge(ResourceCacheBridge.class);
    }
}
