/*
 * Constructing this kept class registers ResourceCacheBridge with BridgeManager.INSTANCE,
 * repeating the registration that Bridge__clearResourceCache makes for that class.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.ss.android.ey.eduminigame.bridge.BridgeManager;
import com.ss.android.ey.eduminigame.bridge.common.ResourceCacheBridge;

/**
 * 注册桥方法的实现类ResourceCacheBridge
 */
@Keep
public final class Bridge__preloadResource {
    public Bridge__preloadResource() {
        BridgeManager.INSTANCE.registerBridge(ResourceCacheBridge.class);
    }
}
