/*
 * Builds full download and upload URLs for resource keys by joining a CDN host prefix, a path
 * segment and the key. Host lists, upload domains and the image template are read lazily from
 * SettingManager settings, with built-in fallbacks, and each value is fixed on first access for
 * the life of the process. When AppConfigDelegate.isUseBoe() is true, test-environment hosts
 * replace the production ones. Image keys go either to the ImageX host with a template suffix or
 * to the plain "img/" path, and object keys can also get URLs on the remaining hosts.
 */
package com.dallaren.android.ef.network

import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.settings.impl.SettingsResponseBody
import com.dallaren.android.network.IUrlConverter
import com.dallaren.android.network.ImageUrlPacker
import com.dallaren.android.ef.settings.impl.SettingManager

object UrlConverterImpl : IUrlConverter {
    /**
     * Fallback host list, used only when settings give no list for this group.
     */
    private val DEFAULT_CDN_PREFIX_TT_SF by lazy {
            listOf(
            "https://sf1.static-cdn.example/",
            "https://sf3.static-cdn.example/",
            "https://sf6.static-cdn.example/"
        )
    }
    /**
     * Resolved once, so settings that change after first use are not picked up.
     */
    private val CDN_PREFIX_TT_SF by lazy { getCdnPrefixTtSf() }
    private val DEFAULT_CDN_PREFIX_TT_LF by lazy {
            listOf(
            "https://lf1.static-cdn.example/",
            "https://lf3.static-cdn.example/",
            "https://lf6.static-cdn.example/"
        )
    }
    private val CDN_PREFIX_TT_LF by lazy { getCdnPrefixTtLf() }
    private val DEFAULT_CDN_IMAGEX_DOMAIN by lazy {
            listOf(
            "https://p1.image-cdn.example/",
            "https://p3.image-cdn.example/",
            "https://p6.image-cdn.example/",
            "https://p9.image-cdn.example/"
        )
    }
    private val CDN_IMAGEX_DOMAIN by lazy { getCdnImageXDomain() }
    private val CDN_IMAGE_BOE_DOMAIN by lazy {
        // 图片域名
        SettingManager.getSettings<SettingsResponseBody>()?.data?.settings?.ef_config_android?.CDN_IMAGE_BOE_DOMAIN
            ?: "http://image.test-env.example/"
    }
    private val CDN_RES_BOE_DOMAIN by lazy {
        "http://res.test-env.example/"
    }
    private val IMAGEX_BOE_UPLOAD_DOMAIN by lazy {
        // 上传图片域名
        SettingManager.getSettings<SettingsResponseBody>()?.data?.settings?.ef_config_android?.IMAGEX_BOE_UPLOAD_DOMAIN
            ?: "upload.test-env.example"
    }
    private val IMAGEX_UPLOAD_DOMAIN by lazy {
        // 上传图片域名
        SettingManager.getSettings<SettingsResponseBody>()?.data?.settings?.ef_config_android?.IMAGEX_UPLOAD_DOMAIN
            ?: "upload.image-api.example"
    }
    /**
     * Held at 0, so the first host in each list becomes the primary prefix.
     */
    private const val randomIndex = 0

    // 当前生效线上域名
    private val CDN_PREFIX_URL: String by lazy {
        // The test environment wins first. Otherwise the first SF host is chosen, and an empty
        // string yields a relative "obj/..." result.
        when {
            AppConfigDelegate.isUseBoe() -> CDN_RES_BOE_DOMAIN
            CDN_PREFIX_TT_SF.size > 0 -> CDN_PREFIX_TT_SF[randomIndex]
            (CDN_PREFIX_TT_SF.size + CDN_PREFIX_TT_LF.size) > 0 -> CDN_PREFIX_TT_LF[randomIndex - CDN_PREFIX_TT_SF.size]
            else -> ""
        }
    }
    private val CDN_PREFIX_IMAGEX_URL: String by lazy {
        when {
            AppConfigDelegate.isUseBoe() -> CDN_IMAGE_BOE_DOMAIN
            else -> CDN_IMAGEX_DOMAIN[randomIndex]
        }
    }
    /**
     * Same choice as CDN_PREFIX_URL, except that the test environment uses the image domain rather
     * than the resource domain.
     */
    private val CDN_PREFIX_IMAGE_URL: String by lazy {
        when {
            AppConfigDelegate.isUseBoe() -> CDN_IMAGE_BOE_DOMAIN
            CDN_PREFIX_TT_SF.size > 0 -> CDN_PREFIX_TT_SF[randomIndex]
            (CDN_PREFIX_TT_SF.size + CDN_PREFIX_TT_LF.size) > 0 -> CDN_PREFIX_TT_LF[randomIndex - CDN_PREFIX_TT_SF.size]
            else -> ""
        }
    }
    private val IMAGEX_UPLOAD_URL: String by lazy {
        when {
            AppConfigDelegate.isUseBoe() -> IMAGEX_BOE_UPLOAD_DOMAIN
            else -> IMAGEX_UPLOAD_DOMAIN
        }
    }
    /**
     * Suffix appended after ImageX keys; each environment has its own settings key and fallback.
     */
    private val IMAGEX_TEMPLETE by lazy {
        val settings = SettingManager.getSettings<SettingsResponseBody>()
        when {
            AppConfigDelegate.isUseBoe() -> settings?.data?.settings?.ef_config_android?.IMAGEX_TEMPLETE_BOE
                ?: "~tplv-BOE_SERVICE_ID-image-v1"
            else -> settings?.data?.settings?.ef_config_android?.IMAGEX_TEMPLETE
                ?: "~tplv-SERVICE_ID-image-v1"
        }
    }

    private const val randomUploadIndex = 0

    override fun imageUploadUrl() = IMAGEX_UPLOAD_URL

    override fun fetchWholeUrlForObj(bundleResourceKey: String) = CDN_PREFIX_URL + "obj/" + bundleResourceKey

    override fun fetchWholeUrlForImage(resourceKey: String): String {
        return if (this.isImagexUrl(resourceKey)) {
            CDN_PREFIX_IMAGEX_URL + resourceKey + IMAGEX_TEMPLETE
        } else {
            CDN_PREFIX_IMAGE_URL + "img/" + resourceKey
        }
    }

    override fun fetchWholeUrlForImageWithSize(uri: String, size: Int) = ImageUrlPacker.width(size, fetchWholeUrlForImage(uri))

    /**
     * A key containing "edux-data" anywhere, not only as a prefix, takes the non-ImageX path.
     */
    override fun isImagexUrl(resourceKey: String): Boolean = !resourceKey.contains("edux-data")

    /**
     * Walks the SF hosts, then the LF hosts, and skips only an exact string match with the primary
     * prefix. With the defaults this gives five URLs (sf3, sf6, lf1, lf3, lf6). In the test
     * environment the primary matches none of them, so all six are returned.
     */
    override fun fetchWholeUrlForObjBackup(bundleResourceKey: String) : List<String> {
        val result = ArrayList<String>()
        CDN_PREFIX_TT_SF.forEach {
            if (CDN_PREFIX_URL != it) {
                result.add(it + "obj/" + bundleResourceKey)
            }
        }
        CDN_PREFIX_TT_LF.forEach {
            if (CDN_PREFIX_URL != it) {
                result.add(it + "obj/" + bundleResourceKey)
            }
        }

        return result
    }

    /**
     * Absolute http/https URLs and a null url pass through unchanged.
     */
    fun fetchWholeUrlForObjOrOrigin(url: String?): String? {
        return when {
            (url == null || url.startsWith("http://") || url.startsWith("https://")) -> url
            else -> CDN_PREFIX_URL + "obj/" + url
        }
    } 

    /**
     * Lets Java callers use a static getInst() that returns the same singleton.
     */
    @JvmStatic
    val inst: UrlConverterImpl
        get() = this

    /**
     * A non-null list from settings is used as-is, even when it is empty.
     */
    private fun getCdnPrefixTtSf(): List<String> {
        return SettingManager.getSettings<SettingsResponseBody>()?.data?.settings?.ef_config_android?.CDN_PREFIX_TT_SF
            ?: DEFAULT_CDN_PREFIX_TT_SF
    }

    private fun getCdnPrefixTtLf(): List<String> {
        return SettingManager.getSettings<SettingsResponseBody>()?.data?.settings?.ef_config_android?.CDN_PREFIX_TT_LF
            ?: DEFAULT_CDN_PREFIX_TT_LF
    }

    private fun getCdnImageXDomain(): List<String> {
        return SettingManager.getSettings<SettingsResponseBody>()?.data?.settings?.ef_config_android?.CDN_IMAGEX_DOMAIN
            ?: DEFAULT_CDN_IMAGEX_DOMAIN
    }
}
