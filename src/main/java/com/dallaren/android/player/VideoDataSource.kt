/*
 * Supplies TTVideoEngine with a play URL for one fixed video id, built by VideoUrlBuilder from
 * that id and the engine's request params.
 */
package com.dallaren.android.player

import com.ss.ttvideoengine.DataSource
import com.dallaren.android.mediaplayer.source.VideoUrlBuilder

class VideoDataSource(private val videoId: String) : DataSource {
    private val apiRequester = VideoUrlBuilder()

    /**
     * @return url
     * */
    override fun apiForFetcher(params: MutableMap<String, String>?, apiVersion: Int): String {
        return apiRequester.buildPlayUrl(videoId, params)
    }
}
