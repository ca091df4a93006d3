/*
 * Implements CommonBridgeModuleApi for JS bridge calls, covering network status, close and back,
 * the WeChat check, clipboard, logging, toasts and payment orders. Handlers that do work first
 * read bridgeContext.activity, act on it and report through bridgeContext.callback with results
 * built by BridgeResultFactory. getAppInfo and open instead return a success result with an empty
 * JSONObject. Failures are mostly turned into error results with a short message rather than
 * thrown to the caller.
 */
package com.selrirex.android.common.jsbridge.base

import android.text.TextUtils
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.sdk.bridge.a.ContextParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.BridgeContext
import com.selrirex.android.common.jsbridge.api.CommonBridgeModuleApi
import com.selrirex.android.standard.ui.ExToastUtil
import com.google.gson.Gson
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.pay.PayManager
import com.dallaren.android.ef.pay.PayPlatform
import com.dallaren.android.ef.pay.business.bean.PayInfo
import com.dallaren.android.pay.wxapi.WxUtil
import org.json.JSONObject

class CommonBridgeModuleBase : CommonBridgeModuleApi {

    /**
     * TAG is a mutable var, so getTag returns whatever value was last assigned, not a fixed
     * constant.
     */
    companion object {
        var TAG = "CommonBridgeModule"
        fun getTag() = TAG
    }

    override fun broadcast(bridgeContext: BridgeContext, eventName: String?, params: JSONObject?) {
    }

    override fun onBroadcast(bridgeContext: BridgeContext) {
    }

    override fun getAppInfo(bridgeContext: BridgeContext): BridgeResult {
        return BridgeResultFactory.createSuccessDataResult()
    }

    override fun fetch(
        bridgeContext: BridgeContext,
        url: String,
        method: String?,
        params: String?,
        headers: String?,
        objectType: String?,
        allowAnonymous: Boolean
    ) {
    }

    override fun loadMedia(
        bridgeContext: BridgeContext,
        playerId: String?,
        type: String?,
        url: String?,
        bizId: String?
    ) {
    }

    override fun playMedia(
        bridgeContext: BridgeContext,
        playerId: String?,
        type: String?,
        url: String?,
        bizId: String?
    ) {
    }

    override fun pauseMedia(
        bridgeContext: BridgeContext,
        playerId: String?,
        type: String?,
        url: String?,
        bizId: String?
    ) {
    }

    override fun stopMedia(
        bridgeContext: BridgeContext,
        playerId: String?,
        type: String?,
        url: String?,
        bizId: String?
    ) {
    }

    override fun stopAllMedia(bridgeContext: BridgeContext) {
    }

    override fun setWebviewOptions(bridgeContext: BridgeContext, customMakeupParams: JSONObject?) {
    }

    override fun getNetInfo(bridgeContext: BridgeContext) {
        val result = JSONObject()
        try {
            // The returned type maps to status: NONE or UNKNOWN give 0, WIFI gives 1 and any other
            // type gives 2, so on WIFI the page receives {"status":1}.
            when (NetworkUtils.at(bridgeContext.activity)) {
                NetworkUtils.NetworkType.NONE, NetworkUtils.NetworkType.UNKNOWN -> result.put("status", 0)
                NetworkUtils.NetworkType.WIFI -> result.put("status", 1)
                else -> result.put("status", 2)
            }
            bridgeContext.callback(BridgeResult.blc.n(result))
        } catch (e: Exception) {
            bridgeContext.callback(BridgeResultFactory.createErrorEmptyDataResult("getNetInfo error ${e.message}"))
        }
    }


    override fun alert(
        bridgeContext: BridgeContext,
        leftButtonText: String?,
        message: String?,
        rightButtonText: String?,
        title: String?
    ) {
    }

    override fun track(bridgeContext: BridgeContext, eventName: String?, params: JSONObject?) {

    }

    override fun onPageVisible(bridgeContext: BridgeContext) {
    }

    override fun onPageInvisible(bridgeContext: BridgeContext) {
    }

    override fun open(bridgeContext: BridgeContext, appName: String?, params: Boolean): BridgeResult {
        return BridgeResultFactory.createSuccessDataResult(JSONObject())
    }

    override fun openWebView(
        bridgeContext: BridgeContext,
        location: String?,
        style: Boolean,
        title: String?,
        statusBarStyle: Boolean
    ) {
    }

    /**
     * The activity is finished before the success callback is sent; with no activity the page gets
     * the "Context is null" error instead.
     */
    override fun close(@ContextParam bridgeContext: BridgeContext) {
        if (bridgeContext.activity != null) {
            bridgeContext.activity!!.finish()
            bridgeContext.callback(BridgeResultFactory.createSuccessDataResult())
        } else {
            bridgeContext.callback(BridgeResultFactory.createContextNullErrorResult())
        }
    }

    override fun onLoginStateChanged(bridgeContext: BridgeContext) {
    }

    override fun appLogin(bridgeContext: BridgeContext) {

    }

    override fun setBackIconVisibility(bridgeContext: BridgeContext?, visible: Boolean) {
    }

    override fun hasPermission(bridgeContext: BridgeContext, permission: String?) {
    }

    /**
     * Only appName "wechat" is handled. TextUtils.equals lets a null appName fall through to
     * "unsupported appName: null". For wechat, an installed app gives success. If it is not
     * installed, the install tip toast is shown and "app not install" is returned. A missing
     * activity returns "bridgeContext: empty activity".
     */
    override fun openThird(bridgeContext: BridgeContext, appName: String?) {
        if (TextUtils.equals(appName, "wechat")) {
            bridgeContext.activity?.let {
                if (WxUtil.isWxInstalled(it)) {
                    bridgeContext.callback(BridgeResultFactory.createSuccessDataResult())
                } else {
                    ExToastUtil.showToast(it, R.string.eggl_common_jsbridge_base_wx_app_install_tip)
                    bridgeContext.callback(BridgeResultFactory.createErrorDataResult("app not install"))
                }
            } ?: bridgeContext.callback(BridgeResultFactory.createErrorDataResult("bridgeContext: empty activity"))
        } else {
            bridgeContext.callback(BridgeResultFactory.createErrorDataResult("unsupported appName: $appName"))
        }
    }


    /**
     * One callback is sent on each path. When showTips is true, toast sends it, so the result
     * follows the toast outcome; otherwise success is sent directly. Null tips fall back to a
     * fixed default message.
     */
    override fun copyToClipboard(bridgeContext: BridgeContext, text: String?, showTips: Boolean, tips: String?) {
        if (bridgeContext.activity != null) {
            com.bytedance.common.utility.a.ClipboardCompat.setText(bridgeContext.activity, "", text)
            if (showTips) {
                if (tips != null) {
                    toast(bridgeContext, tips)
                } else {
                    toast(bridgeContext, "已复制到剪贴板")
                }
            } else {
                bridgeContext.callback(BridgeResultFactory.createSuccessDataResult())
            }
        } else {
            bridgeContext.callback(BridgeResultFactory.createErrorDataResult("bridgeContext: empty activity"))
        }
    }

    /**
     * Back navigation sends no callback, and with a null activity the call does nothing.
     */
    override fun back(bridgeContext: BridgeContext) {
        bridgeContext.activity?.onBackPressed()
    }

    override fun onBack(bridgeContext: BridgeContext) {
    }

    /**
     * Levels 0 to 4 call LogDelegator.v, d, i, w and e in that order. Any other level, such as 7
     * or -1, goes to d, the same as level 1.
     */
    override fun log(bridgeContext: BridgeContext, tag: String?, msg: String?, level: Int) {
        when (level) {
            0 -> {
                LogDelegator.v(tag, msg)
            }
            1 -> {
                LogDelegator.d(tag, msg)
            }
            2 -> {
                LogDelegator.i(tag, msg)
            }
            3 -> {
                LogDelegator.w(tag, msg)
            }
            4 -> {
                LogDelegator.e(tag, msg)
            }
            else -> {
                LogDelegator.d(tag, msg)
            }
        }
        bridgeContext.callback(BridgeResultFactory.createSuccessDataResult())// 记录日志失败不在此通知
    }

    /**
     * Success is sent only when text is non-empty and an activity exists; every other path ends in
     * one error callback. The activity is only checked; showToast is called without it.
     */
    override fun toast(bridgeContext: BridgeContext, text: String?) {
        var errMsg: String?
        try {
            if (!TextUtils.isEmpty(text)) {
                // The text != null test repeats what isEmpty already rules out, and it lets Kotlin
                // smart-cast text to String.
                if (bridgeContext.activity != null && text != null) {
                    ExToastUtil.showToast(text)
                    bridgeContext.callback(BridgeResultFactory.createSuccessDataResult())
                    return
                } else {
                    errMsg = "activity is null"
                }
            } else {
                errMsg = "text can not be null"
            }
        } catch (e: Exception) {
            // An exception with a null message leaves errMsg null, and createErrorDataResult then
            // replaces it with "error".
            errMsg = e.message
        }
        bridgeContext.callback(BridgeResultFactory.createErrorDataResult(errMsg))
    }

    override fun share(
        bridgeContext: BridgeContext,
        channel: String?,
        imageUrls: String?,
        title: String?,
        content: String?,
        url: String?,
        customParams: String?
    ) {
    }

    /**
     * With a null activity the whole body is skipped and no callback is sent. The return
     * statements inside let and run leave payOrder itself, right after their error callback.
     */
    override fun payOrder(bridgeContext: BridgeContext, payInfo: String?, payMethod: String?) {
        bridgeContext.activity?.let { activity ->
            val payInfoData = try {
                Gson().fromJson(payInfo, PayInfo::class.java)
            } catch (e: Exception) {
                null
            } ?: run {
                bridgeContext.callback(BridgeResultFactory.createErrorDataResult("invalid payInfo"))
                return
            }
            // Only "alipay" and "wxpay" are accepted. Any other value, including null, ends with
            // "unsupported payMethod: ..." and no payment starts.
            val payPlatform = when (payMethod) {
                "alipay" -> PayPlatform.ALIPAY
                "wxpay" -> PayPlatform.WXPAY
                else -> {
                    bridgeContext.callback(BridgeResultFactory.createErrorDataResult("unsupported payMethod: $payMethod"))
                    return
                }
            }
            payPlatform?.let {
                // Result code 0 yields success with data {"resultCode":0}. Any other code yields
                // an error with message "error" and that code, so -5 replies {"resultCode":-5}
                // after the install tip toast.
                PayManager.pay(activity, payInfoData, it) { resultCode ->
                    // 支付结果 -5 时提示安装微信
                    if (resultCode == -5) {
                        ExToastUtil.showToast(activity, R.string.eggl_common_jsbridge_base_wx_app_install_tip)
                    }
                    val jo = JSONObject()
                    jo.put("resultCode", resultCode)
                    if (resultCode == 0) {
                        bridgeContext.callback(BridgeResultFactory.createSuccessDataResult(jo))
                    } else {
                        bridgeContext.callback(BridgeResultFactory.createErrorDataResult(data = jo))
                    }
                }
            }
        }
    }

    override fun loginWithCode(bridgeContext: BridgeContext?, code: String?, codeType: String?) {
    }

    override fun sendCode(bridgeContext: BridgeContext?, codeType: String?) {
    }

    override fun saveImage(bridgeContext: BridgeContext, imageUrl: String?, imageBase64: String?) {
    }

}
