/*
 * Singleton that looks up the registered IPath implementation once, when the object is first
 * initialized, and forwards every property read to it unchanged.
 */
package com.dallaren.android.ef.store

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object PathDelegator : IPath {
    private val delegate : IPath

    init {
        // If no implementation is registered, initialization throws, so the first access to
        // PathDelegator fails rather than later reads returning null.
        val service = SafeServiceManager.getService(IPath::class) ?: throw NullPointerException()
        delegate = service
    }

    override val crash: String
        get() = delegate.crash

    override val customSecretPath: String
        get() = delegate.customSecretPath

    override val log: String
        get() = delegate.log

    override val media: String
        get() = delegate.media

    override val mediaCacheMaxSize: Int
        get() = delegate.mediaCacheMaxSize

    override val record: String
        get() = delegate.record

}
