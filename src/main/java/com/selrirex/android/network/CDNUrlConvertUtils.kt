package com.selrirex.android.network

import com.selrirex.android.network.api.ICDNUrlConvertUtils
import com.dallaren.android.cdn.IDynamicCDNApi
import com.dallaren.android.log.LogDelegator

object CDNUrlConvertUtils : ICDNUrlConvertUtils{

    @JvmStatic
    val inst: CDNUrlConvertUtils
        get() = this

    /**
     * Read once on first use, so later changes in the provider are not seen; the dynamic domains,
     * by contrast, are fetched on every call.
     */
    private val CDN_PREFIX_URLS: List<String> by lazy {
        CDNConfigProviderDelegator.cdnPrefixUrls
    }

    private val CDN_PREFIX_URL: String by lazy {
        CDNConfigProviderDelegator.cdnPrefixUrl
    }

    private val CDN_PREFIX_URL_UPLOAD: String by lazy {
        CDNConfigProviderDelegator.imageCdnPrefixUrl
    }

    private val dynamicCDNService: IDynamicCDNApi by lazy {
        CDNConfigProviderDelegator.dynamicCDNService
    }

    private fun enableDynamicCDN(): Boolean {
        return CDNConfigProviderDelegator.enableDynamicCDN()
    }

    override fun getCDNPrefixUrl(): String {
            val dynamicCDN = getObjDynamicCDN()
            return if (dynamicCDN.isNullOrBlank()) {
                CDN_PREFIX_URL
            } else {
                dynamicCDN
            }
        }

    override fun fetchWholeUrlForObj(bundleResourceKey: String): String {
        val dynamicCDN = getObjDynamicCDN()
        return if (dynamicCDN.isNullOrBlank()) {
            CDN_PREFIX_URL + "obj/" + bundleResourceKey
        } else {
            dynamicCDN + '/' + bundleResourceKey;
        }
    }

    override fun fetchWholeUrlForImg(bundleResourceKey: String): String {
        val dynamicCDN = getImgDynamicCDN()
        return if (dynamicCDN.isNullOrBlank()) {
            CDN_PREFIX_URL + "img/" + bundleResourceKey
        } else {
            dynamicCDN + '/' + bundleResourceKey
        }
    }

    override fun fetchWholeUrlForImgWithSuffix(uri: String): String {
        return fetchWholeUrlForImg(uri) + "~noop.image"
    }


    override fun fetchWholeUrlForWebpWithSuffix(uri: String): String {
        return fetchWholeUrlForImg(uri) + "~noop.webp"
    }

    override fun fetchWholeUrlForWebpWithSuffix(uri: String, width: Int, height: Int): String {
        // Width 100 and height 200 yield the tail "~100x200.webp" after the image URL.
        return fetchWholeUrlForImg(uri) + "~${width}x${height}.webp"
    }

    override fun fetchWholeUrlForObjBackup(bundleResourceKey: String): List<String> {
        return mutableListOf<String>().apply {
            // Lists every other static prefix in list order and skips those equal to the primary
            // one. Duplicates stay, the dynamic CDN is ignored, and a list holding only the
            // primary prefix gives an empty result.
            CDN_PREFIX_URLS.forEach {
                if (CDN_PREFIX_URL != it)
                    add(it + "obj/" + bundleResourceKey)
            }
        }
    }

    override fun fetchWholeUrlForUploadImg(bundleResourceKey: String): String {
        val dynamicCDN = getImgDynamicCDN()
        // Falls back to the upload prefix, but the dynamic branch uses the same image domain as
        // fetchWholeUrlForImg.
        return if (dynamicCDN.isNullOrBlank()) {
            CDN_PREFIX_URL_UPLOAD + "img/" + bundleResourceKey
        } else {
            dynamicCDN + '/' + bundleResourceKey
        }
    }

    override fun fetchWholeUrlForUploadImgWithSuffix(uri: String) = fetchWholeUrlForUploadImg(uri) + "~noop.image"

    override fun fetchWholeUrlForObjOrOrigin(url: String?): String? {
        var result: String? = url
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            val dynamicCDN = getObjDynamicCDN()
            result = if (dynamicCDN.isNullOrBlank()) {
                CDN_PREFIX_URL + "obj/" + result
            } else {
                dynamicCDN + '/' + result
            }
        }
        return result
    }

    override fun refreshCDN() {
        // Any exception from the refresh, or from creating the lazy service, is logged and
        // swallowed.
        try {
            dynamicCDNService.refreshCDNCache()
        } catch (e: Exception) {
            LogDelegator.e("CDN", e, "refreshCDN error: ${e.message}")
        }
    }

    private fun getObjDynamicCDN(): String? {
        var result: String? = null
        if (enableDynamicCDN()) {
            // Only the first domain is used. A disabled switch, an empty list or a blank first
            // entry all give null, which callers treat as the static fallback.
            val domain = dynamicCDNService.objCDNDomains.let {
                if (it.isNotEmpty()) it[0] else null
            }
            if (!domain.isNullOrBlank()) {
                result = "https://${domain}/obj"
            }
        }
        return result
    }

    private fun getImgDynamicCDN(): String? {
        var result: String? = null
        if (enableDynamicCDN()) {
            val domain = dynamicCDNService.imageCDNDomains.let {
                if (it.isNotEmpty()) it[0] else null
            }
            if (!domain.isNullOrBlank()) {
                result = "https://${domain}/img"
            }
        }
        return result
    }
}
