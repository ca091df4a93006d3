/*
 * Creating an instance hands BackClicked, from the question minigame bridge package, to
 * BridgeManager.INSTANCE for registration; nothing else happens here.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.dallaren.android.ef.question.minigame.bridge.BackClicked;
import com.ss.android.ey.eduminigame.bridge.BridgeManager;

/**
 * 注册桥方法的实现类BackClicked
 */
@Keep
public final class Bridge_ef_gameBack {
    public Bridge_ef_gameBack() {
        BridgeManager.INSTANCE.registerBridge(BackClicked.class);
    }
}
