/*
 * Publishes the synchronous ef.getShareInfo bridge call, passing the page context straight to a
 * ShareInfoBridge and returning its result unchanged.
 */
package com.dallaren.android.ef.jsbridge.share

import com.bytedance.sdk.bridge.a.ContextParam
import com.bytedance.sdk.bridge.a.BridgeMethod
import com.bytedance.sdk.bridge.BridgeModule
import com.bytedance.sdk.bridge.model.BridgeResult
import com.dallaren.android.ef.jsbridge.api.share.ShareBridgeApi
import com.dallaren.android.ef.jsbridge.base.share.ShareInfoBridge

class ShareBridgeModule: BridgeModule(), ShareBridgeApi {
    /**
     * One provider per module instance, created along with the module.
     */
    private val shareInfoProvider = ShareInfoBridge()

    @BridgeMethod(access = "public", sync = "SYNC", value = "ef.getShareInfo")
    override fun getShareInfo(@ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext): BridgeResult {
        return shareInfoProvider.getShareInfo(bridgeContext)
    }
}
