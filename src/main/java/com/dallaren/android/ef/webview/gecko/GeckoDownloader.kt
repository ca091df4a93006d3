/*
 * A network backend for geckox that runs requests through RetrofitUtils and INetworkApi. av posts
 * a JSON string and packs the response headers, body, status and reason into a result. a streams a
 * download from an offset into a sink. Both split the URL with UrlSplitter into domain and path
 * before calling the API.
 */
package com.dallaren.android.ef.webview.gecko

import com.bytedance.frameworks.baselib.network.http.util.UrlSplitter
import com.bytedance.geckox.g.c
import com.bytedance.retrofit2.b.Header
import com.bytedance.retrofit2.e.TypedByteArray
import com.bytedance.ttnet.INetworkApi
import com.bytedance.ttnet.utils.RetrofitUtils
import com.dallaren.android.log.LogDelegator
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.LinkedList

class GeckoDownloader : com.bytedance.geckox.g.b {
    companion object {
        private val TAG = this::class.java.simpleName
    }

    /**
     * On any throwable, av returns this: empty headers, empty body, status -1 and the message
     * "network error".
     */
    private fun networkErrorResult(): c {
        return c(HashMap(), "", -1, "network error")
    }

    override fun av(url: String?, json: String?): c {
        try {
            LogDelegator.d(TAG, "doPost json: $url, $json")
            val headers: MutableMap<String, String> = LinkedHashMap()
            // The map given to split is sent as the request headers. A null split throws, and the
            // catch below turns that into the error result.
            val extractorInfo = UrlSplitter.split(url, headers)
                ?: throw Throwable("post json failed: $url, $json")
            val domain = extractorInfo.first
            val path = extractorInfo.second
            // A null json leaves the body bytes null.
            val jsonBytes = json?.toByteArray(Charset.forName("UTF-8"))
            val mimeType = "application/json"
            val typedByteArray = TypedByteArray(mimeType, jsonBytes)
            val networkApi =
                RetrofitUtils.c(domain, INetworkApi::class.java)
            val response =
                networkApi.postBody(-1, path, headers, typedByteArray, null)
                    .execute()
            val recvHeaders: MutableMap<String, String> = LinkedHashMap()
            // If a header name repeats, the later value overwrites the earlier one.
            for (header in response.headers()) {
                recvHeaders[header.getName()] = header.getValue()
            }
            // A response that is not successful keeps its status and reason but gets an empty
            // body.
            return c(
                recvHeaders,
                if (response.isSuccessful()) response.body() else "",
                response.statusLine().getStatus(),
                response.statusLine().getReason()
            )
        } catch (t: Throwable) {
            LogDelegator.e(TAG, t, "post json error: $url, $json")
        }
        return networkErrorResult()
    }

    /**
     * Streams the response into sink in 2048-byte chunks until read returns -1. A null sink
     * consumes the stream without storing it. Errors inside the try are logged and rethrown.
     */
    @Throws(IOException::class)
    override fun a(url: String?, offset: Long, sink: com.bytedance.geckox.buffer.a.b?) {
        LogDelegator.d(TAG, "downloadFile: $url")
        var stream: InputStream? = null
        val request = com.bytedance.frameworks.baselib.network.http.util.UrlBuilder(url)
        val params: MutableMap<String, String> = LinkedHashMap()
        val extractorInfo = UrlSplitter.split(request.build(), params)
            ?: throw Throwable("param error: $url")
        val domain = extractorInfo.first
        val path = extractorInfo.second
        val list = LinkedList<Header>()
        val callback = com.bytedance.ttnet.ITTNetDepend.UploadProgressListener()
        val networkApi =
            RetrofitUtils.c(domain, INetworkApi::class.java)
        try {
            // The Long offset is passed as an Int.
            val response = networkApi.downloadFile(
                true, offset.toInt(), path, params, list, callback
            ).execute()
            stream = response?.body()?.FU()
            if (stream != null) {
                val buffer = ByteArray(2048)
                while (true) {
                    val length = stream.read(buffer, 0, buffer.size)
                    if (length == -1) {
                        break
                    }
                    sink?.write(buffer, 0, length)
                }
            }
        } catch (e: Exception) {
            LogDelegator.e(TAG, e, "downloadFile error: $url, $offset")
            // An IOException is rethrown unchanged, and any other exception is wrapped, which fits
            // the declared @Throws.
            throw if (e is IOException) e else IOException(e)
        } finally {
            // The stream, possibly null, goes to this utility on every exit path, after success or
            // failure.
            com.bytedance.geckox.utils.b.b(stream)
        }
    }
}
