/*
 * Service contract for the character-copy bridge. It serves character data for a given hanzi, and
 * reports a finished stroke exercise via sendCharacterSuccess, whose arguments match the fields of
 * CopyBridgePageCallback.onStrokeResult.
 */
package com.dallaren.android.ef.jsbridge.api.copy

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.a.ContextParam
import com.bytedance.sdk.bridge.a.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.BridgeContext

interface CopyBridgeApi : IService {

    fun getCharacterJson(
        @ContextParam context: BridgeContext,
        @BridgeParam("hanzi") hanzi: String
    ): BridgeResult

    /**
     * Registers the page-side receiver as a plain Kotlin call, not a bridge method.
     */
    fun setBridgePageCallback(callback: CopyBridgePageCallback)

    fun sendCharacterSuccess(
        @ContextParam context: BridgeContext,
        @BridgeParam("errorCount") errorCount: Int,
        @BridgeParam("strokesNumber") strokesNumber: Int,
        @BridgeParam("picture") picture: String,
        @BridgeParam("exerciseTime") exerciseTime: Int,
        @BridgeParam("exerciseTimeReal") exerciseTimeReal: Int
    ): BridgeResult
}
