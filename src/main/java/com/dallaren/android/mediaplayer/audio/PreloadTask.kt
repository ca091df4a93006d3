/*
 * Preloads one vid when invoked, synchronously on the invoking thread. It builds the signed play
 * URL, lets the shared decoder resolve and decode it, caches any non-empty result in
 * PreloadManager2.cache, and then posts the success flag to the main thread.
 */
package com.dallaren.android.mediaplayer.audio

import com.dallaren.android.mediaplayer.audio.PreloadManager2.cache
import com.dallaren.android.mediaplayer.audio.PreloadManager2.handler
import com.dallaren.android.mediaplayer.resolver.UrlResolver
import com.dallaren.android.mediaplayer.source.VideoDataSource

class PreloadTask constructor(
    private val vid: String,
    private val defaultVideo3: Boolean,
    private val requestCallback: UrlResolver,
    private val callback: PreloadManager2.PreloadCallback?,
) : Function0<Unit> {
    override fun invoke() {
        // The params map is empty and apiVersion is 1, though VideoDataSource ignores the version.
        val realPlayUrl = VideoDataSource(vid).apiForFetcher(mutableMapOf(), 1)
        realPlayUrl?.let {
            val decodedUrl = VideoUrlDecoder.decoder.decodeUrl(
                realPlayUrl,
                defaultVideo3,
                requestCallback
            )
            if (!decodedUrl.isNullOrEmpty()) {
                cache.put(
                    vid,
                    decodedUrl
                )
            }

            // buildPlayUrl never returns null, so this always runs; a failed decode yields ""
            // and is not cached but reported as false.
            handler.post {
                callback?.onResult(!decodedUrl.isNullOrEmpty())
            }

        }
    }


}
