/*
 * Singleton that implements INetwork by passing every request to the INetwork service found
 * through SafeServiceManager. Each of the four methods first offers its arguments to
 * PatchProxy.proxy. A supported result is cast to the method's return type and returned without
 * touching the service. Otherwise the same arguments go to the delegate. Exceptions from the
 * delegate are not caught here, so they reach callers.
 */
package com.dallaren.android.network

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.bytedance.retrofit2.e.TypedOutput
import com.bytedance.retrofit2.Response
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object NetworkDelegator : INetwork {

    /**
     * Fetched once when the object initializes; every request afterwards uses this same instance.
     */
    private val delegated: INetwork =
        SafeServiceManager.getService(INetwork::class) as INetwork

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Overrides cannot redeclare defaults, so callers that omit enabled, maxLength or headers get
     * the INetwork defaults filled in before this body runs.
     */
    @Throws(Exception::class)
    override fun get(
        url: String,
        enabled: Boolean,
        maxLength: Int,
        headers: Map<String, String>?
    ): Response<String?>? {
        val proxyResult = PatchProxy.proxy(
            arrayOf(url, enabled, maxLength, headers),
            this,
            changeQuickRedirect,
            false,
            10654
        )
        // A supported result may be null, and it is returned as the nullable Response without
        // further checks.
        return if (proxyResult.isSupported) {
            (proxyResult.result as Response<String?>?)
        } else {
            delegated.get(url = url, enabled = enabled, maxLength = maxLength, headers = headers)
        }
    }

    @Throws(Exception::class)
    override fun post(
        url: String,
        maxLength: Int,
        byteArr: ByteArray,
        compressType: NetworkUtils.CompressType,
        contentType: String
    ): String {
        val proxyResult = PatchProxy.proxy(
            arrayOf(url, maxLength, byteArr, compressType, contentType),
            this,
            changeQuickRedirect,
            false,
            10656
        )
        // The byte array is passed on as the same reference in both paths; compressType and
        // contentType are only forwarded, not applied here.
        return if(proxyResult.isSupported){
            (proxyResult.result as String)
        }else {
            delegated.post(
                url, maxLength, byteArr, compressType, contentType
            )
        }
    }

    override fun post(
        url: String,
        enabled: Boolean,
        postMap: Map<String, String>,
        maxLength: Int,
        headers: Map<String, String>?
    ): Response<String?>? {
        val proxyResult = PatchProxy.proxy(
            arrayOf(url, enabled, postMap, maxLength, headers),
            this,
            changeQuickRedirect,
            false,
            10655
        )
        return if (proxyResult.isSupported) {
            (proxyResult.result as Response<String?>?)
        } else {
            // Named arguments match this overload's own parameter names, so each value lands in
            // the same slot on the delegate.
            delegated.post(
                url = url,
                enabled = enabled,
                postMap = postMap,
                maxLength = maxLength,
                headers = headers
            )
        }
    }

    /**
     * The TypedOutput map and headers go to the delegate unchanged; the response body comes back
     * as a non-null String.
     */
    @Throws(Exception::class)
    override fun post(
        url: String,
        multipartMap: Map<String, TypedOutput>,
        maxLength: Int,
        requestHeaders: Map<String, String>?
    ): String {
        val proxyResult = PatchProxy.proxy(
            arrayOf(url, multipartMap, maxLength, requestHeaders),
            this,
            changeQuickRedirect,
            false,
            10657
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        } else {
            return delegated.post(
                url = url,
                multipartMap = multipartMap,
                maxLength = maxLength,
                requestHeaders = requestHeaders
            )
        }
    }
}
