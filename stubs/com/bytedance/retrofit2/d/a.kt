/*
 * Stand-in for TTNet retrofit's interceptor (TTNet is not served): a(chain) may rewrite the
 * request (chain.UV()) and passes it on with chain.s(request), getting the reply back.
 */
package com.bytedance.retrofit2.d

import com.bytedance.retrofit2.b.Request
import com.bytedance.retrofit2.Response

interface a : com.bytedance.retrofit2.intercept.Interceptor {
    fun a(chain: a): Response<*>

    interface a {
        fun UV(): Request

        fun s(request: Request): Response<*>
    }
}
