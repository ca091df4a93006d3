/*
 * Its only behaviour is the constructor call that registers CommonFetchBridge with
 * BridgeManager.INSTANCE; no other state or method exists.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.ss.android.ey.eduminigame.bridge.BridgeManager;
import com.ss.android.ey.eduminigame.bridge.common.CommonFetchBridge;

/**
 * 注册桥方法的实现类CommonFetchBridge
 */
@Keep
public final class Bridge__fetch {
    public Bridge__fetch() {
        BridgeManager.INSTANCE.registerBridge(CommonFetchBridge.class);
    }
}
