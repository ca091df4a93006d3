/*
 * Declares a service that builds BridgeResult objects for success, error, parameter error, missing
 * method, missing privilege and null context cases.
 */
package com.selrirex.android.webview.api.jsbridge

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.model.BridgeResult

import org.json.JSONObject

@Suppress("ServiceImplFileRule")
interface IBridgeUtil : IService {


    /**
     * Defaults to a new empty JSONObject, so a caller with nothing to return can omit the
     * argument.
     */
    fun createSuccessDataResult(data: JSONObject? = JSONObject()): BridgeResult

    fun createSuccessEmptyDataResult(message: String): BridgeResult

    /**
     * Both arguments have non-null defaults but still accept an explicit null.
     */
    fun createErrorDataResult(message: String? = "error", data: JSONObject? = JSONObject()): BridgeResult

    fun createErrorEmptyDataResult(message: String): BridgeResult

    fun createParamsErrorEmptyDataResult(message: String): BridgeResult

    fun createMethodNotFountEmptyDataResult(message: String): BridgeResult

    fun createNoPrivilegeEmptyDataResult(message: String): BridgeResult

    fun createNoPrivilegeResult(): BridgeResult

    fun createContextNullErrorResult(): BridgeResult
}
