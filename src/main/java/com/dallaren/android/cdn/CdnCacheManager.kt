/*
 * Keeps the image and object CDN domain lists in memory and fills them from JSON saved in the
 * CDN_SP store. loadDomains reads the stored entry for one type, and parseDomains copies its
 * sub_domains array into a new list that replaces the old one. Any failure is swallowed and leaves
 * the lists as they were.
 */
package com.dallaren.android.cdn

import com.dallaren.android.cdn.domain.CDNDomain
import com.dallaren.android.store.StoreFactoryDelegator
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

object CdnCacheManager {

    var objDomains = CDNDomain()
        private set

    var imageDomains = CDNDomain()
        private set

    private fun parseDomains(cdnType: Int, json: JSONObject) {
        val subDomains = json.optJSONArray("sub_domains")
        val domains = CopyOnWriteArrayList<String>()
        for (i in 0 until subDomains.length()) {
            domains.add(subDomains.optString(i))
        }
        // Types other than 1 and 2 are dropped here, so loadDomains(3, …) reads the "image" entry
        // but stores nothing.
        when (cdnType) {
            1 -> imageDomains.domains = domains
            2 -> objDomains.domains = domains
        }
    }

    fun loadDomains(cdnType: Int, processMode: Int) {
        try {
            val json = when (cdnType) {
                1 -> StoreFactoryDelegator.getISharedPreferences("CDN_SP", processMode).getString("image")
                2 -> StoreFactoryDelegator.getISharedPreferences("CDN_SP", processMode).getString("file")
                else -> StoreFactoryDelegator.getISharedPreferences("CDN_SP", processMode).getString("image")
            }
            parseDomains(cdnType, JSONObject(json))
        } catch (e: Exception) {
            // ignored
        }
    }

    fun clearCache(processMode: Int) {
        try {
            StoreFactoryDelegator.getISharedPreferences("CDN_SP", processMode).clearAll()
        } catch (e: Exception) {
            // ignored
        }
    }
}
