package com.dallaren.android.ef.jsbridge.api.media

import com.bytedance.news.common.service.manager.IService
import com.bytedance.sdk.bridge.model.BridgeContext
import org.json.JSONException

/**
 * Bridge calls for media playback. Pause and stop take the same media details as play, minus
 * clearBlankness. stopMediaAll needs only the context.
 */
interface EfMediaBridgeModuleApi:IService {
    @Throws(JSONException::class)
    fun playMedia(context: BridgeContext, mediaId: String?, mediaUrl: String?, mediaVid: String?, mediaType: String?, clearBlankness: Boolean, localPath: String?)
    fun pauseMedia(context: BridgeContext, mediaId: String?, mediaUrl: String?, mediaVid: String?, mediaType: String?, localPath: String?)
    fun stopMedia(context: BridgeContext, mediaId: String?, mediaUrl: String?, mediaVid: String?, mediaType: String?, localPath: String?)
    fun stopMediaAll(context: BridgeContext)
}
