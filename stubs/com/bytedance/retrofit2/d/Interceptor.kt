/*
 * Stand-in for TTNet retrofit's interceptor (TTNet is not served): intercept(chain) may rewrite the
 * request (chain.request()) and passes it on with chain.proceed(request), getting the reply back.
 */
package com.bytedance.retrofit2.d

import com.bytedance.retrofit2.b.Request
import com.bytedance.retrofit2.Response

interface Interceptor : com.bytedance.retrofit2.intercept.Interceptor {
    fun intercept(chain: Chain): Response<*>

    interface Chain {
        fun request(): Request

        fun proceed(request: Request): Response<*>
    }
}
