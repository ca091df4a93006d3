/*
 * Contract for offline settings keyed by bizType. It lets callers toggle the feature, replace,
 * clear, prepend or append GeckoConfig entries, refresh, enable debug and read the root directory.
 */
package com.selrirex.android.webview.offline.api

import com.bytedance.news.common.service.manager.IService

/**
 * 离线控制的实现
 *
 */
interface IGeckoWebOfflineSettings: IService {
    var isGeckoEnable: Boolean

    fun clearConfig(bizType: String)

    fun setConfig(bizType: String, config: GeckoConfig)

    fun appendConfigAtFront(bizType: String, config: GeckoConfig)

    fun appendConfigAtBehind(bizType: String, config: GeckoConfig)

    fun refreshGecko()

    fun enableDebug()

    val geckoRootDir : String
}
