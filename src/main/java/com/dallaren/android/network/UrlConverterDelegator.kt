/*
 * Singleton that resolves resource keys to full URLs through the IUrlConverter service. Each of
 * its six methods first lets PatchProxy.proxy supply the answer. A patched result is cast to the
 * method's declared type (String, List<String> or Boolean) before it is returned. Otherwise the
 * same arguments go to the delegate.
 */
package com.dallaren.android.network

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object UrlConverterDelegator: IUrlConverter {
    /**
     * Resolved once at object load; all six methods share this one delegate.
     */
    private val delegated: IUrlConverter =
        SafeServiceManager.getService(IUrlConverter::class) as IUrlConverter
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun fetchWholeUrlForImage(resourceKey: String): String {
        val proxyResult = PatchProxy.proxy(arrayOf(resourceKey), this, changeQuickRedirect, false, 10664)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return delegated.fetchWholeUrlForImage(resourceKey)
    }

    override fun fetchWholeUrlForImageWithSize(resourceKey: String, size: Int): String {
        // The key and the Int size are boxed together in one array for the patch lookup; the
        // delegate receives both unchanged.
        val proxyResult =
            PatchProxy.proxy(arrayOf(resourceKey, size), this, changeQuickRedirect, false, 10665)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return delegated.fetchWholeUrlForImageWithSize(resourceKey, size)
    }

    override fun fetchWholeUrlForObj(resourceKey: String): String {
        val proxyResult = PatchProxy.proxy(arrayOf(resourceKey), this, changeQuickRedirect, false, 10666)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return delegated.fetchWholeUrlForObj(resourceKey)
    }

    override fun fetchWholeUrlForObjBackup(resourceKey: String): List<String> {
        val proxyResult =
            PatchProxy.proxy(arrayOf(resourceKey), this, changeQuickRedirect, false, 10667)
        if (proxyResult.isSupported) {
            // The cast to List<String> is unchecked under type erasure, so wrongly typed elements
            // only fail when a caller reads them as strings.
            return proxyResult.result as List<String>
        }
        return delegated.fetchWholeUrlForObjBackup(resourceKey)
    }

    override fun imageUploadUrl(): String {
        // imageUploadUrl takes no key, so an empty argument array is offered to PatchProxy.
        val proxyResult =
            PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 10668)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return delegated.imageUploadUrl()
    }

    override fun isImagexUrl(resourceKey: String): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(resourceKey), this, changeQuickRedirect, false, 10669)
        if (proxyResult.isSupported) {
            // The patched result is unboxed to Boolean, so a null or non-Boolean result throws a
            // ClassCastException or NullPointerException here.
            return proxyResult.result as Boolean
        }
        return delegated.isImagexUrl(resourceKey)
    }
}
