/*
 * Serves the image and object CDN domains, using the lists cached by CdnCacheManager when they
 * have entries and the config defaults otherwise. initConfig must run first: until it does,
 * refresh and clear return at once and the getters return empty lists.
 */
package com.dallaren.android.cdn

import androidx.annotation.Keep
import java.util.concurrent.atomic.AtomicBoolean

@Keep
class DynamicCDNImpl : IDynamicCDNApi {

    private var cdnConfig: DynamicCDNConfig? = null
    private val refreshing = AtomicBoolean(false)

    override fun initConfig(config: DynamicCDNConfig) {
        this.cdnConfig = config
        val processMode = config.processMode
        // 1 = image domains, 2 = object (file) domains
        CdnCacheManager.loadDomains(1, processMode)
        CdnCacheManager.loadDomains(2, processMode)
    }

    override fun refreshCDNCache() {
        val config = cdnConfig ?: return
        // Only the caller that flips the flag from false to true starts a request. While the flag
        // stays true, further calls do nothing.
        if (refreshing.compareAndSet(false, true)) {
            config.network.request(RefreshCallback(config, this))
        }
    }

    override fun getObjCDNDomains(): List<String> {
        val domains = CdnCacheManager.objDomains.domains
        // A null or empty cached list counts as absent, so the defaults are returned instead.
        return if (domains.isNullOrEmpty()) {
            cdnConfig?.defaultObjDomains ?: emptyList()
        } else {
            domains
        }
    }

    override fun getImageCDNDomains(): List<String> {
        val domains = CdnCacheManager.imageDomains.domains
        return if (domains.isNullOrEmpty()) {
            cdnConfig?.defaultImageDomains ?: emptyList()
        } else {
            domains
        }
    }

    override fun clearOldCDNCache() {
        val config = cdnConfig ?: return
        // This clears only the stored data. Lists already loaded stay in memory.
        CdnCacheManager.clearCache(config.processMode)
    }

    class RefreshCallback(
        private val cdnConfig: DynamicCDNConfig,
        private val impl: DynamicCDNImpl
    ) : CDNCallback {

    }
}
