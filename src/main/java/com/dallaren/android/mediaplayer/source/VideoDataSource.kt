/*
 * Engine data source that returns the signed play URL for its vid from its own VideoUrlBuilder;
 * apiVersion is ignored.
 */
package com.dallaren.android.mediaplayer.source

import com.ss.ttvideoengine.DataSource

class VideoDataSource(private var vid: String) : DataSource {

    override fun apiForFetcher(params: MutableMap<String, String>?, apiVersion: Int): String? {
        return urlBuilder.buildPlayUrl(vid, params)
    }

    private val urlBuilder = VideoUrlBuilder()

}
