/*
 * Implements ITTNetHandler by sending each get and post call, with its arguments in the same
 * order, to the implementation SafeServiceManager yields on first use; any IOException it throws
 * reaches the caller.
 */
package com.selrirex.android.network.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.bytedance.retrofit2.Response
import java.io.IOException

object TTNetHandlerDel : ITTNetHandler {
    private val delegate = SafeServiceManager.getService(ITTNetHandler::class)!!

    @Throws(IOException::class)
    override fun get(url: String, bDataMediaType: Boolean, timeOut: Int, additionalHeaders: Map<String, String?>?, headerMap: Map<String, String?>?): Response<String> {
        return delegate.get(url, bDataMediaType, timeOut, additionalHeaders, headerMap)
    }

    @Throws(IOException::class)
    override fun post(url: String, headerMap: Map<String, String?>, timeOut: Int, body: ByteArray): Response<String> {
        return delegate.post(url, headerMap, timeOut, body)
    }

    /**
     * Parameters are renamed here: additionalHeaders fills the interface's headerMap slot and body
     * fills its extraHeaders slot, so the names usable as named arguments depend on the static
     * type of the receiver.
     */
    @Throws(IOException::class)
    override fun post(url: String, bPPE: Boolean, additionalHeaders: Map<String, String?>, timeOut: Int, body: Map<String, String>): Response<String> {
        return delegate.post(url, bPPE, additionalHeaders, timeOut, body)
    }
}
