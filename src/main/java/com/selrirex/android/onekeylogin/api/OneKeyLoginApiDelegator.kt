/*
 * Passes each OneKeyLoginApi call, with its arguments unchanged, straight to the implementation
 * SafeServiceManager returns, adding no logic of its own.
 */
package com.selrirex.android.onekeylogin.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager

import org.json.JSONObject

object OneKeyLoginApiDelegator : OneKeyLoginApi {

    /**
     * Resolved once on first access; if SafeServiceManager.getService returns null, the object fails to initialize.
     */
    private val delegate: OneKeyLoginApi =
        SafeServiceManager.getService(OneKeyLoginApi::class)!!

    override fun getOneKeyLoginActivityClassList(): List<Class<*>> {
        return delegate.getOneKeyLoginActivityClassList()
    }

    override fun tryShowUnifyNoticeDialog(enterFrom: String) {
        delegate.tryShowUnifyNoticeDialog(enterFrom)
    }

    /**
     * A null accountSettings is passed on as is, so its handling rests entirely with the delegate.
     */
    override fun updateAccountSettings(accountSettings: JSONObject?) {
        delegate.updateAccountSettings(accountSettings)
    }

}
