/*
 * Hands out share bridge modules by forwarding to the ShareBridgeFactoryApi service, which is
 * fetched once when the object is first used. A supported patch result is returned in its place.
 */
package com.dallaren.android.ef.jsbridge.api.share

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ShareBridgeFactoryDel : ShareBridgeFactoryApi {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * If the lookup returns null, the !! throws during initialization.
     */
    private val delegate = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(
        ShareBridgeFactoryApi::class
    )!!

    override fun createShareBridgeModule(): ShareBridgeApi {
        val patchProxy =
            PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 5001)
        return if (patchProxy.isSupported) {
            patchProxy.result as ShareBridgeApi
        } else delegate.createShareBridgeModule()
    }
}
