/*
 * Constructing this kept class registers ImageBridge with the shared BridgeManager instance, as
 * Bridge__saveImageToPhotosAlbum also does.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.ss.android.ey.eduminigame.bridge.BridgeManager;
import com.ss.android.ey.eduminigame.bridge.common.ImageBridge;

/**
 * 注册桥方法的实现类ImageBridge
 */
@Keep
public final class Bridge__convertUriUrl {
    public Bridge__convertUriUrl() {
        BridgeManager.INSTANCE.registerBridge(ImageBridge.class);
    }
}
