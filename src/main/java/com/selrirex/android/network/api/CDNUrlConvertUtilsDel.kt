/*
 * Exposes the ICDNUrlConvertUtils operations as a singleton by passing each call, with its
 * arguments and result unchanged, to an implementation obtained from SafeServiceManager. The
 * lookup runs once, while the object is initialised on first access, and a null result makes the
 * !! throw there. No state is held here beyond that reference, so what refreshCDN changes and how
 * the fetch methods build URLs is up to the implementation.
 */
package com.selrirex.android.network.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object CDNUrlConvertUtilsDel : ICDNUrlConvertUtils {
    private val delegate = SafeServiceManager.getService(ICDNUrlConvertUtils::class)!!

    override fun fetchWholeUrlForImg(bundleResourceKey: String): String {
        return delegate.fetchWholeUrlForImg(bundleResourceKey)
    }

    override fun fetchWholeUrlForImgWithSuffix(uri: String): String {
        return delegate.fetchWholeUrlForImgWithSuffix(uri)
    }

    override fun fetchWholeUrlForObj(bundleResourceKey: String): String {
        return delegate.fetchWholeUrlForObj(bundleResourceKey)
    }

    override fun fetchWholeUrlForObjBackup(bundleResourceKey: String): List<String> {
        return delegate.fetchWholeUrlForObjBackup(bundleResourceKey)
    }

    override fun fetchWholeUrlForObjOrOrigin(url: String): String {
        return delegate.fetchWholeUrlForObjOrOrigin(url)
    }

    override fun fetchWholeUrlForUploadImg(bundleResourceKey: String): String {
        return delegate.fetchWholeUrlForUploadImg(bundleResourceKey)
    }

    override fun fetchWholeUrlForUploadImgWithSuffix(uri: String): String {
        return delegate.fetchWholeUrlForUploadImgWithSuffix(uri)
    }

    override fun fetchWholeUrlForWebpWithSuffix(uri: String): String {
        return delegate.fetchWholeUrlForWebpWithSuffix(uri)
    }

    /**
     * Overload of the single-argument form; width and height are handed on as given, with no range
     * check here.
     */
    override fun fetchWholeUrlForWebpWithSuffix(uri: String, width: Int, height: Int): String {
        return delegate.fetchWholeUrlForWebpWithSuffix(uri, width, height)
    }

    override fun getCDNPrefixUrl(): String {
        return delegate.getCDNPrefixUrl()
    }

    override fun refreshCDN() {
        delegate.refreshCDN()
    }
}
