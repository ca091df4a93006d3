/*
 * Tells the network layer which CDN hosts to use. The prefix getters pick from fixed lists in the
 * companion, or return the single BOE prefix when AppConfigDelegate reports BOE. The dynamic CDN
 * service is fetched from the service manager and configured once, on the first
 * getDynamicCDNService call, with host lists chosen by the same BOE flag and a DynamicCdnCallback
 * as its network client. Because that setup is lazy, a later BOE switch changes the prefix getters
 * but not the already configured service.
 */
package com.dallaren.android.ef.impl

import com.selrirex.android.network.ICDNConfigProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.cdn.DynamicCDNConfig
import com.dallaren.android.cdn.IDynamicCDNApi

class CDNConfigProviderImpl: ICDNConfigProvider {

    override fun getDynamicCDNService(): IDynamicCDNApi {
        // The first unpatched call triggers the lazy service setup below.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4956)
        if (result.isSupported) {
            return result.result as IDynamicCDNApi
        }
        return iDynamicCDNApi
    }

    /**
     * 获取上传图片的CND
     */
    override fun getImageCdnPrefixUrl(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4957)
        if (result.isSupported) {
            return result.result as String
        }
        // randomUploadIndex must stay below the four upload prefixes; with 0 this returns the p1
        // image prefix.
        return if (AppConfigDelegate.isUseBoe()) BOE_CDN_PREFIX else CDN_PREFIX_UPLOAD[randomUploadIndex]
    }

    /**
     * 获取CDN域名前缀
     */
    override fun getCdnPrefixUrl(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4958)
        if (result.isSupported) {
            return result.result as String
        }
        if (AppConfigDelegate.isUseBoe()) {
            return BOE_CDN_PREFIX
        } else {
            // randomIndex indexes the SF and LF lists as one list. Values 0–2 pick from SF, 3–5
            // pick from LF (4 gives LF[1], the lf3 prefix), and 6 or more gives "".
            if (randomIndex < CDN_PREFIX_TT_SF.size) {
                return CDN_PREFIX_TT_SF[randomIndex]
            } else if (randomIndex < CDN_PREFIX_TT_SF.size + CDN_PREFIX_TT_LF.size) {
                return CDN_PREFIX_TT_LF[randomIndex - CDN_PREFIX_TT_SF.size]
            } else return ""
        }
    }

    override fun getCdnPrefixUrls(): List<String> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4959)
        if (result.isSupported) {
            return result.result as List<String>
        }
        // A new six-entry list is built on every call, SF hosts before LF hosts. BOE is not
        // checked here, so the BOE prefix never appears in it.
        val mutableList = mutableListOf<String>()
        mutableList.addAll(CDN_PREFIX_TT_SF)
        mutableList.addAll(CDN_PREFIX_TT_LF)
        return mutableList
    }

    override fun isBoe(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4960)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // This is the same flag that switches the prefix getters to BOE_CDN_PREFIX.
        return AppConfigDelegate.isUseBoe()
    }

    /**
     * This is lazy per instance, so each CDNConfigProviderImpl configures the service once, on
     * first access. changeQuickRedirect here resolves to the companion field.
     */
    private val iDynamicCDNApi: IDynamicCDNApi by lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 4961)
        if (result.isSupported) {
            return@lazy result.result as IDynamicCDNApi
        }
        // The BOE flag is read only at setup time, so these host lists stay fixed for the life of
        // the instance.
        val cdnDomain =
            if (AppConfigDelegate.isUseBoe()) listOf("boe.cdn.example") else listOf(
                "sf1.static-cdn.example",
                "sf3.static-cdn.example",
                "sf6.static-cdn.example",
                "lf1.static-cdn.example",
                "lf3.static-cdn.example",
                "lf6.static-cdn.example"
            )

        val imageCDNDomain =
            if (AppConfigDelegate.isUseBoe()) listOf("boe.cdn.example") else listOf(

                "p1-ef.image-cdn.example",
                "p3-ef.image-cdn.example",
                "p6-ef.image-cdn.example",
                "p9-ef.image-cdn.example"
            )

        val config =
            DynamicCDNConfig(imageCDNDomain, cdnDomain, DynamicCdnCallback())
        // The !! throws a NullPointerException if no IDynamicCDNApi is registered. apply returns
        // the service itself, so the lazy value is the same service after initConfig has run.
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IDynamicCDNApi::class)!!.apply {
            initConfig(config)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val CDN_PREFIX_UPLOAD = listOf("https://p1-ef.image-cdn.example/", "https://p3-ef.image-cdn.example/", "https://p6-ef.image-cdn.example/", "https://p9-ey.image-cdn.example/")
        private val CDN_PREFIX_TT_SF = listOf("https://sf1.static-cdn.example/", "https://sf3.static-cdn.example/", "https://sf6.static-cdn.example/")
        private val CDN_PREFIX_TT_LF = listOf("https://lf1.static-cdn.example/", "https://lf3.static-cdn.example/", "https://lf6.static-cdn.example/")
        private const val BOE_CDN_PREFIX = "https://boe.cdn.example/"

        /**
         * Fixed at 0, so getCdnPrefixUrl returns the first SF prefix outside BOE.
         */
        private val randomIndex = 0

        private val randomUploadIndex =  0
    }

    /**
     * This method is not offered to patches.
     */
    override fun enableDynamicCDN(): Boolean {
        return false
    }
}
