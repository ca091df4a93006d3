/*
 * Declares the common handlers a web page can call through the JS bridge, each receiving the
 * BridgeContext of that call. Only getAppInfo and open return a BridgeResult directly. Every other
 * method returns Unit, so any reply has to go through the context, as CommonBridgeModuleBase does
 * with bridgeContext.callback. It extends IService, the same base as the interfaces that
 * SafeServiceManager.getService resolves elsewhere in this code.
 */
package com.selrirex.android.common.jsbridge.api

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.BridgeContext
import org.json.JSONException
import org.json.JSONObject

interface CommonBridgeModuleApi : IService {

    /**
     * 获取客户端的基础参数信息
     */
    fun getAppInfo(bridgeContext: BridgeContext): BridgeResult


    fun broadcast(bridgeContext: BridgeContext, eventName: String?, params: JSONObject?)

    fun onBroadcast(bridgeContext: BridgeContext)

    fun fetch(
        bridgeContext: BridgeContext,
        url: String, method: String?, params: String?,
        headers: String?, objectType: String?,
        allowAnonymous: Boolean
    )

    fun loadMedia(bridgeContext: BridgeContext, playerId: String?, type: String?, url: String?, bizId: String?)

    fun playMedia(bridgeContext: BridgeContext, playerId: String?, type: String?, url: String?, bizId: String?)

    fun pauseMedia(bridgeContext: BridgeContext, playerId: String?, type: String?, url: String?, bizId: String?)

    fun stopMedia(bridgeContext: BridgeContext, playerId: String?, type: String?, url: String?, bizId: String?)

    fun stopAllMedia(bridgeContext: BridgeContext)

    fun onPageVisible(bridgeContext: BridgeContext)

    fun onPageInvisible(bridgeContext: BridgeContext)

    fun setWebviewOptions(bridgeContext: BridgeContext, customMakeupParams: JSONObject?)

    fun getNetInfo(bridgeContext: BridgeContext)

    fun open(bridgeContext: BridgeContext, appName: String?, params: Boolean): BridgeResult

    fun openThird(bridgeContext: BridgeContext, appName: String?)

    fun openWebView(
        bridgeContext: BridgeContext,
        location: String?,
        style: Boolean,
        title: String?,
        statusBarStyle: Boolean
    )

    fun close(bridgeContext: BridgeContext)

    fun log(bridgeContext: BridgeContext, tag: String?, msg: String?, level: Int)

    fun back(bridgeContext: BridgeContext)

    fun onBack(bridgeContext: BridgeContext)

    fun copyToClipboard(bridgeContext: BridgeContext, text: String?, showTips: Boolean, tips: String?)

    fun toast(bridgeContext: BridgeContext, text: String?)

    /**
     * 分享
     */
    fun share(
        bridgeContext: BridgeContext,
        channel: String?,
        imageUrls: String?,
        title: String?,
        content: String?,
        url: String?,
        customParams: String?
    )

    fun payOrder(bridgeContext: BridgeContext, payInfo: String?, payMethod: String?)

    /**
     * loginWithCode, sendCode and setBackIconVisibility are the only methods here whose
     * BridgeContext is nullable, so implementations must cope with a missing context for these
     * three.
     */
    fun loginWithCode(bridgeContext: BridgeContext?, code: String?, codeType: String?)

    fun sendCode(bridgeContext: BridgeContext?, codeType: String?)

    fun alert(bridgeContext: BridgeContext, leftButtonText: String?, message: String?, rightButtonText: String?, title: String?)

    fun track(bridgeContext: BridgeContext, eventName: String?, params: JSONObject?)

    fun saveImage(bridgeContext: BridgeContext, imageUrl: String?, imageBase64: String?)

    fun onLoginStateChanged(bridgeContext: BridgeContext)

    fun appLogin(bridgeContext: BridgeContext)

    fun setBackIconVisibility(bridgeContext: BridgeContext?, visible: Boolean)

    @Throws(JSONException::class)
    fun hasPermission(bridgeContext: BridgeContext, permission: String?)
}
