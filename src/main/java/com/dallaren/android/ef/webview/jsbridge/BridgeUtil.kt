/*
 * Builds the BridgeResult values that bridge handlers return, through one shared IBridgeUtil
 * singleton. The typed empty-data helpers go through createEmptyDataResult, which maps a
 * TYPE_FUNCTION code to one BridgeResult.blc factory call with an empty JSONObject. The
 * data-carrying helpers call the factories directly. The no-privilege and success shortcuts only
 * fix the message and delegate.
 */
package com.dallaren.android.ef.webview.jsbridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.selrirex.android.webview.api.jsbridge.IBridgeUtil
import org.json.JSONObject

object BridgeUtil : IBridgeUtil {

    @JvmStatic
    fun getInst(): BridgeUtil = this

    override fun createErrorDataResult(message: String?, data: JSONObject?): BridgeResult {
        // Null arguments are replaced, so the factory gets at least the message "error" and an
        // empty JSONObject.
        return BridgeResult.blc.k(message ?: "error", data ?: JSONObject())
    }

    override fun createErrorEmptyDataResult(message: String): BridgeResult {
        // Routes through the DEFAULT code, which makes the same factory call as
        // createErrorDataResult with an empty object.
        return createEmptyDataResult(message, TYPE_FUNCTION_DEFAULT)
    }

    override fun createMethodNotFountEmptyDataResult(message: String): BridgeResult {
        // Calls the factory directly instead of going through createEmptyDataResult, but with the
        // same arguments the METHOD_NOT_FOUND branch would pass.
        return BridgeResult.blc.l(message, JSONObject())
    }

    override fun createNoPrivilegeEmptyDataResult(message: String): BridgeResult {
        return createEmptyDataResult(message, TYPE_FUNCTION_NO_PRIVILEGE)
    }

    override fun createNoPrivilegeResult(): BridgeResult {
        return createNoPrivilegeEmptyDataResult("noPrivilege")
    }

    override fun createParamsErrorEmptyDataResult(message: String): BridgeResult {
        return createEmptyDataResult(message, TYPE_FUNCTION_PARAMS_ERROR)
    }

    override fun createSuccessDataResult(data: JSONObject?): BridgeResult {
        // Data is passed through as given, null included, and comes first, where the error helpers
        // put the message first.
        return BridgeResult.blc.n(data, "success")
    }

    override fun createSuccessEmptyDataResult(message: String): BridgeResult {
        return createEmptyDataResult(message, TYPE_FUNCTION_SUCCESS)
    }

    override fun createContextNullErrorResult(): BridgeResult {
        return createErrorDataResult("Context is null")
    }

    private fun createEmptyDataResult(message: String, type: Int): BridgeResult {
        // Example: createNoPrivilegeEmptyDataResult("x") passes -1 and picks the m branch, while a
        // code not listed here falls back to the same call as DEFAULT.
        return when (type) {
            TYPE_FUNCTION_NO_PRIVILEGE -> BridgeResult.blc.m(message, JSONObject())
            TYPE_FUNCTION_METHOD_NOT_FOUND -> BridgeResult.blc.l(message, JSONObject())
            TYPE_FUNCTION_DEFAULT -> BridgeResult.blc.k(message, JSONObject())
            TYPE_FUNCTION_PARAMS_ERROR -> BridgeResult.blc.n(message, JSONObject())
            // The SUCCESS branch swaps the order, putting the empty object first and the message
            // second.
            TYPE_FUNCTION_SUCCESS -> BridgeResult.blc.n(JSONObject(), message)
            else -> BridgeResult.blc.k(message, JSONObject())
        }
    }

    /**
     * Selector codes for createEmptyDataResult; no helper in this object passes METHOD_NOT_FOUND
     * to it.
     */
    const val TYPE_FUNCTION_DEFAULT = 0
    const val TYPE_FUNCTION_SUCCESS = 1
    const val TYPE_FUNCTION_NO_PRIVILEGE = -1
    const val TYPE_FUNCTION_METHOD_NOT_FOUND = -2
    const val TYPE_FUNCTION_PARAMS_ERROR = -3
}
