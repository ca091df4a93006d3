/*
 * Service contract for storage path names, a cache-directory factory and a media cache limit,
 * resolved at runtime as an IService; only MEDIA_CACHE_MAX_SIZE has a body, 524288000 bytes, which
 * fits in Int.
 */
package com.selrirex.android.store.api

import com.bytedance.news.common.service.manager.IService
import java.io.File

interface IExPath : IService {
    fun init()

    fun generateDirInCache(dirName: String?): File?

    val EX: String

    val LOG: String

    val RECORD: String

    val MEDIA: String

    val IMAGE: String

    val ANIM: String

    val DANCE_CACHE: String

    val OK_HTTP_CACHE: String

    val TMP: String

    val SHOWTIME_CACHE: String

    val VESDK_CACHE: String

    val GAME_JS_SDK_CACHE: String

    // Default media cache limit: 500 MiB
    val MEDIA_CACHE_MAX_SIZE: Int
        get() = 524288000
}
