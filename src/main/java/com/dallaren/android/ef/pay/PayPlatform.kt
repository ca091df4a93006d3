/*
 * Lists the two payment methods, each tied to a fixed int code.
 */
package com.dallaren.android.ef.pay

import android.annotation.SuppressLint

/**
 * Description: 支付方式
 */
@SuppressLint("CI_ByteDanceKotlinRules_Enum_Fields_All_Uppercase")
enum class PayPlatform(
    val code: Int
) {
    ALIPAY(1),
    WXPAY(2);
}
