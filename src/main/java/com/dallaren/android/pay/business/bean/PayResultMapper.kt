package com.dallaren.android.pay.business.bean

import com.dallaren.android.ef.pay.business.bean.AliPayResult

/**
 * Maps the platforms' answers to the app's pay result codes: 0 paid, -1 failed, -2 cancelled,
 * -3 no order to pay (callers also use -5: WeChat not installed).
 */
object PayResultMapper {
    /** Alipay resultStatus: 9000 paid, 6001 cancelled by the user, anything else failed. */
    fun fromAli(result: AliPayResult): Int = when (result.resultStatus) {
        "9000" -> 0
        "6001" -> -2
        else -> -1
    }

    /** WeChat BaseResp.errCode: 0 paid, -2 cancelled (ERR_USER_CANCEL), anything else failed. */
    fun fromWx(errorCode: Int): Int = when (errorCode) {
        0 -> 0
        -2 -> -2
        else -> -1
    }
}
