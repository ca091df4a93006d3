/*
 * Creating an instance registers GameTrack with BridgeManager.INSTANCE; the class is final, kept
 * from shrinking, and has no other members.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.dallaren.android.ef.question.minigame.bridge.GameTrack;
import com.ss.android.ey.eduminigame.bridge.BridgeManager;

/**
 * 注册桥方法的实现类GameTrack
 */
@Keep
public final class Bridge_ef_gameTrack {
    public Bridge_ef_gameTrack() {
        BridgeManager.INSTANCE.registerBridge(GameTrack.class);
    }
}
