/*
 * Adapts the account SDK's NetworkAdapter calls to AccountNetworkUtils. Each request method turns
 * the incoming NetworkHeader list into legacy Header objects through buildHeaders and calls the
 * matching AccountNetworkUtils method. It then converts the returned Response back into a
 * NetworkResponse through toResponse. GET and POST also register a region parameter and switch
 * https to http when the configured ef URL uses http. Every method first asks PatchProxy, with the
 * shared changeQuickRedirect field, whether to return a substituted result instead.
 */
package com.dallaren.android.account

import android.content.Context
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException
import com.bytedance.retrofit2.Response
import com.bytedance.sdk.account.NetworkAdapter
import com.selrirex.android.network.api.HostApiDelegator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.ss.android.common.applog.NetUtil
import com.ss.android.NetworkHeader
import com.ss.android.http.legacy.a.BasicNameValuePair
import com.ss.android.http.legacy.Header
import com.ss.android.NetworkResponse

class AccountRequestImpl : NetworkAdapter {

    override fun executeGet(httpMethod: Int, url: String, headers: List<NetworkHeader>?): NetworkResponse? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(httpMethod, url, headers),
            this,
            changeQuickRedirect,
            false,
            99
        )
        if (result.isSupported) {
            return result.result as NetworkResponse?
        } else {
            // The region from AppConfigDelegate is handed to NetUtil as a custom parameter on
            // every GET and POST, immediately before the request is sent.
            NetUtil.addCustomParams("region", AppConfigDelegate.region)
            return toResponse(
                AccountNetworkUtils.executeGet(
                    httpMethod,
                    // 服务端地址为 http 时，请求也降级为 http
                    if (HostApiDelegator.getEfUrl().contains("http://")) {
                        url.replace("https://", "http://")
                    } else {
                        url
                    },
                    buildHeaders(headers)
                )
            )
        }
    }

    override fun executePost(
        httpMethod: Int,
        url: String,
        postParams: Map<String, String>,
        list: List<NetworkHeader>?
    ): NetworkResponse? {

        val result = PatchProxy.proxy(
            arrayOf<Any?>(httpMethod, url, postParams, list),
            this,
            changeQuickRedirect,
            false,
            100
        )
        if (result.isSupported) {
            return result.result as NetworkResponse?
        } else {
            NetUtil.addCustomParams("region", AppConfigDelegate.region)
            val request = AccountNetworkUtils.executePost(
                httpMethod,
                if (HostApiDelegator.getEfUrl().contains("http://")) {
                    url.replace("https://", "http://")
                } else {
                    url
                },
                ArrayList<BasicNameValuePair>().apply {
                    // Each map entry becomes one name/value pair in the map's iteration order; an
                    // empty map sends an empty parameter list.
                    postParams.entries.forEach {
                        add(BasicNameValuePair(it.key, it.value))
                    }
                },
                buildHeaders(list)
            )
            return toResponse(request)
        }
    }

    override fun postFile(
        httpMethod: Int,
        url: String,
        postParams: Map<String, String>,
        paramName: String,
        filePath: String,
        list: List<NetworkHeader>?
    ): NetworkResponse? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(httpMethod, url, postParams, paramName, filePath, list),
            this,
            changeQuickRedirect,
            false,
            101
        )
        if (result.isSupported) {
            return result.result as NetworkResponse?
        } else {
            // Unlike GET and POST, file uploads add no region parameter and keep the URL's scheme
            // unchanged.
            val response: Response<String> = AccountNetworkUtils.postFile(
                httpMethod,
                url,
                paramName,
                filePath,
                postParams,
                null,
                buildHeaders(list)
            )
            return toResponse(response)
        }
    }

    override fun getErrorCode(context: Context, e: Throwable): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, e), this, changeQuickRedirect, false, 102)
        if (result.isSupported) {
            return result.result as Int
        } else {
            // Only HttpResponseException is mapped: status 503 gives -19, any other status gives
            // -16, and every other throwable gives 0. The context is not consulted.
            return if (e is HttpResponseException) {
                if (e.statusCode == 503) -19 else -16
            } else {
                0
            }
        }
    }

    /**
     * 包装请求头
     */
    private fun buildHeaders(headers: List<NetworkHeader>?): List<Header> {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(headers),
            this,
            changeQuickRedirect,
            false,
            103
        )
        if (result.isSupported) {
            return result.result as List<Header>
        } else {
            // A null list yields an empty list, null entries are skipped, and the remaining
            // headers keep their order.
            val commonHeaders: MutableList<Header> = ArrayList()
            if (headers != null) {
                for (header in headers) {
                    if (header != null) {
                        commonHeaders.add(com.ss.android.http.legacy.a.BasicHeader(header.name, header.value))
                    }
                }
            }
            return commonHeaders
        }
    }

    /**
     * 包装网络请求响应
     */
    private fun toResponse(response: Response<*>?): NetworkResponse? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(response),
            this,
            changeQuickRedirect,
            false,
            104
        )
        if (result.isSupported) {
            return result.result as NetworkResponse?
        } else {
            if (response != null) {
                // Without a status line, the response is reported with status -1 and an empty URL.
                var statusCode = -1
                var url = ""
                val statusLine = response.statusLine()
                if (statusLine != null) {
                    url = statusLine.url
                    statusCode = statusLine.status
                }
                val headers: MutableList<NetworkHeader> = ArrayList()
                val commonHeaders = response.headers()
                if (commonHeaders != null) {
                    for (commonHeader in commonHeaders) {
                        if (commonHeader != null) {
                            headers.add(
                                NetworkHeader(
                                    commonHeader.name,
                                    commonHeader.value
                                )
                            )
                        }
                    }
                }
                // The body goes through a cast, so it must be a non-null String for this to
                // succeed.
                return NetworkResponse(
                    url,
                    statusCode,
                    headers, response.body() as String
                )
            }
            // A null response is reported as null rather than as an empty response.
            return null
        }
    }

    companion object {
        /**
         * Shared by all instances and read by every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
