package com.dallaren.android.ef.webview.jsbridge.menu

import android.graphics.Color
import android.text.TextUtils
import com.bytedance.sdk.bridge.a.c
import com.bytedance.sdk.bridge.a.d
import com.bytedance.sdk.bridge.model.BridgeResult
import com.dallaren.android.ef.webview.jsbridge.BridgeUtil
import org.json.JSONObject

class ViewBridgeHandler {
    private var handler: WebViewActionHandler? = null

    fun setHandler(handler: WebViewActionHandler?) {
        this.handler = handler
    }

    @c(YQ = "public", value = "view.setMenuIcon")
    fun setMenuIcon(
        @com.bytedance.sdk.bridge.a.b bridgeContext: com.bytedance.sdk.bridge.model.c,
        @d("icon_type") iconId: String?
    ) {
        var err: String?
        try {
            handler?.apply {
                if (setMenuIcon(iconId)) {
                    bridgeContext.a(BridgeUtil.createSuccessDataResult())
                    return
                }
            }
            err = "set icon error"
        } catch (e: Exception) {
            err = e.message
        }
        bridgeContext.a(BridgeUtil.createErrorDataResult(err))
    }

    @c(YQ = "public", value = "view.setMenuText")
    fun setMenuText(@com.bytedance.sdk.bridge.a.b bridgeContext: com.bytedance.sdk.bridge.model.c, @d("text") text: String?) {
        var err: String?
        try {
            handler?.apply {
                if (setMenuText(text)) {
                    bridgeContext.a(BridgeUtil.createSuccessDataResult())
                    return
                }
            }
            err = "set text error"
        } catch (e: Exception) {
            err = e.message
        }
        bridgeContext.a(BridgeUtil.createErrorDataResult(err))
    }

    @c(YQ = "public", value = "view.setTitleBarColor")
    fun setTitleBarColor(
            @com.bytedance.sdk.bridge.a.b bridgeContext: com.bytedance.sdk.bridge.model.c,
            @d("title_bar_color") titleBarColor: String?,
            @d("light_title_bar") lightTitleBar: Int,
            @d("show_divider") showDivider: Int) {
        var err: String?
        try {
            when {
                TextUtils.isEmpty(titleBarColor) || lightTitleBar < 0 -> {
                    err = "title_bar_color and white_indicator can not be empty"
                }
                bridgeContext.activity == null -> {
                    err = "activity is null"
                }
                else -> {
                    val parseColor = Color.parseColor(titleBarColor)
                    handler?.apply {
                        if (setTitleBarColor(parseColor, lightTitleBar == 1, showDivider == 1)) {
                            bridgeContext.a(BridgeUtil.createSuccessDataResult())
                            return
                        }
                    }
                    err = "set title bar color error"
                }
            }
        } catch (e: Exception) {
            err = e.message
        }
        bridgeContext.a(BridgeUtil.createErrorDataResult(err))
    }

    @c(YQ = "public", value = "view.setTitle")
    fun setTitle(
            @com.bytedance.sdk.bridge.a.b bridgeContext: com.bytedance.sdk.bridge.model.c,
            @d("title") title: String?
    ) {
        var err: String?
        try {
            handler?.apply {
                if (setTitle(title)) {
                    bridgeContext.a(BridgeUtil.createSuccessDataResult())
                    return
                }
            }
            err = "set text error"
        } catch (e: Exception) {
            err = e.message
        }
        bridgeContext.a(BridgeUtil.createErrorDataResult(err))
    }

    @c(YQ = "public", value = "view.setFullscreen")
    fun setFullscreen(
            @com.bytedance.sdk.bridge.a.b bridgeContext: com.bytedance.sdk.bridge.model.c,
            @d("fullscreen") fullscreenType: Int
    ) {
        var err: String?
        try {
            handler?.apply {
                if (setFullscreen(fullscreenType == 1)) {
                    bridgeContext.a(BridgeUtil.createSuccessDataResult())
                    return
                }
            }
            err = "set fullscreen error"
        } catch (e: Exception) {
            err = e.message
        }
        bridgeContext.a(BridgeUtil.createErrorDataResult(err))
    }

    @c(
            YQ = "public",
            YR = "SYNC",
            value = "getShareInfo"
    )
    fun getShareInfo(@com.bytedance.sdk.bridge.a.b bridgeContext: com.bytedance.sdk.bridge.model.c):BridgeResult {
        return if (bridgeContext.activity != null) {
            val dataResult = JSONObject()
            try {
                handler?.getShareConfig()?.let { shareConfig ->
                    val shareInfo = JSONObject()
                    shareInfo.put("main_title", shareConfig.mainTitle)
                    shareInfo.put("sub_title", shareConfig.subTitle)
                    shareInfo.put("pic_url", shareConfig.picUrl)
                    shareInfo.put("share_url", shareConfig.shareUrl)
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

    @c(YQ = "public", value = "hideLoading")
    fun hideLoading(@com.bytedance.sdk.bridge.a.b bridgeContext: com.bytedance.sdk.bridge.model.c) {
        var err: String?
        try {
            handler?.apply {
                if (hideLoading()) {
                    bridgeContext.a(BridgeUtil.createSuccessDataResult())
                    return
                }
            }
            err = "hideLoading error"
        } catch (e: Exception) {
            err = e.message
        }
        bridgeContext.a(BridgeUtil.createErrorDataResult(err))
    }
}
