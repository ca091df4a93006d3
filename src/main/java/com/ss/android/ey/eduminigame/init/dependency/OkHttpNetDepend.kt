/*
 * Implements the mini-app host's network option on OkHttp, as a provided singleton. Each request
 * method builds an OkHttp request from a TmaRequest and copies its headers through
 * initRequestHeaders. It then runs the call synchronously through one shared, lazily built client
 * and copies code, message and body into a fresh TmaResponse. Only doRequest also copies response
 * headers and keeps the body as bytes; the others read it as text. File downloads go through the
 * mini-app context's download manager instead, and listener callbacks fill the returned
 * TmaFileResponse.
 */
package com.ss.android.ey.eduminigame.init.dependency

import com.ss.android.ey.eduminigame.init.dependency.interceptor.RetryInterceptor
import com.tt.miniapp.plugin.panga.annotation.Provider
import com.tt.miniapp.plugin.panga.annotation.Singleton
import com.tt.xs.miniapp.MiniAppContext
import com.tt.xs.miniapp.net.download.AbstractDownloadListener
import com.tt.xs.miniapp.settings.net.RequestService
import com.tt.xs.miniapp.settings.net.RequestServiceImpl
import com.tt.xs.option.net.AbstractHostOptionNetDepend
import com.tt.xs.option.net.HostOptionNetDepend
import com.tt.xs.option.net.TmaFileRequest
import com.tt.xs.option.net.TmaFileResponse
import com.tt.xs.option.net.TmaHttpHeader
import com.tt.xs.option.net.TmaRequest
import com.tt.xs.option.net.TmaResponse

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

@Provider
@Singleton
class OkHttpNetDepend : AbstractHostOptionNetDepend() {


    /**
     * Built on first use and then shared by every request method, so the retry interceptor and the
     * timeouts apply to all of them: 15 s to connect, 10 s per read and 60 s per write.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(RetryInterceptor(3))
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS).build()
    }

    /**
     * Blocks the calling thread until the server answers, and network errors from execute reach
     * the caller. The safe call on headers falls back to an empty map, but the !! that follows
     * still throws when the request itself is null.
     */
    override fun doGet(tmaRequest: TmaRequest?): TmaResponse? {
        val builder = Request.Builder()
        initRequestHeaders(tmaRequest?.headers ?: mapOf(), builder)
        builder.url(tmaRequest!!.url)
        val response = client.newCall(builder.build()).execute()
        val result = TmaResponse()
        if (response != null) {
            result.code = response.code()
            result.message = response.message()
            if (response.body() != null) {
                // string() reads the whole body into memory and closes it, so the body cannot be
                // read a second time.
                result.data = response.body()!!.string()
            }
        }
        return result
    }


    override fun doPostBody(tmaRequest: TmaRequest?): TmaResponse? {
        val builder = Request.Builder()
        initRequestHeaders(tmaRequest?.headers ?: mapOf(), builder)
        // A media type without a charset makes OkHttp encode the string as UTF-8 and send
        // Content-Type application/json; charset=utf-8.
        val body: RequestBody =
            RequestBody.create(
                MediaType.parse("application/json"),
                tmaRequest?.postParamsJsonStr
            )
        builder.post(body)
        builder.url(tmaRequest!!.url)
        val response = client.newCall(builder.build()).execute()
        val result = TmaResponse()
        if (response != null) {
            result.code = response.code()
            result.message = response.message()
            if (response.body() != null) {
                result.data = response.body()!!.string()
            }
        }
        return result
    }

    override fun doRequest(tmaRequest: TmaRequest?): TmaResponse? {
        val builder = Request.Builder()
        initRequestHeaders(tmaRequest?.headers ?: mapOf(), builder)
        val method = tmaRequest?.method
        // A body is built for every method, from rawData or an empty array, but only POST, PUT,
        // DELETE and unlisted methods attach it.
        val body: RequestBody =
            RequestBody.create(MediaType.parse(tmaRequest?.contentType), (tmaRequest?.rawData ?: byteArrayOf())!!)
        // GET needs no call because a fresh builder already defaults to GET, and HEAD uses head()
        // because OkHttp rejects a body there. Any other name, such as PATCH, is passed to
        // method() unchanged, together with the body.
        when (method) {
            "GET" -> {
            }
            "POST" -> {
                builder.post(body)
            }
            "PUT" -> {
                builder.put(body)
            }
            "DELETE" -> {
                builder.delete(body)
            }
            "HEAD" -> {
                builder.head()
            }
            else -> {
                builder.method(method, body)
            }
        }
        builder.url(tmaRequest?.url)
        val response = client.newCall(builder.build()).execute()
        val result = TmaResponse()
        if (response != null) {
            result.code = response.code()
            val headers = response.headers()
            if (headers != null) {
                // The cast relies on headers() returning the response's own mutable list, so
                // adding to it fills result. Headers are copied pair by pair in order, so two
                // Set-Cookie lines become two entries.
                val resultHeaders: MutableList<TmaHttpHeader> = result.headers() as MutableList<TmaHttpHeader>
                for (i in 0 until headers.size()) {
                    val name = headers.name(i)
                    val value = headers.value(i)
                    val c = TmaHttpHeader(name, value)
                    resultHeaders.add(c)
                }
            }
            result.message = response.message()
            if (response.body() != null) {
                // The body is kept as raw bytes rather than text, so binary payloads reach the
                // caller unchanged.
                result.rawData = response.body()!!.bytes()
            }
        }
        return result
    }


    override fun postMultiPart(tmaRequest: TmaRequest?): TmaResponse? {
        val builder = Request.Builder()
        initRequestHeaders(tmaRequest?.headers ?: mapOf(), builder)
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        var entry: Map.Entry<String, Any>
        var intoName: String
        var fileName : String?
        var mimeType: String
        var requestBody: RequestBody
        // Plain parameters are added first as text parts, each value turned into a string with
        // toString(). A null postParams makes the !! throw.
        val postParamsIterator: Iterator<*> = tmaRequest?.postParams!!.entries.iterator()
        while (postParamsIterator.hasNext()) {
            entry = postParamsIterator.next() as Map.Entry<String, Any>
            multipartBody.addFormDataPart(entry.key, entry.value.toString())
        }
        val multiPartsIterator: Iterator<*> = tmaRequest.multiPartMap.entries.iterator()
        // Every file entry then becomes a part named by its map key. The file's own name serves as
        // the filename, and the content type comes from the entry's mimeType.
        while (multiPartsIterator.hasNext()) {
            entry = multiPartsIterator.next() as Map.Entry<String, Any>
            intoName = entry.key
            val value = entry.value as TmaRequest.MultiPart
            fileName = value.file.name
            mimeType = value.mimeType
            requestBody = RequestBody.create(MediaType.parse(mimeType), value.file)
            multipartBody.addFormDataPart(intoName, fileName, requestBody)
        }
        builder.post(multipartBody.build())
        builder.url(tmaRequest.url)
        val response = client.newCall(builder.build()).execute()
        val result = TmaResponse()
        if (response != null) {
            result.code = response.code()
            result.message = response.message()
            if (response.body() != null) {
                result.data = response.body()!!.string()
            }
        }
        return result
    }


    override fun doPostUrlEncoded(tmaRequest: TmaRequest?): TmaResponse? {
        val builder = Request.Builder()
        initRequestHeaders(tmaRequest?.headers ?: mapOf(), builder)
        // The already encoded parameter string is sent as the body, and OkHttp appends
        // charset=utf-8 because the media type carries none.
        val body: RequestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), tmaRequest?.postParamsEncodeStr)
        builder.post(body)
        builder.url(tmaRequest!!.url)
        val response = client.newCall(builder.build()).execute()
        val result = TmaResponse()
        if (response != null) {
            result.code = response.code()
            result.message = response.message()
            if (response.body() != null) {
                result.data = response.body()!!.string()
            }
        }
        return result
    }

    /**
     * Each key is removed before it is added, so every header name ends up with exactly one value,
     * even if the builder already held that name.
     */
    private fun initRequestHeaders(requestHeaders: Map<String, String>, builder: Request.Builder) {
        if (requestHeaders != null && !requestHeaders.isEmpty()) {
            requestHeaders.forEach {
                val key = it.key
                val value = it.value
                builder.removeHeader(key)
                builder.addHeader(key, value)
            }
        }
    }

    override fun downloadFile(
        miniAppContext: MiniAppContext?,
        tmaFileRequest: TmaFileRequest?,
        iDownloadListener: HostOptionNetDepend.IDownloadListener
    ): TmaFileResponse? {
        // The target directory is created, along with any missing parents, before the download
        // starts.
        val targetFile = File(tmaFileRequest!!.targetFileDir)
        if (!targetFile.exists()) {
            targetFile.mkdirs()
        }
        val response = TmaFileResponse()
        // The anonymous listener writes into response. On success it stores code and message and
        // reports progress 100 with both sizes set to -1. On failure it stores the error message
        // and throwable, and progress updates pass straight through to iDownloadListener.
        val downloadedFile = miniAppContext!!.downloadManager.syncDownload(tmaFileRequest.url, tmaFileRequest.headers, tmaFileRequest.targetFileDir, tmaFileRequest.targetFileName, object : AbstractDownloadListener() {
            override fun onDownloadSuccess(downloadResponse: Response?) {
                if (downloadResponse != null) {
                    response.code = downloadResponse.code()
                    response.message = downloadResponse.message()
                }
                iDownloadListener.updateProgress(100, -1L, -1L)
            }

            override fun onDownloading(progress: Int, currentSize: Long, maxLength: Long) {
                iDownloadListener.updateProgress(progress, currentSize, maxLength)
            }

            override fun onDownloadFailed(errorMessage: String?, throwable: Throwable?) {
                response.message = errorMessage
                response.throwable = throwable
            }
        }, null)
        response.downloadedFile = downloadedFile
        return response
    }

    override fun createSettingsResponseService(): RequestService {
        return RequestServiceImpl()
    }
}
