/*
 * Singleton that forwards factory calls to a CopyJsBridgeFactoryApi service resolved once.
 */
package com.dallaren.android.ef.jsbridge.api.copy

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object CopyJsBridgeFactoryDel : CopyJsBridgeFactoryApi {
    /**
     * Resolved when the object is first accessed; the !! throws NullPointerException there if the
     * service manager returns null.
     */
    private val delegate: CopyJsBridgeFactoryApi = run {
        SafeServiceManager.getService(CopyJsBridgeFactoryApi::class)!!
    }

    override fun createCopyBridgeModule(): CopyBridgeApi {
        return delegate.createCopyBridgeModule()
    }
}
