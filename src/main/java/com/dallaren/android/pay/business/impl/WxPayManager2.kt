/*
 * Starts a WeChat Pay request for an activity and routes the asynchronous result back to the
 * caller. doWxPay checks that WeChat is installed, stores a wrapper of the callback in the shared
 * WxCallbackHolder, registers the app id and sends a PayReq filled from PayInfo. The result
 * arrives later through WXPayEntryActivity, which invokes the stored wrapper. The holder keeps a
 * single callback, so a newer pay call replaces an unanswered earlier one.
 */
package com.dallaren.android.pay.business.impl

import android.app.Activity
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.pay.PayConfig
import com.dallaren.android.pay.business.PaymentService
import com.dallaren.android.ef.pay.business.bean.PayInfo
import com.dallaren.android.pay.business.bean.PayResultMapper
import com.dallaren.android.pay.wxapi.WxCallbackHolder
import com.dallaren.android.pay.wxapi.WxResultCallback
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxPayManager2(private val activity: Activity): PaymentService{
    companion object {
        private val TAG = WxPayManager2::class.java.simpleName
    }

    /**
     * pay
     *
     * @param callback receives the pay result code
     */
    override fun pay(payInfo: PayInfo, callback: ((Int) -> Unit)?) {
        doWxPay(payInfo, callback)
    }

    /**
     * Converts the raw WeChat errCode with PayResultMapper.fromWx before reaching the caller; with
     * a null callback it only logs.
     */
    private class WxPayResultCallback(private val callback: ((Int) -> Unit)?) : WxResultCallback {
        override fun onResult(errorCode: Int) {
            LogDelegator.d(TAG, "wxPay: callback errorCode=$errorCode")
            callback?.invoke(PayResultMapper.fromWx(errorCode))
        }
    }

    private fun setCallback(callback: ((Int) -> Unit)?) {
        WxCallbackHolder.setCallback(WxPayResultCallback(callback))
    }

    private fun doWxPay(payInfo: PayInfo, callback: ((Int) -> Unit)?) {
        val wxApi = WXAPIFactory.createWXAPI(activity, PayConfig.appId, true)
        // check wx install
        if (!wxApi.isWXAppInstalled) {
            // Reported synchronously, and no callback is stored, so nothing stays pending.
            callback?.invoke(-5)
            LogDelegator.d(TAG, "wxPay: wx not installed")
        } else {
            // Stored before sendReq so the holder already has the callback when the response
            // reaches the entry activity.
            setCallback(callback)

            wxApi.registerApp(PayConfig.appId)
            val payReq = PayReq().apply {
                appId = payInfo.appId
                partnerId = payInfo.partnerId
                prepayId = payInfo.prepayId
                packageValue = payInfo.mPackage
                nonceStr = payInfo.nonceStr
                timeStamp = payInfo.timeStamp
                sign = payInfo.sign
            }
            // Only opens WeChat; the outcome is not returned here but delivered later through
            // WxCallbackHolder.
            wxApi.sendReq(payReq)
            LogDelegator.d(TAG, "wxPay: open wx")
        }

    }
}
