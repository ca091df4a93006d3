package com.dallaren.android.ef.jsbridge.copy

import com.bytedance.sdk.bridge.a.b
import com.bytedance.sdk.bridge.a.c
import com.bytedance.sdk.bridge.a.d
import com.bytedance.sdk.bridge.a_2
import com.bytedance.sdk.bridge.model.BridgeResult
import com.dallaren.android.ef.jsbridge.api.copy.CopyBridgeApi
import com.dallaren.android.ef.jsbridge.api.copy.CopyBridgePageCallback
import com.dallaren.android.ef.jsbridge.base.BridgeResults
import org.json.JSONObject

class CopyBridgeModuleEf: a_2(), CopyBridgeApi {

    /**
     * Stays null until setBridgePageCallback is called. Both bridge calls still succeed without it
     * but report nothing to a page.
     */
    private var mBridgePageCallback: CopyBridgePageCallback? = null

    override fun setBridgePageCallback(callback: CopyBridgePageCallback) {
        mBridgePageCallback = callback
    }

    @c(YR = "SYNC",
        value = "getCharacterJson")
    override fun getCharacterJson(
        @b bridgeContext: com.bytedance.sdk.bridge.model.c,
        @d("hanzi") char: String
    ): BridgeResult {
        // Any exception becomes an error result, so the synchronous call always returns a
        // BridgeResult.
        return try {
            val jsonResult = JSONObject().apply {
                // Without a callback, the "json" field falls back to the literal "{}".
                put("json", mBridgePageCallback?.getPageName() ?: "{}")
            }
            BridgeResults.createSuccessDataResult(jsonResult)
        } catch (ex: Exception) {
            BridgeResults.createErrorDataResult("getCharacterJson error ${ex.message}")
        }
    }

    @c(YR = "SYNC",
        value = "sendCharacterSuccess")
    override fun sendCharacterSuccess(
        @b bridgeContext: com.bytedance.sdk.bridge.model.c,
        @d("errorCount") errorCount: Int,
        @d("strokesNumber") strokesNumber: Int,
        @d("picture") base64Image: String,
        @d("exerciseTime") exerciseTime: Int,
        @d("exerciseTimeReal") exerciseTimeReal: Int
    ): BridgeResult {
        return try {
            // The callback runs before the empty success object is built. An exception it throws
            // becomes an error result instead.
            mBridgePageCallback?.onStrokeResult(errorCount, strokesNumber, base64Image, exerciseTime, exerciseTimeReal)
            val jsonResult = JSONObject()
            BridgeResults.createSuccessDataResult(jsonResult)
        } catch (ex: Exception) {
            BridgeResults.createErrorDataResult("getCharacterJson error ${ex.message}")
        }
    }
}
