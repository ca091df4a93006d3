package com.dallaren.android.larksso

import com.bytedance.sso.lark.a
import com.dallaren.android.log.LogDelegator

object LarkSsoHelper : a() {

    private var successListener: SsoSuccessCallback? = null

    fun setSuccessListener(listener: SsoSuccessCallback?) {
        successListener = listener
    }

    /**
     * A null message is logged as an empty string.
     */
    override fun bn(tag: String, msg: String?) {
        LogDelegator.v(tag, msg ?: "")
    }

    /**
     * Persisted, and LarkSsoConfig.ZJ reads this value back.
     */
    override fun cG(time: Long) {
        SsoPreferences.setSsoTimestamp(time)
    }

    override fun ZH() {
        successListener?.onSuccess()
    }

}
