/*
 * Service contract to copy an MP4 into DCIM under a video id, reporting through a
 * StoreStateListener, and to check whether it exists.
 */
package com.selrirex.android.store.api

import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface ISaveMediaFile : IService {
    fun copyMp4ToDCIM(sourcePath: String, videoId: String, listener: StoreStateListener)

    fun isMp4ExistInDCIM(context: Context, videoId: String): Boolean
}
