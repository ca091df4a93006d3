package com.selrirex.android.common.jsbridge.api.media

import androidx.fragment.app.FragmentActivity
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.bytedance.sdk.bridge.BridgeModule

object MediaBridgeModuleFactoryDelegate : MediaBridgeModuleFactoryApi {

    /**
     * Resolved once, on first use of this object. The !! throws NullPointerException if SafeServiceManager.getService
     * returns null.
     */
    private val delegate: MediaBridgeModuleFactoryApi =
        SafeServiceManager.getService(MediaBridgeModuleFactoryApi::class)!!

    override fun createMediaBridgeModuleImpl(activity: FragmentActivity?): BridgeModule {
        return delegate.createMediaBridgeModuleImpl(activity)
    }

}
