package com.selrirex.android.network

import com.bytedance.retrofit2.d.a
import com.bytedance.retrofit2.Response

class ResponseCallbackInterceptor(private val callback: (Response<*>) -> Unit) : a {
    override fun a(chain: a.a): Response<*> {
        try {
            val response = chain.s(chain.UV())
            callback(response)
            return response
        } finally {
            // Runs after the callback and before the response is returned.
            com.bytedance.rpc.transport.ttnet.a.c(this)
        }
    }
}
