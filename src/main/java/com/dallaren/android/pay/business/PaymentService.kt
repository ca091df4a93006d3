package com.dallaren.android.pay.business

import com.dallaren.android.ef.pay.business.bean.PayInfo

/** One pay platform: pays the order and hands the mapped result code to the callback. */
interface PaymentService {
    fun pay(payInfo: PayInfo, callback: ((Int) -> Unit)?)
}
