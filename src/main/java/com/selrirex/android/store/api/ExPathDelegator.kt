/*
 * Singleton exposing the IExPath directory names, cache limit and cache-directory creation by
 * forwarding every member to the registered IExPath implementation.
 */
package com.selrirex.android.store.api

import java.io.File

object ExPathDelegator : IExPath {
    /**
     * Fetched once when the object is first touched; !! turns a missing implementation into an
     * exception there.
     */
    private val delegate: IExPath =
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IExPath::class)!!

    override fun generateDirInCache(dirName: String?): File? {
        return delegate.generateDirInCache(dirName)
    }

    /**
     * Custom getters, not stored values: each read asks the delegate again, so nothing is cached
     * here.
     */
    override val ANIM: String get() = delegate.ANIM

    override val DANCE_CACHE: String get() = delegate.DANCE_CACHE

    override val EX: String get() = delegate.EX

    override val GAME_JS_SDK_CACHE: String
        get() = delegate.GAME_JS_SDK_CACHE

    override val IMAGE: String get() = delegate.IMAGE

    override val LOG: String get() = delegate.LOG

    override val MEDIA: String get() = delegate.MEDIA

    /**
     * Forwarded as well, so any override in the delegate replaces the interface default.
     */
    override val MEDIA_CACHE_MAX_SIZE: Int get() = delegate.MEDIA_CACHE_MAX_SIZE

    override val OK_HTTP_CACHE: String get() = delegate.OK_HTTP_CACHE

    override val RECORD: String get() = delegate.RECORD

    override val SHOWTIME_CACHE: String get() = delegate.SHOWTIME_CACHE

    override val TMP: String get() = delegate.TMP

    override val VESDK_CACHE: String get() = delegate.VESDK_CACHE

    override fun init() {
        delegate.init()
    }

}
