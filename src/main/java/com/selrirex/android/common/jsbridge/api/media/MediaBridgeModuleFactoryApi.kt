package com.selrirex.android.common.jsbridge.api.media

import androidx.fragment.app.FragmentActivity
import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.BridgeModule

/** Makes the media bridge module of a page's activity. */
interface MediaBridgeModuleFactoryApi : IService {
    fun createMediaBridgeModuleImpl(activity: FragmentActivity?): BridgeModule
}
