package com.selrirex.android.network

import com.bytedance.retrofit2.d.a
import com.bytedance.retrofit2.w

class ResponseCallbackInterceptor(private val callback: (w<*>) -> Unit) : a {
    override fun a(chain: a.a): w<*> {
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
