/*
 * Creating an instance registers LoadingBridge with the shared BridgeManager singleton; the class
 * keeps no fields and exposes no other methods.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.ss.android.ey.eduminigame.bridge.BridgeManager;
import com.ss.android.ey.eduminigame.bridge.common.LoadingBridge;

/**
 * 注册桥方法的实现类LoadingBridge
 */
@Keep
public final class Bridge__showLoading {
    public Bridge__showLoading() {
        BridgeManager.INSTANCE.registerBridge(LoadingBridge.class);
    }
}
