package com.dallaren.android.pay

import android.app.Activity
import com.dallaren.android.ef.pay.PayPlatform
import com.dallaren.android.ef.pay.business.bean.PayInfo
import com.dallaren.android.pay.business.PaymentService
import com.dallaren.android.pay.business.impl.AliPayManager
import com.dallaren.android.pay.business.impl.WxPayManager2

/**
 * Pays an order on the chosen platform; the callback gets the result code of PayResultMapper
 * (0 paid, -2 cancelled, -5 WeChat not installed, other values failed).
 */
object PayManager {
    fun pay(activity: Activity, payInfo: PayInfo, platform: PayPlatform, callback: ((Int) -> Unit)?) {
        val service: PaymentService = when (platform) {
            PayPlatform.ALIPAY -> AliPayManager(activity)
            PayPlatform.WXPAY -> WxPayManager2(activity)
        }
        service.pay(payInfo, callback)
    }
}
