/*
 * Builds the BridgeResult values the bridge handlers send back, always with a non-null JSONObject
 * as data. createErrorEmptyDataResult and createContextNullErrorResult go through
 * createEmptyDataResult with codeType 0, which ends at blc.k, the same builder
 * createErrorDataResult uses.
 */
package com.selrirex.android.common.jsbridge.base

import com.bytedance.sdk.bridge.model.BridgeResult
import org.json.JSONObject

/**
 * 构造 BridgeResult 的工具
 *
 */
object BridgeResultFactory {
    /**
     * bridge返回
     */
    private fun createEmptyDataResult(message: String, codeType: Int): BridgeResult {
        // codeType 0 and any unlisted value both take the blc.k branch; 1 and -3 both use blc.n,
        // with the argument order swapped.
        return when (codeType) {
            1 -> {
                BridgeResult.blc.n(JSONObject(), message = message)
            }
            0 -> {
                BridgeResult.blc.k(message, JSONObject())
            }
            -1 -> {
                BridgeResult.blc.m(message, JSONObject())
            }
            -3 -> {
                BridgeResult.blc.n(message, JSONObject())
            }
            -2 -> {
                BridgeResult.blc.l(message, JSONObject())
            }
            else -> {
                BridgeResult.blc.k(message, JSONObject())
            }

        }
    }

    @JvmStatic
    fun createErrorEmptyDataResult(message: String): BridgeResult {
        return createEmptyDataResult(message, 0)
    }


    fun createErrorDataResult(message: String? = "error", data: JSONObject? = JSONObject()): BridgeResult {
        // Null arguments fall back to the defaults, so createErrorDataResult(null, null) still
        // yields message "error" with an empty object.
        return BridgeResult.blc.k(message ?: "error", data ?: JSONObject())
    }


    @JvmStatic
    fun createContextNullErrorResult(): BridgeResult {
        return createErrorEmptyDataResult("Context is null")
    }

    @JvmStatic
    fun createSuccessDataResult(data: JSONObject = JSONObject()): BridgeResult {
        return BridgeResult.blc.n(data, message = "success");
    }


}
