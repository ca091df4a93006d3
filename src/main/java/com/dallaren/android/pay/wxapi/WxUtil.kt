package com.dallaren.android.pay.wxapi

import android.content.Context
import com.dallaren.android.pay.PayConfig
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat helpers of the pay module. */
object WxUtil {
    /** Whether the WeChat app is installed on the device. */
    fun isWxInstalled(context: Context): Boolean =
        WXAPIFactory.createWXAPI(context, PayConfig.appId, true).isWXAppInstalled
}
