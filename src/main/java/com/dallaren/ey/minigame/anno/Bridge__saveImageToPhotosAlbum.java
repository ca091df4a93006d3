/*
 * Creating an instance registers ImageBridge with BridgeManager.INSTANCE, the class also
 * registered by Bridge__convertUriUrl; nothing else happens here.
 */
package com.dallaren.ey.minigame.anno;

import androidx.annotation.Keep;

import com.ss.android.ey.eduminigame.bridge.BridgeManager;
import com.ss.android.ey.eduminigame.bridge.common.ImageBridge;

/**
 * 注册桥方法的实现类ImageBridge
 */
@Keep
public final class Bridge__saveImageToPhotosAlbum {
    public Bridge__saveImageToPhotosAlbum() {
        BridgeManager.INSTANCE.registerBridge(ImageBridge.class);
    }
}
