package com.selrirex.android.onekeylogin.api

import com.bytedance.news.common.service.manager.IService
import org.json.JSONObject

/** The one-key login service as OneKeyLoginApiDelegator hands it on. */
interface OneKeyLoginApi : IService {
    fun getOneKeyLoginActivityClassList(): List<Class<*>>

    fun tryShowUnifyNoticeDialog(enterFrom: String)

    fun updateAccountSettings(accountSettings: JSONObject?)
}
