/*
 * Creating an instance registers GameFetch from the question minigame bridge package with the
 * shared BridgeManager; no state is kept.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.dallaren.android.ef.question.minigame.bridge.GameFetch;
import com.ss.android.ey.eduminigame.bridge.BridgeManager;

/**
 * 注册桥方法的实现类GameFetch
 */
@Keep
public final class Bridge_ef_gameFetch {
    public Bridge_ef_gameFetch() {
        BridgeManager.INSTANCE.registerBridge(GameFetch.class);
    }
}
