/*
 * Creating an instance registers GameHideLoading with the shared BridgeManager, and @Keep stops
 * code shrinking from removing the class and its constructor.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.dallaren.android.ef.question.minigame.bridge.GameHideLoading;
import com.ss.android.ey.eduminigame.bridge.BridgeManager;

/**
 * 注册桥方法的实现类GameHideLoading
 */
@Keep
public final class Bridge_ef_gameHideLoading {
    public Bridge_ef_gameHideLoading() {
        BridgeManager.INSTANCE.registerBridge(GameHideLoading.class);
    }
}
