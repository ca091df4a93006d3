package com.selrirex.android.common.jsbridge.api

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.c
import org.json.JSONException
import org.json.JSONObject

/**
 * Only getAppInfo and open return a BridgeResult directly. The other methods return nothing, so
 * implementations hand their result to bridgeContext instead.
 */
interface CommonBridgeModuleApi : IService {

    /**
     * 获取客户端的基础参数信息
     */
    fun getAppInfo(bridgeContext: c): BridgeResult


    fun broadcast(bridgeContext: c, eventName: String?, params: JSONObject?)

    fun onBroadcast(bridgeContext: c)

    fun fetch(
        bridgeContext: c,
        url: String, method: String?, params: String?,
        headers: String?, objectType: String?,
        allowAnonymous: Boolean
    )

    fun loadMedia(bridgeContext: c, playerId: String?, type: String?, url: String?, bizId: String?)

    fun playMedia(bridgeContext: c, playerId: String?, type: String?, url: String?, bizId: String?)

    fun pauseMedia(bridgeContext: c, playerId: String?, type: String?, url: String?, bizId: String?)

    fun stopMedia(bridgeContext: c, playerId: String?, type: String?, url: String?, bizId: String?)

    fun stopAllMedia(bridgeContext: c)

    fun onPageVisible(bridgeContext: c)

    fun onPageInvisible(bridgeContext: c)

    fun setWebviewOptions(bridgeContext: c, customMakeupParams: JSONObject?)

    fun getNetInfo(bridgeContext: c)

    fun open(bridgeContext: c, appName: String?, params: Boolean): BridgeResult

    fun openThird(bridgeContext: c, appName: String?)

    fun openWebView(
        bridgeContext: c,
        location: String?,
        style: Boolean,
        title: String?,
        statusBarStyle: Boolean
    )

    fun close(bridgeContext: c)

    /**
     * In CommonBridgeModuleBase, level 0 to 4 maps verbose, debug, info, warn and error. Any other
     * value logs at debug.
     */
    fun log(bridgeContext: c, tag: String?, msg: String?, level: Int)

    fun back(bridgeContext: c)

    fun onBack(bridgeContext: c)

    /**
     * When showTips is set and tips is null, a default message is shown.
     */
    fun copyToClipboard(bridgeContext: c, text: String?, showTips: Boolean, tips: String?)

    fun toast(bridgeContext: c, text: String?)

    /**
     * 分享
     */
    fun share(
        bridgeContext: c,
        channel: String?,
        imageUrls: String?,
        title: String?,
        content: String?,
        url: String?,
        customParams: String?
    )

    fun payOrder(bridgeContext: c, payInfo: String?, payMethod: String?)

    fun loginWithCode(bridgeContext: c?, code: String?, codeType: String?)

    fun sendCode(bridgeContext: c?, codeType: String?)

    fun alert(bridgeContext: c, leftButtonText: String?, message: String?, rightButtonText: String?, title: String?)

    fun track(bridgeContext: c, eventName: String?, params: JSONObject?)

    fun saveImage(bridgeContext: c, imageUrl: String?, imageBase64: String?)

    fun onLoginStateChanged(bridgeContext: c)

    fun appLogin(bridgeContext: c)

    fun setBackIconVisibility(bridgeContext: c?, visible: Boolean)

    /**
     * Declared so Java callers must handle JSONException.
     */
    @Throws(JSONException::class)
    fun hasPermission(bridgeContext: c, permission: String?)
}
