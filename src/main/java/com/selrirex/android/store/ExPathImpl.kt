/*
 * Resolves named subdirectories under the app cache directory and creates most of them when the
 * instance is built. Each path getter builds a fresh File from CACHE through generateDirInCache.
 * The init block gathers those paths into pathList and then calls init, which makes any directory
 * that is missing.
 */
package com.selrirex.android.store

import com.selrirex.android.store.api.IExPath
import com.selrirex.android.store.util.CacheDirectoryProvider
import com.dallaren.android.appcontext.AppConfigDelegate
import java.io.File

class ExPathImpl : IExPath {
    /**
     * Declared before pathList and the init block because Kotlin runs initializers in declaration
     * order, and the getters read this value while the init block runs.
     */
    private val CACHE = CacheDirectoryProvider.getCacheDirectory(AppConfigDelegate.context)
        .absolutePath
    override val TMP: String
        get() = generateDirInCache("tmp")!!.absolutePath
    override val IMAGE: String
        get() = generateDirInCache("img")!!.absolutePath
    override val LOG: String
        get() = generateDirInCache("log")!!.absolutePath
    override val EX: String
        get() = generateDirInCache("ex")!!.absolutePath
    override val ANIM: String
        get() = generateDirInCache("anim")!!.absolutePath
    override val MEDIA: String
        get() = generateDirInCache("media")!!.absolutePath
    /**
     * Nested inside MEDIA, for example <cache>/media/record.
     */
    override val RECORD: String
        get() = File(MEDIA, "record").absolutePath
    override val OK_HTTP_CACHE: String
        get() = generateDirInCache("ok_http")!!.absolutePath
    override val VESDK_CACHE: String
        get() = generateDirInCache("vesdk")!!.absolutePath
    override val SHOWTIME_CACHE: String
        get() = generateDirInCache("showtimes")!!.absolutePath
    override val DANCE_CACHE: String
        get() = generateDirInCache("dance")!!.absolutePath
    override val GAME_JS_SDK_CACHE: String
        get() = generateDirInCache("game_jssdk")!!.absolutePath

    private val pathList: MutableList<String> = ArrayList()

    /**
     * EX and ANIM are not added here, so init does not create them.
     */
    init {
        pathList.add(TMP)
        pathList.add(IMAGE)
        pathList.add(LOG)
        pathList.add(MEDIA)
        pathList.add(RECORD)
        pathList.add(OK_HTTP_CACHE)
        pathList.add(VESDK_CACHE)
        pathList.add(SHOWTIME_CACHE)
        pathList.add(DANCE_CACHE)
        pathList.add(GAME_JS_SDK_CACHE)
        init()
    }

    override fun init() {
        for (path in pathList) {
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
    }

    /**
     * Returns null for a null or empty name; for "tmp" it returns <cache>/tmp as a File without
     * creating anything on disk.
     */
    override fun generateDirInCache(dirName: String?): File? {
        if (dirName == null || dirName.isEmpty()) {
            return null
        }
        return File(CACHE, dirName)
    }
}
