/*
 * Redirects requests whose path starts with a classroom API prefix to a classroom host and adds an
 * X-User-Token header when a token is set. setEnable and setUserToken change state on this
 * singleton that every intercept call reads. While it is disabled, requests pass through
 * untouched.
 */
package com.dallaren.android.ef.coursedetail.network

import android.net.Uri
import com.bytedance.retrofit2.b.Header
import com.bytedance.retrofit2.b.Request
import com.bytedance.retrofit2.d.Interceptor
import com.bytedance.retrofit2.Response
import com.dallaren.android.appcontext.AppConfigDelegate

object ClassroomInterceptor : Interceptor {

    /**
     * Starts false, so nothing is rewritten until setEnable(true) is called.
     */
    private var enabled: Boolean = false

    private var userToken: String? = null

    private val API_PREFIXES: ArrayList<String> = arrayListOf("/api/room", "/api/channel", "/api/chat")

    fun setEnable(enable: Boolean) {
        enabled = enable
    }

    fun setUserToken(token: String?) {
        userToken = token
    }

    override fun intercept(chain: Interceptor.Chain): Response<*> {
        if (!enabled) return chain.proceed(chain.request())
        var request = chain.request()
        // 路径以课堂接口前缀开头时，改为请求课堂服务器并附带用户token
        val path = request.path
        // This is a plain prefix test. For example, "/api/room/join" and "/api/roomlist" both
        // match "/api/room", while "/v1/api/room" does not.
        if (getApiPrefixes().firstOrNull { path.startsWith(it) } != null) {
            // Only the authority is replaced; the scheme, path and query stay as in the original
            // URL.
            val url = Uri.parse(request.url)
                .buildUpon()
                .authority(host)
                .toString()
            request = request.newBuilder()
                .apply {
                    // Reads the headers from the original request, so the token is added to a copy
                    // of its existing headers.
                    attachUserToken(request, this)
                }
                .url(url)
                .build()
        }
        return chain.proceed(request)
    }

    private fun getApiPrefixes(): ArrayList<String> {
        return API_PREFIXES
    }

    /**
     * Evaluated on every access, so a change to isUseBoe takes effect on the next request.
     */
    private val host: String get() = if (AppConfigDelegate.isUseBoe()) { "test.host.example" } else { "prod.host.example" }

    private fun attachUserToken(request: Request, builder: Request.Builder) {
        // When no token is set, the builder keeps the original headers.
        userToken?.let {
            val headers = ArrayList<Header>(request.getHeaders()).apply {
                add(Header("X-User-Token", it))
            }
            builder.headers(headers)
        }
    }

}
