package com.selrirex.android.network

import com.bytedance.retrofit2.d.Interceptor
import com.bytedance.retrofit2.Response

class ResponseCallbackInterceptor(private val callback: (Response<*>) -> Unit) : Interceptor {
    // Made on the thread its request runs on; requests of other threads pass by untouched.
    private val thread = Thread.currentThread()

    override fun intercept(chain: Interceptor.Chain): Response<*> {
        if (Thread.currentThread() !== thread) return chain.proceed(chain.request())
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
