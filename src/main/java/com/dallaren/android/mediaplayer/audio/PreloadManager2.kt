/*
 * Shared preload state: a main-looper Handler that delivers result callbacks and a concurrent map
 * caching each vid's decoded URL.
 */
package com.dallaren.android.mediaplayer.audio

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

object PreloadManager2 {

    val handler: Handler = Handler(Looper.getMainLooper())

    interface PreloadCallback {
        fun onResult(success: Boolean)
    }

    /**
     * cache<vid, 拿到的真实url结果>
     */
    val cache: ConcurrentHashMap<String, String> = ConcurrentHashMap()
}
