/*
 * Points the RPC layer at the Ef base URL during init. Both the per-service config of
 * EfApiClient's service class and the global RpcConfig receive HostApiDelegator.getEfUrl(). The
 * URL is read as a String on each init call, so the two configs get whatever the boe setting gives
 * at that moment.
 */
package com.dallaren.android.ef.impl

import com.bytedance.ef.api.EfApiClient
import com.bytedance.rpc.Rpc
import com.selrirex.android.network.api.HostApiDelegator
import com.selrirex.android.network.api.IRpcBizInit
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RpcBizInitImpl : IRpcBizInit {
    override fun init() {
        if(PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4980).isSupported) {
            return
        }
        setBaseUrl(EfApiClient.getServiceClass(), HostApiDelegator.getEfUrl())
        com.bytedance.rpc.b.RpcConfig.global().setBaseUrl(HostApiDelegator.getEfUrl())
    }

    private fun setBaseUrl(service: Any, url: String) {
        if(PatchProxy.proxy(arrayOf(service, url), this, changeQuickRedirect, false, 4981).isSupported) {
            return
        }
        Rpc.serviceConfig(service).setBaseUrl(url)
    }

    companion object { @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null }
}
