package com.dallaren.android.ef.jsbridge.api.media

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.model.c
import org.json.JSONException

/**
 * Bridge calls for media playback. Pause and stop take the same media details as play, minus
 * isCache. stopMediaAll needs only the context.
 */
interface EfMediaBridgeModuleApi:IService {
    @Throws(JSONException::class)
    fun playMedia(context: c?, mediaId: String, mediaUrl: String, mediaTitle: String, mediaType: String, isCache: Boolean, coverUrl: String)
    fun pauseMedia(context: c?, mediaId: String, mediaUrl: String, mediaTitle: String, mediaType: String, coverUrl: String)
    fun stopMedia(context: c?, mediaId: String, mediaUrl: String, mediaTitle: String, mediaType: String, coverUrl: String)
    fun stopMediaAll(context: c?)
}
