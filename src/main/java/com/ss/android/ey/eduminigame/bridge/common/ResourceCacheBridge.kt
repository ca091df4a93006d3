/*
 * Preloads or clears the cache for a resource named by resourceKey through the IResourceFacadeApi
 * service, looked up on each call. When the service is unavailable, both calls do nothing but
 * still answer onSuccess.
 */
package com.ss.android.ey.eduminigame.bridge.common

import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.ss.android.ey.eduminigame.annotion.GameBridge
import com.ss.android.ey.eduminigame.annotion.GameBridgeMethod
import com.ss.android.ey.eduminigame.bridge.base.BridgeInvokerContext

@GameBridge
class ResourceCacheBridge {

    @GameBridgeMethod(method = "preloadResource")
    fun preload(invokerContext: BridgeInvokerContext) {
        (com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IResourceFacadeApi::class))?.let {
            // resourceKey is read only inside the service block, so a missing key throws only when
            // the service exists.
            val url = invokerContext.data!!.getString("resourceKey")
            it.preloadSpecialFile(url)
        }
        invokerContext.callback!!.onSuccess()
    }

    @GameBridgeMethod(method = "clearResourceCache")
    fun clearCache(invokerContext: BridgeInvokerContext) {
        (com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IResourceFacadeApi::class))?.let {
            val url = invokerContext.data!!.getString("resourceKey")
            val cacheFile = it.fetchSpecialFile(url)
            // A resource with no cached file is skipped. The result of delete is ignored, and
            // success is reported either way.
            cacheFile?.delete()
        }
        invokerContext.callback!!.onSuccess()
    }
}
