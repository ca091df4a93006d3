/*
 * Declares the HTTP calls that TTNetHandlerDel forwards; each returns Response<String> and
 * declares IOException for Java callers. GetDefaults lets code that passes an explicit bit mask
 * choose get's null defaults.
 */
package com.selrirex.android.network.api

import com.bytedance.news.common.service.manager.IService
import com.bytedance.retrofit2.Response
import java.io.IOException

interface ITTNetHandler : IService {
    @Throws(IOException::class)
    fun post(url: String, headerMap: Map<String, String?>, timeOut: Int, body: ByteArray) : Response<String>
    @Throws(IOException::class)
    fun get(url: String, bDataMediaType: Boolean, timeOut: Int, additionalHeaders: Map<String, String?>? = null, headerMap: Map<String, String?>? = null): Response<String>
    /**
     * Told apart from the other post by its Boolean second parameter and by an extraHeaders map in
     * place of a byte body.
     */
    @Throws(IOException::class)
    fun post(url: String, bPPE: Boolean, headerMap: Map<String, String?>, timeOut: Int, extraHeaders: Map<String, String>): Response<String>

    /**
     * The default-argument bridge of get: bit 8 of mask takes the default (null) for
     * additionalHeaders and bit 16 for headerMap, as Kotlin's generated get${'$'}default does.
     */
    object GetDefaults {
        @JvmStatic
        @Throws(IOException::class)
        fun getWithDefaults(
            handler: ITTNetHandler,
            url: String,
            bDataMediaType: Boolean,
            timeOut: Int,
            additionalHeaders: Map<String, String?>?,
            headerMap: Map<String, String?>?,
            mask: Int,
            marker: Any?
        ): Response<String> {
            // Example: mask 24 sets both bits, so both maps become null; mask 8 nulls only
            // additionalHeaders and passes headerMap as given.
            return handler.get(
                url,
                bDataMediaType,
                timeOut,
                if (mask and 8 != 0) null else additionalHeaders,
                if (mask and 16 != 0) null else headerMap
            )
        }
    }
}
