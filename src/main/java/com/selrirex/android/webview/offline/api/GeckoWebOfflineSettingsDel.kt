/*
 * A singleton that forwards every IGeckoWebOfflineSettings member to one implementation, fetched
 * once from the service lookup when the object is initialized. It keeps no state of its own, so
 * reads and writes of isGeckoEnable go straight to the delegate.
 */
package com.selrirex.android.webview.offline.api

object GeckoWebOfflineSettingsDel : IGeckoWebOfflineSettings {
    /**
     * If the lookup returns null, initialization throws, so no call can reach a missing delegate.
     */
    private val delegate: IGeckoWebOfflineSettings = com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IGeckoWebOfflineSettings::class)
            ?:  throw NullPointerException()

    override var isGeckoEnable: Boolean
        get() = delegate.isGeckoEnable
        set(value) {
            delegate.isGeckoEnable = value
        }

    override fun clearConfig(bizType: String) {
        delegate.clearConfig(bizType)
    }

    override fun setConfig(bizType: String, config: GeckoConfig) {
        delegate.setConfig(bizType, config)
    }

    override fun appendConfigAtFront(bizType: String, config: GeckoConfig) {
        delegate.appendConfigAtFront(bizType, config)
    }

    override fun appendConfigAtBehind(bizType: String, config: GeckoConfig) {
        delegate.appendConfigAtBehind(bizType, config)
    }

    override fun refreshGecko() {
        delegate.refreshGecko()
    }

    override fun enableDebug() {
        delegate.enableDebug()
    }

    override val geckoRootDir: String
        get() = delegate.geckoRootDir
}
