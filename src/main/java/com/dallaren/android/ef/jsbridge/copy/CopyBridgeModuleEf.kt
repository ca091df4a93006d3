/*
 * Exposes two synchronous JS bridge calls for a character-copy page and relays them to a
 * CopyBridgePageCallback that the host sets through setBridgePageCallback. Until a callback is
 * set, getCharacterJson answers with the fallback "{}" and sendCharacterSuccess reports success
 * without forwarding anything. Exceptions thrown in either call become error results instead of
 * propagating to the bridge.
 */
package com.dallaren.android.ef.jsbridge.copy

import com.bytedance.sdk.bridge.a.ContextParam
import com.bytedance.sdk.bridge.a.BridgeMethod
import com.bytedance.sdk.bridge.a.BridgeParam
import com.bytedance.sdk.bridge.BridgeModule
import com.bytedance.sdk.bridge.model.BridgeResult
import com.dallaren.android.ef.jsbridge.api.copy.CopyBridgeApi
import com.dallaren.android.ef.jsbridge.api.copy.CopyBridgePageCallback
import com.dallaren.android.ef.jsbridge.base.BridgeResults
import org.json.JSONObject

class CopyBridgeModuleEf: BridgeModule(), CopyBridgeApi {

    /**
     * Held for the module's lifetime; a later setBridgePageCallback call replaces the earlier
     * callback.
     */
    private var mBridgePageCallback: CopyBridgePageCallback? = null

    override fun setBridgePageCallback(callback: CopyBridgePageCallback) {
        mBridgePageCallback = callback
    }

    @BridgeMethod(sync = "SYNC",
        value = "getCharacterJson")
    override fun getCharacterJson(
        @ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext,
        @BridgeParam("hanzi") char: String
    ): BridgeResult {
        return try {
            val jsonResult = JSONObject().apply {
                // The value stored under "json" is whatever getPageName returns; with no callback
                // set it is the literal string "{}".
                put("json", mBridgePageCallback?.getPageName() ?: "{}")
            }
            BridgeResults.createSuccessDataResult(jsonResult)
        } catch (ex: Exception) {
            BridgeResults.createErrorDataResult("getCharacterJson error ${ex.message}")
        }
    }

    @BridgeMethod(sync = "SYNC",
        value = "sendCharacterSuccess")
    override fun sendCharacterSuccess(
        @ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext,
        @BridgeParam("errorCount") errorCount: Int,
        @BridgeParam("strokesNumber") strokesNumber: Int,
        @BridgeParam("picture") base64Image: String,
        @BridgeParam("exerciseTime") exerciseTime: Int,
        @BridgeParam("exerciseTimeReal") exerciseTimeReal: Int
    ): BridgeResult {
        return try {
            // The five values are passed in the order the callback declares them, and the reply on
            // success is an empty JSON object.
            mBridgePageCallback?.onStrokeResult(errorCount, strokesNumber, base64Image, exerciseTime, exerciseTimeReal)
            val jsonResult = JSONObject()
            BridgeResults.createSuccessDataResult(jsonResult)
        } catch (ex: Exception) {
            BridgeResults.createErrorDataResult("getCharacterJson error ${ex.message}")
        }
    }
}
