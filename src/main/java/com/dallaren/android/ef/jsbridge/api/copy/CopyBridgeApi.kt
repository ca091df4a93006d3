package com.dallaren.android.ef.jsbridge.api.copy

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.a.b
import com.bytedance.sdk.bridge.a.d
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.c

interface CopyBridgeApi : IService {

    fun getCharacterJson(
        @b context: c,
        @d("hanzi") hanzi: String
    ): BridgeResult

    /**
     * Takes no bridge context, unlike the bridge methods.
     */
    fun setBridgePageCallback(callback: CopyBridgePageCallback)

    /**
     * The five values match CopyBridgePageCallback.onStrokeResult in type and order.
     */
    fun sendCharacterSuccess(
        @b context: c,
        @d("errorCount") errorCount: Int,
        @d("strokesNumber") strokesNumber: Int,
        @d("picture") picture: String,
        @d("exerciseTime") exerciseTime: Int,
        @d("exerciseTimeReal") exerciseTimeReal: Int
    ): BridgeResult
}
