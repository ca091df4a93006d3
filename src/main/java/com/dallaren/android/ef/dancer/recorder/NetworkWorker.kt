/*
 * Performs effect-manager HTTP requests through HttpRequest and returns the response body as an
 * InputStream wrapped in RequestStream. A null request yields null, with no network call.
 */
package com.dallaren.android.ef.dancer.recorder

import com.bytedance.app_updater.utils.HttpRequest
import com.google.gson.Gson
import com.dallaren.android.log.LogDelegator
import com.ss.android.ugc.effectmanager.common.EffectRequest
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream

object NetworkWorker : com.ss.android.ugc.effectmanager.common.b.EffectNetworkWorker {

    private val GSON = Gson()

    override fun execute(request: EffectRequest?): InputStream? {
        return if (request != null) {
            LogDelegator.d("ExEffectNetWorker", "${request.getHttpMethod()}: ${request.getUrl()}")
            // The URL is passed through HttpRequest.encode before the connection is made.
            val httpStream = HttpRequest(HttpRequest.encode(request.getUrl()), request.getHttpMethod())
            httpStream.n(request.getHeaders())
            // GET sends no body from this method, so any getParams values are not added to a GET
            // request here.
            if (request.getHttpMethod() != "GET") {
                // 非GET请求以JSON形式提交参数
                val networkParams = request.getParams()
                httpStream.ct(request.getContentType())
                httpStream.body(GSON.toJson(networkParams))
            }
            // stream() is called only after the headers and body are set up.
            RequestStream(httpStream, httpStream.stream())
        } else {
            null
        }
    }


    // 响应流，同时持有对应的请求
    private class RequestStream internal constructor(private val request: HttpRequest, inputStream: InputStream) : FilterInputStream(inputStream) {


        /**
         * Only delegates to FilterInputStream, which closes the wrapped response stream.
         */
        @Throws(IOException::class)
        override fun close() {
            super.close()
        }
    }
}
