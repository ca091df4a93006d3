/*
 * Engine preloader listener that supplies a signed play URL per vid, gives no auth string and
 * ignores reported URL infos.
 */
package com.dallaren.android.mediaplayer.source

import com.ss.ttvideoengine.PreloaderVidItemListener
import com.ss.ttvideoengine.model.VideoInfo

class VideoPreloadListener : PreloaderVidItemListener {
    private val urlBuilder: VideoUrlBuilder =
        VideoUrlBuilder()

    override fun apiString(
        p: MutableMap<String, String>?,
        vid: String?,
        version: Int,
    ): String {
        // Unlike VideoDataSource, a null params map here yields "" instead of a URL.
        if (vid != null && p != null) {
            return urlBuilder.buildPlayUrl(vid, p)
        }
       return ""
    }

    override fun authString(vid: String?, apiVersion: Int): String? {
        return null
    }

    override fun onUsingUrlInfos(urlInfos: MutableList<VideoInfo>?) {
    }
}
