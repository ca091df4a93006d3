/*
 * Network client that CDNConfigProviderImpl passes into DynamicCDNConfig. request only offers the
 * call to a Robust patch and otherwise returns without invoking the callback.
 */
package com.dallaren.android.ef.impl

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.cdn.CDNCallback
import com.dallaren.android.cdn.NetworkClient

class DynamicCdnCallback: NetworkClient {
    override fun request(callback: CDNCallback) {
        if (PatchProxy.proxy(arrayOf<Any>(callback), this, changeQuickRedirect, false, 4962).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
