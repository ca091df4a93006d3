/*
 * Singleton that returns the h client from the INetworkClientFactory service, unless a PatchProxy
 * redirect supplies the value instead.
 */
package com.dallaren.android.network

import com.bytedance.common.utility.h
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object NetworkClientFactory: INetworkClientFactory{
    private val delegated: INetworkClientFactory =
        SafeServiceManager.getService(INetworkClientFactory::class) as INetworkClientFactory
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun getSlardarNetworkClient(): h {
        val proxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 10651)
        if (proxyResult.isSupported) {
            return proxyResult.result as h
        }
        return delegated.getSlardarNetworkClient()
    }
}
