/*
 * Creating an instance registers CommonUIBridge with BridgeManager.INSTANCE; the constructor is
 * the class's only code and it holds no state.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.ss.android.ey.eduminigame.bridge.BridgeManager;
import com.ss.android.ey.eduminigame.bridge.common.CommonUIBridge;

/**
 * 注册桥方法的实现类CommonUIBridge
 */
@Keep
public final class Bridge__toast {
    public Bridge__toast() {
        BridgeManager.INSTANCE.registerBridge(CommonUIBridge.class);
    }
}
