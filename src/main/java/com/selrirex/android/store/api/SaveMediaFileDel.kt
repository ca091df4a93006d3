/*
 * Singleton that forwards the MP4 copy and the existence check to the ISaveMediaFile
 * implementation fetched from the service manager.
 */
package com.selrirex.android.store.api

import android.content.Context

  object SaveMediaFileDel : ISaveMediaFile {

    private val delegate =
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(ISaveMediaFile::class)!!

    override fun copyMp4ToDCIM(
        sourcePath: String,
        videoId: String,
        listener: StoreStateListener
    ) {
        // Returns Unit; any onStart or onStop calls on listener come from the delegate, not from
        // here.
        return delegate.copyMp4ToDCIM(sourcePath, videoId, listener)
    }

    override fun isMp4ExistInDCIM(context: Context, videoId: String): Boolean {
        return delegate.isMp4ExistInDCIM(context, videoId)
    }

}
