package com.selrirex.android.networktime.api

import com.bytedance.news.common.service.manager.IService

/** The server's clock: the current server time in milliseconds, device time until it is known. */
interface INetworkTimeManager : IService {
    fun getServerTimeNow(): Long
}
