package com.selrirex.android.common.jsbridge.base

import android.text.TextUtils
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.sdk.bridge.a.b
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.c
import com.selrirex.android.common.jsbridge.api.CommonBridgeModuleApi
import com.selrirex.android.standard.ui.ExToastUtil
import com.google.gson.Gson
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.pay.PayManager
import com.dallaren.android.ef.pay.PayPlatform
import com.dallaren.android.ef.pay.business.bean.PayInfo
import com.dallaren.android.pay.wxapi.WxUtil
import org.json.JSONObject

/**
 * Most overrides are empty and hand nothing to bridgeContext. Only getNetInfo, close, openThird,
 * copyToClipboard, back, log, toast and payOrder act.
 */
class CommonBridgeModuleBase : CommonBridgeModuleApi {

    companion object {
        var TAG = "CommonBridgeModule"
        fun getTag() = TAG
    }

    override fun broadcast(bridgeContext: c, eventName: String?, params: JSONObject?) {
    }

    override fun onBroadcast(bridgeContext: c) {
    }

    override fun getAppInfo(bridgeContext: c): BridgeResult {
        return BridgeResultFactory.createSuccessDataResult()
    }

    override fun fetch(
        bridgeContext: c,
        url: String,
        method: String?,
        params: String?,
        headers: String?,
        objectType: String?,
        allowAnonymous: Boolean
    ) {
    }

    override fun loadMedia(
        bridgeContext: c,
        playerId: String?,
        type: String?,
        url: String?,
        bizId: String?
    ) {
    }

    override fun playMedia(
        bridgeContext: c,
        playerId: String?,
        type: String?,
        url: String?,
        bizId: String?
    ) {
    }

    override fun pauseMedia(
        bridgeContext: c,
        playerId: String?,
        type: String?,
        url: String?,
        bizId: String?
    ) {
    }

    override fun stopMedia(
        bridgeContext: c,
        playerId: String?,
        type: String?,
        url: String?,
        bizId: String?
    ) {
    }

    override fun stopAllMedia(bridgeContext: c) {
    }

    override fun setWebviewOptions(bridgeContext: c, customMakeupParams: JSONObject?) {
    }

    override fun getNetInfo(bridgeContext: c) {
        val result = JSONObject()
        try {
            // Status is 0 for no or unknown network, 1 for wifi, and 2 for any other connection
            // type.
            when (NetworkUtils.at(bridgeContext.activity)) {
                NetworkUtils.NetworkType.NONE, NetworkUtils.NetworkType.UNKNOWN -> result.put("status", 0)
                NetworkUtils.NetworkType.WIFI -> result.put("status", 1)
                else -> result.put("status", 2)
            }
            bridgeContext.a(BridgeResult.blc.n(result))
        } catch (e: Exception) {
            // Any exception becomes an error result carrying its message.
            bridgeContext.a(BridgeResultFactory.createErrorEmptyDataResult("getNetInfo error ${e.message}"))
        }
    }


    override fun alert(
        bridgeContext: c,
        leftButtonText: String?,
        message: String?,
        rightButtonText: String?,
        title: String?
    ) {
    }

    override fun track(bridgeContext: c, eventName: String?, params: JSONObject?) {

    }

    override fun onPageVisible(bridgeContext: c) {
    }

    override fun onPageInvisible(bridgeContext: c) {
    }

    override fun open(bridgeContext: c, appName: String?, params: Boolean): BridgeResult {
        return BridgeResultFactory.createSuccessDataResult(JSONObject())
    }

    override fun openWebView(
        bridgeContext: c,
        location: String?,
        style: Boolean,
        title: String?,
        statusBarStyle: Boolean
    ) {
    }

    /**
     * The activity finishes first, then success is reported. Without an activity a "Context is
     * null" error is reported instead.
     */
    override fun close(@b bridgeContext: c) {
        if (bridgeContext.activity != null) {
            bridgeContext.activity!!.finish()
            bridgeContext.a(BridgeResultFactory.createSuccessDataResult())
        } else {
            bridgeContext.a(BridgeResultFactory.createContextNullErrorResult())
        }
    }

    override fun onLoginStateChanged(bridgeContext: c) {
    }

    override fun appLogin(bridgeContext: c) {

    }

    override fun setBackIconVisibility(bridgeContext: c?, visible: Boolean) {
    }

    override fun hasPermission(bridgeContext: c, permission: String?) {
    }

    override fun openThird(bridgeContext: c, appName: String?) {
        // Exact, case-sensitive match. Only "wechat" is supported and every other name gets an
        // error.
        if (TextUtils.equals(appName, "wechat")) {
            bridgeContext.activity?.let {
                // This only checks that the app is installed. Success means "installed".
                if (WxUtil.isWxInstalled(it)) {
                    bridgeContext.a(BridgeResultFactory.createSuccessDataResult())
                } else {
                    ExToastUtil.showToast(it, R.string.eggl_common_jsbridge_base_wx_app_install_tip)
                    bridgeContext.a(BridgeResultFactory.createErrorDataResult("app not install"))
                }
            } ?: bridgeContext.a(BridgeResultFactory.createErrorDataResult("bridgeContext: empty activity"))
        } else {
            bridgeContext.a(BridgeResultFactory.createErrorDataResult("unsupported appName: $appName"))
        }
    }


    override fun copyToClipboard(bridgeContext: c, text: String?, showTips: Boolean, tips: String?) {
        if (bridgeContext.activity != null) {
            // The text is copied with an empty label.
            com.bytedance.common.utility.a.a.a(bridgeContext.activity, "", text)
            // Here toast() reports the result itself, so no second result is sent from this
            // method.
            if (showTips) {
                if (tips != null) {
                    toast(bridgeContext, tips)
                } else {
                    toast(bridgeContext, "已复制到剪贴板")
                }
            } else {
                bridgeContext.a(BridgeResultFactory.createSuccessDataResult())
            }
        } else {
            bridgeContext.a(BridgeResultFactory.createErrorDataResult("bridgeContext: empty activity"))
        }
    }

    override fun back(bridgeContext: c) {
        // No result is handed to bridgeContext, and a null activity is silently ignored.
        bridgeContext.activity?.onBackPressed()
    }

    override fun onBack(bridgeContext: c) {
    }

    override fun log(bridgeContext: c, tag: String?, msg: String?, level: Int) {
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
        bridgeContext.a(BridgeResultFactory.createSuccessDataResult())// 记录日志失败不在此通知
    }

    override fun toast(bridgeContext: c, text: String?) {
        var errMsg: String?
        try {
            // Both null and "" take this branch.
            if (!TextUtils.isEmpty(text)) {
                if (bridgeContext.activity != null && text != null) {
                    // The activity is only checked for presence and is not passed to showToast.
                    ExToastUtil.showToast(text)
                    bridgeContext.a(BridgeResultFactory.createSuccessDataResult())
                    return
                } else {
                    errMsg = "activity is null"
                }
            } else {
                errMsg = "text can not be null"
            }
        } catch (e: Exception) {
            // A null exception message falls back to "error" in createErrorDataResult.
            errMsg = e.message
        }
        bridgeContext.a(BridgeResultFactory.createErrorDataResult(errMsg))
    }

    override fun share(
        bridgeContext: c,
        channel: String?,
        imageUrls: String?,
        title: String?,
        content: String?,
        url: String?,
        customParams: String?
    ) {
    }

    override fun payOrder(bridgeContext: c, payInfo: String?, payMethod: String?) {
        bridgeContext.activity?.let { activity ->
            val payInfoData = try {
                Gson().fromJson(payInfo, PayInfo::class.java)
            } catch (e: Exception) {
                null
            } ?: run {
                bridgeContext.a(BridgeResultFactory.createErrorDataResult("invalid payInfo"))
                return
            }
            // Only "alipay" and "wxpay" are recognised. Any other value skips payment entirely.
            val payPlatform = when (payMethod) {
                "alipay" -> PayPlatform.ALIPAY
                "wxpay" -> PayPlatform.WXPAY
                else -> {
                    bridgeContext.a(BridgeResultFactory.createErrorDataResult("unsupported payMethod: $payMethod"))
                    return
                }
            }
            payPlatform?.let {
                PayManager.pay(activity, payInfoData, it) { resultCode ->
                    // 支付结果 -5 时提示安装微信
                    if (resultCode == -5) {
                        ExToastUtil.showToast(activity, R.string.eggl_common_jsbridge_base_wx_app_install_tip)
                    }
                    val jo = JSONObject()
                    jo.put("resultCode", resultCode)
                    // Only 0 counts as success. resultCode is always sent in the data, e.g.
                    // {"resultCode": -5} on failure.
                    if (resultCode == 0) {
                        bridgeContext.a(BridgeResultFactory.createSuccessDataResult(jo))
                    } else {
                        bridgeContext.a(BridgeResultFactory.createErrorDataResult(data = jo))
                    }
                }
            }
        }
    }

    override fun loginWithCode(bridgeContext: c?, code: String?, codeType: String?) {
    }

    override fun sendCode(bridgeContext: c?, codeType: String?) {
    }

    override fun saveImage(bridgeContext: c, imageUrl: String?, imageBase64: String?) {
    }

}
