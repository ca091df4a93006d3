/*
 * Exposes WebView page controls to JavaScript as bridge methods, each passing its parsed arguments
 * to the WebViewActionHandler set by setHandler. The asynchronous methods share one pattern: a
 * true return from the handler sends a success callback and returns at once. A missing handler, a
 * false return or a thrown exception falls through to one error callback, so each call answers
 * exactly once. getShareInfo is synchronous and returns its result instead of calling back.
 */
package com.dallaren.android.ef.webview.jsbridge.menu

import android.graphics.Color
import android.text.TextUtils
import com.bytedance.sdk.bridge.a.BridgeMethod
import com.bytedance.sdk.bridge.a.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.dallaren.android.ef.webview.jsbridge.BridgeUtil
import org.json.JSONObject

class ViewBridgeHandler {
    /**
     * Null until setHandler runs; while null, every asynchronous method answers with its error
     * text, and getShareInfo answers with success and empty data if an activity is present.
     */
    private var handler: WebViewActionHandler? = null

    fun setHandler(handler: WebViewActionHandler?) {
        this.handler = handler
    }

    @BridgeMethod(access = "public", value = "view.setMenuIcon")
    fun setMenuIcon(
        @com.bytedance.sdk.bridge.a.ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext,
        @BridgeParam("icon_type") iconId: String?
    ) {
        // Holds the text for the single error callback at the end; the success path returns early
        // and never reaches that callback.
        var err: String?
        try {
            handler?.apply {
                if (setMenuIcon(iconId)) {
                    bridgeContext.callback(BridgeUtil.createSuccessDataResult())
                    return
                }
            }
            err = "set icon error"
        } catch (e: Exception) {
            // The exception message may be null, and it is passed to the error result as it is.
            err = e.message
        }
        bridgeContext.callback(BridgeUtil.createErrorDataResult(err))
    }

    @BridgeMethod(access = "public", value = "view.setMenuText")
    fun setMenuText(@com.bytedance.sdk.bridge.a.ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext, @BridgeParam("text") text: String?) {
        var err: String?
        try {
            handler?.apply {
                if (setMenuText(text)) {
                    bridgeContext.callback(BridgeUtil.createSuccessDataResult())
                    return
                }
            }
            err = "set text error"
        } catch (e: Exception) {
            err = e.message
        }
        bridgeContext.callback(BridgeUtil.createErrorDataResult(err))
    }

    @BridgeMethod(access = "public", value = "view.setTitleBarColor")
    fun setTitleBarColor(
            @com.bytedance.sdk.bridge.a.ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext,
            @BridgeParam("title_bar_color") titleBarColor: String?,
            @BridgeParam("light_title_bar") lightTitleBar: Int,
            @BridgeParam("show_divider") showDivider: Int) {
        var err: String?
        try {
            when {
                // A negative light_title_bar counts as missing; any other value except 1,
                // including 0, later becomes false.
                TextUtils.isEmpty(titleBarColor) || lightTitleBar < 0 -> {
                    err = "title_bar_color and white_indicator can not be empty"
                }
                bridgeContext.activity == null -> {
                    err = "activity is null"
                }
                else -> {
                    // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws on
                    // anything it cannot parse, and that message becomes the error. Example:
                    // "#FF0000" with light_title_bar 1 and show_divider 0 reaches the handler as
                    // opaque red, true, false.
                    val parseColor = Color.parseColor(titleBarColor)
                    handler?.apply {
                        if (setTitleBarColor(parseColor, lightTitleBar == 1, showDivider == 1)) {
                            bridgeContext.callback(BridgeUtil.createSuccessDataResult())
                            return
                        }
                    }
                    err = "set title bar color error"
                }
            }
        } catch (e: Exception) {
            err = e.message
        }
        bridgeContext.callback(BridgeUtil.createErrorDataResult(err))
    }

    @BridgeMethod(access = "public", value = "view.setTitle")
    fun setTitle(
            @com.bytedance.sdk.bridge.a.ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext,
            @BridgeParam("title") title: String?
    ) {
        var err: String?
        try {
            handler?.apply {
                if (setTitle(title)) {
                    bridgeContext.callback(BridgeUtil.createSuccessDataResult())
                    return
                }
            }
            err = "set text error"
        } catch (e: Exception) {
            err = e.message
        }
        bridgeContext.callback(BridgeUtil.createErrorDataResult(err))
    }

    @BridgeMethod(access = "public", value = "view.setFullscreen")
    fun setFullscreen(
            @com.bytedance.sdk.bridge.a.ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext,
            @BridgeParam("fullscreen") fullscreenType: Int
    ) {
        var err: String?
        try {
            handler?.apply {
                // Only 1 is passed as true; 0, negatives and any other number are passed as false.
                if (setFullscreen(fullscreenType == 1)) {
                    bridgeContext.callback(BridgeUtil.createSuccessDataResult())
                    return
                }
            }
            err = "set fullscreen error"
        } catch (e: Exception) {
            err = e.message
        }
        bridgeContext.callback(BridgeUtil.createErrorDataResult(err))
    }

    @BridgeMethod(
            access = "public",
            sync = "SYNC",
            value = "getShareInfo"
    )
    /**
     * Synchronous: the BridgeResult goes straight back to the caller and no callback is made.
     */
    fun getShareInfo(@com.bytedance.sdk.bridge.a.ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext):BridgeResult {
        return if (bridgeContext.activity != null) {
            val dataResult = JSONObject()
            try {
                // With no handler or no share config, the result is still a success whose data
                // object is empty.
                handler?.getShareConfig()?.let { shareConfig ->
                    val shareInfo = JSONObject()
                    shareInfo.put("main_title", shareConfig.mainTitle)
                    shareInfo.put("sub_title", shareConfig.subTitle)
                    shareInfo.put("pic_url", shareConfig.picUrl)
                    shareInfo.put("share_url", shareConfig.shareUrl)
                    // Nests the four share fields under a "shareInfo" key of the returned data.
                    dataResult.put("shareInfo", shareInfo)
                }
                BridgeUtil.createSuccessDataResult(dataResult)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                BridgeUtil.createErrorDataResult("get share info error ${e.message}")
            }
        } else {
            BridgeUtil.createErrorDataResult("activity is null")
        }
    }

    @BridgeMethod(access = "public", value = "hideLoading")
    fun hideLoading(@com.bytedance.sdk.bridge.a.ContextParam bridgeContext: com.bytedance.sdk.bridge.model.BridgeContext) {
        var err: String?
        try {
            handler?.apply {
                if (hideLoading()) {
                    bridgeContext.callback(BridgeUtil.createSuccessDataResult())
                    return
                }
            }
            err = "hideLoading error"
        } catch (e: Exception) {
            err = e.message
        }
        bridgeContext.callback(BridgeUtil.createErrorDataResult(err))
    }
}
