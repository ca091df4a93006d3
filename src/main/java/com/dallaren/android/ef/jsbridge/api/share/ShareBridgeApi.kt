package com.dallaren.android.ef.jsbridge.api.share

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.BridgeContext

/**
 * The page's `ef.getShareInfo` call: answers the share config of the page.
 */
interface ShareBridgeApi {
    fun getShareInfo(ctx: BridgeContext): BridgeResult
}
