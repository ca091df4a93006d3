package com.selrirex.android.network

import com.bytedance.retrofit2.d.Interceptor
import com.bytedance.retrofit2.Response

class ResponseCallbackInterceptor(private val callback: (Response<*>) -> Unit) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response<*> {
        try {
            val response = chain.proceed(chain.request())
            callback(response)
            return response
        } finally {
            // Runs after the callback and before the response is returned.
            com.bytedance.rpc.transport.ttnet.TTNetTransport.removeInterceptor(this)
        }
    }
}
