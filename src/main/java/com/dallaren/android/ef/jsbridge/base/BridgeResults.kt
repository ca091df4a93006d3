/*
 * Builds the BridgeResult values handed back to page calls, picking a BridgeResult factory by
 * numeric code. The four builders with their own PatchProxy check return the patched result when
 * it is supported. createSuccessResult and createErrorResult reach a check only through the
 * builder they wrap, and buildResult has none.
 */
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
        // Codes map as in buildResult, but always with empty data. An unlisted code such as 7
        // falls to else and gives the same k result as 0.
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
        // Because this is @JvmStatic, the patch lookup gets no receiver and the static flag true,
        // unlike createEmptyDataResult.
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
        // Unpatched, data goes first and the message is fixed to "success", matching code 1 in
        // buildResult.
        return if (patchProxy.isSupported) {
            patchProxy.result as BridgeResult
        } else BridgeResult.n(
            data,
            "success"
        )
    }

    /**
     * A null message becomes "error" and null data becomes an empty object, so a Java caller
     * passing nulls still gets a k result with non-null arguments.
     */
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

    /**
     * A success result with no data.
     */
    @JvmStatic
    fun createSuccessResult(): BridgeResult = createSuccessDataResult()

    /**
     * An error result (code 0) carrying the given data.
     */
    fun createErrorResult(message: String? = "error", data: JSONObject? = JSONObject()): BridgeResult =
        createErrorDataResult(message, data)

    /**
     * A result of the given code (1 success, 0 error, -1 no privilege, -2 no such method, -3 bad
     * params) with the data; the default is an error.
     */
    fun buildResult(code: Int = 0, message: String = "", data: JSONObject = JSONObject()): BridgeResult {
        // buildResult(1, "ok") calls n(data, "ok") while buildResult(-3, "bad") calls n("bad",
        // data), so the n overload is chosen by argument order. buildResult() with no arguments
        // gives k("", {}).
        return when (code) {
            1 -> BridgeResult.n(data, message)
            -1 -> BridgeResult.m(message, data)
            -2 -> BridgeResult.l(message, data)
            -3 -> BridgeResult.n(message, data)
            else -> BridgeResult.k(message, data)
        }
    }
}
