/*
 * Creating an instance registers LogBridge with the shared BridgeManager; the class holds no state
 * and has no other behaviour.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.ss.android.ey.eduminigame.bridge.BridgeManager;
import com.ss.android.ey.eduminigame.bridge.common.LogBridge;

/**
 * 注册桥方法的实现类LogBridge
 */
@Keep
public final class Bridge__sendConsoleLog {
    public Bridge__sendConsoleLog() {
        BridgeManager.INSTANCE.registerBridge(LogBridge.class);
    }
}
