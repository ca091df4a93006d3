/*
 * Audio player that turns its current URL into a locally fetched resource through the resource
 * facade service. Both overrides first let the Robust PatchProxy answer the call and return its
 * result when it reports support. Otherwise they look up IResourceFacadeApi through
 * SafeServiceManager and call fetchResource with the player's context and currentUrl.
 */
package com.dallaren.android.ef.media.impl.audio

import android.content.Context
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import java.io.File

class EfAudioPlayer(
    context: Context,
    enableBoe: Boolean = false,
    source: String = "native"
) : AudioPlayer(context, enableBoe, source) {

    override fun getDirectUrl(): String? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5520)
        if (proxyResult.isSupported) {
            return proxyResult.result as String?
        }
        val facadeApi = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IResourceFacadeApi::class)
        // If no facade service is registered, the method returns null instead of failing.
        if (facadeApi == null) {
            return null
        }
        val resourceFacadeApi = facadeApi.fetchResource(context, currentUrl)
        // Gives the fetched file's absolute path, or null when fetchResource returns no file.
        return resourceFacadeApi?.absolutePath
    }

    override fun getLocalFile(): File? {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5521)
        if (proxyResult.isSupported) {
            return proxyResult.result as File?
        }
        val facadeApi = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IResourceFacadeApi::class)
        return facadeApi?.fetchResource(context, currentUrl)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
