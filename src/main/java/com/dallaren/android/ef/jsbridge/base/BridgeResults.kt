package com.dallaren.android.ef.jsbridge.base

import com.bytedance.sdk.bridge.model.BridgeResult
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

/*
创建 jsb 的 bridge result
 */
object BridgeResults {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    private fun createEmptyDataResult(message: String, type: Int): BridgeResult {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(message, type),
            this,
            changeQuickRedirect,
            false,
            5002
        )
        if (patchProxy.isSupported) {
            return patchProxy.result as BridgeResult
        }
        // Type 0 and any unlisted type give the same result. Types -3 and 1 use the same factory
        // with the arguments in opposite order, so 1 puts the message second.
        return when (type) {
            -3 -> {
                BridgeResult.n(message, JSONObject())
            }
            -2 -> {
                BridgeResult.l(message, JSONObject())
            }
            -1 -> {
                BridgeResult.m(message, JSONObject())
            }
            0 -> {
                BridgeResult.k(message, JSONObject())
            }
            1 -> {
                BridgeResult.n(JSONObject(), message)
            }
            else -> {
                BridgeResult.k(message, JSONObject())
            }
        }
    }

    @JvmStatic
    fun createErrorEmptyDataResult(message: String): BridgeResult {
        // A null target and the static flag are passed because @JvmStatic makes this a static
        // method.
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any>(message),
            null,
            changeQuickRedirect,
            true,
            5003
        )
        return if (patchProxy.isSupported) {
            patchProxy.result as BridgeResult
        } else createEmptyDataResult(message, 0)
    }

    /**
     * 创建一个成功的JSBResult
     */
    @JvmStatic
    fun createSuccessDataResult(data: JSONObject = JSONObject()): BridgeResult {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any?>(data),
            null,
            changeQuickRedirect,
            true,
            5012
        )
        return if (patchProxy.isSupported) {
            patchProxy.result as BridgeResult
        } else BridgeResult.n(
            data,
            "success"
        )
    }

    fun createErrorDataResult(message: String? = "error", data: JSONObject? = JSONObject()): BridgeResult {
        val patchProxy = PatchProxy.proxy(
            arrayOf<Any?>(message, data),
            this,
            changeQuickRedirect,
            false,
            5006
        )
        return if (patchProxy.isSupported) {
            patchProxy.result as BridgeResult
        } else BridgeResult.k(
            message?:"error",
            data?: JSONObject()
        )
    }
}
