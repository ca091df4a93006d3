/*
 * Runs an Alipay payment for an activity. pay forwards to doPay, which inside a
 * PrekThreadUtils.runOnIo block hands the order string to the Alipay SDK and maps the returned
 * result map to an int code for the optional callback. The callback is invoked from inside that
 * runOnIo block.
 */
package com.dallaren.android.pay.business.impl

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.dallaren.android.pay.business.PaymentService
import com.dallaren.android.ef.pay.business.bean.AliPayResult
import com.dallaren.android.ef.pay.business.bean.PayInfo
import com.dallaren.android.pay.business.bean.PayResultMapper
import com.dallaren.android.threadpool.PrekThreadUtils

class AliPayManager(val activity: Activity) : PaymentService {
    /**
     * 支付
     *
     * @param callback receives the pay result code
     */
    override fun pay(payInfo: PayInfo, callback: ((Int) -> Unit)?) {
        doPay(payInfo, callback)
    }

    private fun doPay(payInfo: PayInfo, callback: ((Int) -> Unit)?) {
        PrekThreadUtils.runOnIo {
            if (!payInfo.payUrl.isNullOrEmpty()) {
                val payTask = PayTask(activity)
                // payV2 blocks until the Alipay flow ends, so it must stay off the main thread;
                // true asks the SDK to show its loading UI.
                val payV2Map = payTask.payV2(payInfo.payUrl, true)
                callback?.invoke(PayResultMapper.fromAli(AliPayResult(payV2Map)))
            } else {
                // no pay url to hand to Alipay
                callback?.invoke(-3)
            }
        }
    }
}
