/*
 * Declares the network service the app looks up: one GET and three POST variants, returning either
 * a raw String body or a nullable Response wrapper.
 */
package com.dallaren.android.network

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.news.common.service.manager.IService
import com.bytedance.retrofit2.e.TypedOutput
import com.bytedance.retrofit2.Response

interface INetwork : IService {

    /**
     * Callers that omit arguments get enabled true, maxLength 20480 and no extra headers.
     */
    @Throws(Exception::class)
    fun get(
        url: String,
        enabled: Boolean = true,
        maxLength: Int = 20480,
        headers: Map<String, String>? = null
    ): Response<String?>?

    @Throws(Exception::class)
    fun post(
        url: String,
        maxLength: Int,
        byteArr: ByteArray,
        compressType: NetworkUtils.CompressType,
        contentType: String
    ): String

    /**
     * Unlike the other POST variants, this one declares no checked exception for Java callers and
     * returns a nullable Response, like get.
     */
    fun post(
        url: String,
        enabled: Boolean,
        postMap: Map<String, String>,
        maxLength: Int,
        headers: Map<String, String>?
    ): Response<String?>?


    @Throws(Exception::class)
    fun post(
        url: String,
        multipartMap: Map<String, TypedOutput>,
        maxLength: Int,
        requestHeaders: Map<String, String>?
    ): String
}
