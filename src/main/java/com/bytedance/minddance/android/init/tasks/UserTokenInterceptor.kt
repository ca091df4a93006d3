/*
 * Rewrites selected requests before they are sent. intercept compares the request path against
 * tokenPaths by prefix. On a match, it replaces the URL authority with host, changes an https
 * scheme to http when getAdminUseBoe() is true at call time, and adds the user-token header
 * through addUserTokenHeader. Requests with any other path go to chain.proceed unchanged.
 */
package com.bytedance.minddance.android.init.tasks

import android.net.Uri

import com.bytedance.retrofit2.b.Header
import com.bytedance.retrofit2.b.Request
import com.bytedance.retrofit2.Response
import com.melbelor.android.edu.env.api.EnvManagerDelegator

/**
 * Redirects classroom API requests to the classroom host and attaches the user token header.
 */
object UserTokenInterceptor : com.bytedance.retrofit2.d.Interceptor {

    private var useBoe = EnvManagerDelegator.getAdminUseBoe()
    private val tokenPaths = arrayListOf(
        "/api/room",
        "/api/chat",
        "/api/channel",
        "/api/report",
        "/exkid/tool/recourse/question_list",
        "/exkid/tool/recourse/commit",
        "/exkid/tool/recourse/search",
        "/exkid/tool/class_media_brow"
    )
    /**
     * Reads useBoe, which is captured once when the object is initialized.
     */
    private val host: String
        get() = if (useBoe) "boe-classroom.app.example" else "room.app.example"
    private var userToken: String? = null

    override fun intercept(chain: com.bytedance.retrofit2.d.Interceptor.Chain): Response<*> {
        var request = chain.request()
        val url = request.path

        // This is a prefix match, so a path such as /api/chat/send matches /api/chat. The first
        // match in list order is returned, but every match is handled the same way.
        val index = tokenPaths.firstOrNull { url.startsWith(it) }
        if (index != null) {
            val originUrl = Uri.parse(request.url).buildUpon().authority(host).toString()
            var newUrl = if (EnvManagerDelegator.getAdminUseBoe() && originUrl.startsWith("https")) {
                // originUrl starts with https in this branch, so the first occurrence replaced is
                // the scheme itself.
                originUrl.replaceFirst("https", "http")
            } else {
                originUrl
            }
            val builder = request.newBuilder()
            addUserTokenHeader(request, builder)
            request = builder.url(newUrl).build()
        }
        return chain.proceed(request)
    }

    /**
     * Copies the existing headers and appends X-User-Token, because builder.headers replaces the
     * whole list. With a null token, the builder keeps the request's original headers.
     */
    private fun addUserTokenHeader(request: Request, builder: Request.Builder) {
        val token = userToken
        if (token != null) {
            val newHeaders = ArrayList(request.getHeaders())
            newHeaders.add(Header("X-User-Token", token))
            builder.headers(newHeaders)
        }
    }
}
