/*
 * Supplies host names, base URLs and the cookie-sharing host list by forwarding each call to the
 * IHostApi implementation that SafeServiceManager returns on first use.
 */
package com.selrirex.android.network.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object HostApiDelegator : IHostApi {
    private val delegate = SafeServiceManager.getService(IHostApi::class)!!

    override fun concatEgglUrl(subUrl: String): String {
        return delegate.concatEgglUrl(subUrl)
    }

    override fun getEfHost(): String {
        return delegate.getEfHost()
    }

    override fun getEfUrl(): String {
        return delegate.getEfUrl()
    }

    override fun getEgglHost(): String {
        return delegate.getEgglHost()
    }

    override fun getEgglUrl(): String {
        return delegate.getEgglUrl()
    }

    override fun getMainlHost(): String {
        return delegate.getMainlHost()
    }

    /**
     * No copy is made here; the list object is the one the implementation returns.
     */
    override fun getShareCookieHosts(): ArrayList<String> {
        return delegate.getShareCookieHosts()
    }
}
