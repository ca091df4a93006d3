package com.ss.android.ey.eduminigame.init.dependency.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Sends a request again when it fails with an I/O error or a server error (5xx), at most
 * [maxRetry] more times; the last failure or response is what the caller gets.
 */
class RetryInterceptor(private val maxRetry: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        while (true) {
            try {
                val response = chain.proceed(chain.request())
                if (response.code() < 500 || attempt >= maxRetry) {
                    return response
                }
                response.close()
            } catch (e: IOException) {
                if (attempt >= maxRetry) {
                    throw e
                }
            }
            attempt++
        }
    }
}
