/*
 * Configures the TTNet network stack at startup. run() first installs NetworkConfigProvider as the
 * network constant store. It then creates the ExTTNetHandler instance and builds the OkDownload
 * singleton on the TTNet transport's client. Finally it sets the cookie-sharing hosts and adds a
 * global RPC interceptor to Retrofit. The provider's getters re-evaluate on each read, so they
 * report current values from AppContext and AppConfigDelegate rather than values captured at
 * startup.
 */
package com.ss.android.init.tasks

import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection
import com.bytedance.lego.init.model.InitTask
import com.bytedance.retrofit2.intercept.Interceptor
import com.bytedance.ttnet.config.AppConfig
import com.bytedance.ttnet.utils.RetrofitUtils
import com.selrirex.android.network.ExTTNetHandler
import com.selrirex.android.network.api.AppNetConstDel
import com.selrirex.android.network.api.HostApiDelegator
import com.selrirex.android.network.api.NetStore
import com.selrirex.android.network.ttnet.GlobalRpcInterceptor
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.appcontext.api.AppContext
import com.dallaren.android.log.LogDelegator

class TTNetInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14045).isSupported) {
            return
        }

        // The store is installed before ExTTNetHandler.getInst() runs below.
        AppNetConstDel.setStore(NetworkConfigProvider() as NetStore)

        //此处提前初始化ttnet
        try {
            ExTTNetHandler.getInst()
            // okdownload's downloads go out through the network stack, as the app's other requests
            OkDownload.setSingletonInstance(OkDownload.Builder(AppConfigDelegate.getContext())
                .connectionFactory(DownloadOkHttp3Connection.Factory().setBuilder(com.bytedance.rpc.transport.ttnet.TTNetTransport.client().newBuilder()))
                .build())
        } catch (exception: Exception) {
            LogDelegator.e("TTNetInitTask", exception, "TTNetInitTask error")
        }
        // The host list comes from HostApiDelegator and is applied to AppConfig's instance for the
        // application context.
        AppConfig.getInstance(AppConfigDelegate.getContext())
            .setShareCookieHosts(HostApiDelegator.getShareCookieHosts())

        // 初始化Retrofit
        RetrofitUtils.addInterceptor(GlobalRpcInterceptor() as Interceptor)
    }

    /**
     * Supplies environment flags and header values to the network layer. Every getter except
     * pPEHeader asks a patch redirect first and otherwise reads the live value.
     */
    class NetworkConfigProvider internal constructor() : NetStore {

        override val isUsingPPE: Boolean
            get() {
                val invokeResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14048)
                return if (invokeResult.isSupported) invokeResult.result as Boolean else AppContext.isUsePPE
            }
        /**
         * A constant, returned with no patch check.
         */
        override val pPEHeader: String
            get() = "ppe_efkid_lf"
        override val isUsingBoe: Boolean
            get() {
                val invokeResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14047)
                // Reads the same Boe flag that TTVideoInitTask uses to choose the video
                // environment.
                return if (invokeResult.isSupported) invokeResult.result as Boolean else AppConfigDelegate.isUseBoe()
            }
        override val boeHeader: String
            get() {
                val invokeResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14046)
                return if (invokeResult.isSupported) invokeResult.result as String else AppContext.poeEnvValue
            }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
