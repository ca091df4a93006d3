/*
 * Singleton that exposes the base URL and extra headers from the INetworkConst service. Each
 * getter first lets PatchProxy supply a replacement value before asking the delegate.
 */
package com.dallaren.android.network

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object NetworkConst : INetworkConst {
    /**
     * Resolved once at object initialization; a failed lookup cast there stops NetworkConst from
     * loading at all.
     */
    private val delegated: INetworkConst =
        SafeServiceManager.getService(INetworkConst::class) as INetworkConst
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun getBaseUrl(): String {
        val proxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 10652)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return delegated.getBaseUrl()
    }

    override fun getCommonExtraHeaders(): Map<String, String>? {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any?>(0), this, changeQuickRedirect, false, 10653)
        if (proxyResult.isSupported) {
            return proxyResult.result as Map<String, String>
        }
        // On the unpatched path a null from the delegate goes straight to callers, who must handle
        // having no extra headers.
        return delegated.getCommonExtraHeaders()
    }
}
