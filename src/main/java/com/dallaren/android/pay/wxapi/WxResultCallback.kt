/*
 * Receives the raw WeChat response error code for a payment.
 */
package com.dallaren.android.pay.wxapi

interface WxResultCallback {
    fun onResult(errCode: Int)
}
