/*
 * Creating an instance registers GameFinish with BridgeManager.INSTANCE; the constructor keeps no
 * state, so each new instance calls registerBridge again.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.dallaren.android.ef.question.minigame.bridge.GameFinish;
import com.ss.android.ey.eduminigame.bridge.BridgeManager;

/**
 * 注册桥方法的实现类GameFinish
 */
@Keep
public final class Bridge_ef_gameFinish {
    public Bridge_ef_gameFinish() {
        BridgeManager.INSTANCE.registerBridge(GameFinish.class);
    }
}
