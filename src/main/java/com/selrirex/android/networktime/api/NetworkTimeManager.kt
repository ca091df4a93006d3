package com.selrirex.android.networktime.api

import com.bytedance.news.common.service.manager.a.a

object NetworkTimeManager : INetworkTimeManager {

    /**
     * Resolved on first access of this object; a null from a.c throws.
     */
    private val delegate: INetworkTimeManager =
        a.c(INetworkTimeManager::class)!!

    override fun getServerTimeNow(): Long = delegate.getServerTimeNow()
}
