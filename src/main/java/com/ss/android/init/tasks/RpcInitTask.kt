/*
 * Configures the RPC client at startup. run sets verbose logging and initialises Rpc with
 * HostApiDelegator.efUrl as the base URL in non-strict mode. It then registers one
 * GlobalRpcInterceptor instance in three roles: RPC interceptor, reply listener and TTNet
 * transport interceptor. Admin mode adds an RpcLoggingInterceptor after the global one, and
 * ClassroomInterceptor is added to TTNet after the global one.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.bytedance.rpc.log.LogLevel
import com.bytedance.rpc.Rpc
import com.bytedance.rpc.transport.ReplyListener
import com.selrirex.android.network.api.HostApiDelegator
import com.selrirex.android.network.interceptor.RpcLoggingInterceptor
import com.selrirex.android.network.ttnet.GlobalRpcInterceptor
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.coursedetail.network.ClassroomInterceptor

class RpcInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                14033
            ).isSupported
        ) {
            return
        }
        Rpc.setLogLevel(LogLevel.VERBOSE)
        val globalRpcInterceptor = GlobalRpcInterceptor()
        val config = Rpc.configBuilder()
            .baseUrl(HostApiDelegator.efUrl)
            .strict(false)
            .build()
        Rpc.init(AppConfigDelegate.getApplication(), config)
        // The same globalRpcInterceptor object is cast to three interfaces here and below, so it
        // must implement all of them. A cast that fails throws ClassCastException during startup.
        Rpc.addInterceptor(globalRpcInterceptor as com.bytedance.rpc.a.RpcInterceptor)
        if (AppConfigDelegate.isAdminMode) {
            Rpc.addInterceptor(RpcLoggingInterceptor() as com.bytedance.rpc.a.RpcInterceptor)
        }
        Rpc.addReplyListener(globalRpcInterceptor as ReplyListener)
        com.bytedance.rpc.transport.ttnet.TTNetTransport.addInterceptor(globalRpcInterceptor as com.bytedance.retrofit2.d.Interceptor)
        com.bytedance.rpc.transport.ttnet.TTNetTransport.addInterceptor(ClassroomInterceptor as com.bytedance.retrofit2.d.Interceptor)
    }
}
