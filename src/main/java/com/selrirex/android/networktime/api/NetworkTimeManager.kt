package com.selrirex.android.networktime.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object NetworkTimeManager : INetworkTimeManager {

    /**
     * Resolved on first access of this object; a null from SafeServiceManager.getService throws.
     */
    private val delegate: INetworkTimeManager =
        SafeServiceManager.getService(INetworkTimeManager::class)!!

    override fun getServerTimeNow(): Long = delegate.getServerTimeNow()
}
