/*
 * Receives SSO library callbacks: logs go to LogDelegator at verbose level, login times are stored
 * in SsoPreferences, and clearSession notifies the single registered listener.
 */
package com.dallaren.android.larksso

import com.bytedance.sso.lark.LarkSSOCallback
import com.dallaren.android.log.LogDelegator

object LarkSsoHelper : LarkSSOCallback() {

    /**
     * Holds at most one listener; each call to setSuccessListener replaces it, and passing null
     * removes it.
     */
    private var successListener: SsoSuccessCallback? = null

    fun setSuccessListener(listener: SsoSuccessCallback?) {
        successListener = listener
    }

    override fun log(tag: String, msg: String?) {
        LogDelegator.v(tag, msg ?: "")
    }

    /**
     * Persisted, and LarkSsoConfig.getLastCheckTime reads this value back.
     */
    override fun setLoginTime(time: Long) {
        SsoPreferences.setSsoTimestamp(time)
    }

    override fun clearSession() {
        successListener?.onSuccess()
    }

}
