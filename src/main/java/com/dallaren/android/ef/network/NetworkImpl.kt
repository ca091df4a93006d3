/*
 * Adapts INetwork calls to ExTTNetworkUtil. For GET, form POST and multipart POST, an optional
 * header map is first turned into a list of Header objects. The byte-array POST passes its
 * arguments straight through and takes no headers. The singleton keeps no state between calls.
 */
package com.dallaren.android.ef.network

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.retrofit2.b.Header
import com.bytedance.retrofit2.e.TypedOutput
import com.bytedance.retrofit2.Response
import com.dallaren.android.network.INetwork
import java.util.LinkedList

object NetworkImpl : INetwork {
    override fun get(url: String,flag:Boolean,type:Int,headers:Map<String, String>?): Response<String> {
        val headerList = LinkedList<Header>()
        // A null map leaves the list empty, so the request is sent with no extra headers.
        headers?.let {
            proceedRequestHeader(headerList,it)
        }
        // type and flag are forwarded unchanged, in the order ExTTNetworkUtil expects.
        return ExTTNetworkUtil.executeGet(type,url,headerList,flag)
    }

    override fun post(
            url: String,
            maxLength: Int,
            byteArr: ByteArray,
            compressType: NetworkUtils.CompressType,
            contentType: String,
    ): String {
        // This variant builds no header list.
        return ExTTNetworkUtil.executePostBytes(maxLength, url, byteArr, compressType, contentType)
    }

    override fun post(
            url: String,
            flag:Boolean,
            postMap: Map<String, String>,
            type:Int,
            headers: Map<String, String>?,
    ): Response<String> {
        val headerList = LinkedList<Header>()
        headers?.let {
            proceedRequestHeader(headerList,it)
        }
        return ExTTNetworkUtil.executePost(type,url,headerList, postMap,flag)
    }

    override fun post(
            url: String,
            multipartMap: Map<String, TypedOutput>,
            maxLength: Int,
            requestHeaders: Map<String, String>?,
    ): String {
        val headerList = LinkedList<Header>()
        requestHeaders?.let {
            proceedRequestHeader(headerList,it)
        }
        return ExTTNetworkUtil.executePostMultipart(maxLength, url, multipartMap, headerList)
    }

    private fun proceedRequestHeader(headerList:LinkedList<Header>,requestHeaders:Map<String,String>){
        // Adds one Header per key, in the map's iteration order, with the value looked up by that
        // key.
        for (key in requestHeaders.keys) {
            headerList.add(Header(key,requestHeaders[key]))
        }
    }

    @JvmStatic
    fun getInst(): NetworkImpl = this
}
