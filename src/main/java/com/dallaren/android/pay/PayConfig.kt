package com.dallaren.android.pay

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.dallaren.android.ef.appcontext.api.IAppContext

/** The WeChat app id that pay requests and the pay entry activity register with. */
object PayConfig {
    val appId: String
        get() = SafeServiceManager.getService(IAppContext::class)?.WECHAT_APP_ID ?: ""
}
