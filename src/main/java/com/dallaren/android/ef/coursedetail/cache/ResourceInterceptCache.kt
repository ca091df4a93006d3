/*
 * Serves WebView requests from in-memory JSON strings and from registered local files, so a page's
 * resources can load without the network. Callers fill the two maps with putAssetContent and
 * registerFiles. shouldInterceptRequest then matches the URL path against the map keys by
 * substring, checking asset contents before file paths, and wraps the first hit in a
 * WebResourceResponse with CORS headers added. Most methods first offer the call to PatchProxy and
 * return the patch's result when it reports isSupported. The Gecko html config is only stored and
 * returned, and neither map is guarded by any lock.
 */
package com.dallaren.android.ef.coursedetail.cache

import android.net.Uri
import android.webkit.WebResourceResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream

object ResourceInterceptCache {
    /**
     * Passed to every PatchProxy.proxy call in this object; while it is null, each method runs its
     * own body.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // key为资源名称，value为资源内容（以application/json返回）
    private val assetContents: MutableMap<String, String> = mutableMapOf()
    // key为文件名（其中'_'替换为'/'），value为文件的绝对路径
    private val fileResources: MutableMap<String, String> = mutableMapOf()

    // Gecko html配置
    private var geckoHtmlConfig: String = ""

    fun getGeckoHtmlConfig() = geckoHtmlConfig

    fun setGeckoHtmlConfig(config: String) {
        geckoHtmlConfig = config
    }

    /**
     * Returns null to let the WebView load the URL itself. A key matches when the URL path merely
     * contains it, so the key "config.json" matches "/course/config.json". mutableMapOf keeps
     * insertion order, so the earliest inserted matching key wins.
     */
    fun shouldInterceptRequest(url: String): WebResourceResponse? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 1979)
        if ( patchProxyResult.isSupported ) {
            return patchProxyResult.result as WebResourceResponse?
        }

        try {
            val path = Uri.parse(url).path
            if (path != null) {
                for (mapKey in assetContents.keys) {
                    if (path.contains(mapKey)) {
                        assetContents[mapKey]?.let {
                            val data =
                                ByteArrayInputStream(it.toByteArray())
                            val web = WebResourceResponse(
                                "application/json",
                                "UTF-8",
                                data
                            )
                            addCorsHeaders(web)
                            return web
                        }
                        return null
                    }
                }
                // File keys are searched only when no asset key matched the path.
                fileResources.keys.firstOrNull { path.contains(it) }
                    ?.also { key ->
                        val filePath = fileResources[key]
                        filePath?.let {
                            // The stream is opened here and read later by the WebView; a missing
                            // file throws FileNotFoundException, which the catch below turns into
                            // null.
                            val data = FileInputStream(filePath)
                            val web = WebResourceResponse(
                                guessMimeType(key),
                                "UTF-8",
                                data
                            )
                            addCorsHeaders(web)
                            return web
                        }
                        return null
                    }
                return null
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    /**
     * key为资源名称
     */
    fun getAssetContent(key: String): String? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 1980)
        if ( patchProxyResult.isSupported ) {
            return patchProxyResult.result as String?
        }
        // Exact key lookup, unlike the substring matching used when intercepting.
        return assetContents[key]
    }

    fun putAssetContent(key: String, content: String) {
        if (PatchProxy.proxy(arrayOf(key, content), this, changeQuickRedirect, false, 1981).isSupported) {
            return
        }
        // Overwrites any existing content for the key, unlike registerFiles, which keeps the first
        // path.
        assetContents[key] = content
    }

    /**
     * key为资源名称
     */
    fun getFilePath(key: String): String? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 1982)
        if ( patchProxyResult.isSupported ) {
            return patchProxyResult.result as String?
        }
        return fileResources[key]
    }

    /**
     * Uses the same substring match as shouldInterceptRequest and returns the path of the first
     * key, in insertion order, that the URL path contains. It returns null when the path is null
     * or no key matches.
     */
    fun getFilePathByUrl(url: String): String? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 1983)
        if ( patchProxyResult.isSupported ) {
            return patchProxyResult.result as String?
        }
        val path = Uri.parse(url).path
        if (path != null) {
            for (mapKey in fileResources.keys) {
                if (path.contains(mapKey)) {
                    return fileResources[mapKey]
                }
            }
        }
        return null
    }

    // 登记目录下的文件：文件名中的'_'替换为'/'作为key，已存在的key不覆盖
    fun registerFiles(file: File?) {
        if (PatchProxy.proxy(arrayOf<Any?>(file), this, changeQuickRedirect, false, 1985).isSupported) {
            return
        }
        file?.listFiles()?.forEach { fileChild ->
            if(fileChild.isFile) {
                fileChild.name?.let { name ->
                    fileChild.absolutePath?.let { absolutePath ->
                        fileResources[name.replace("_","/")]?: run { fileResources[name.replace("_","/")] = absolutePath }
                    }
                }
            }
        }
    }

    // 以v0开头的资源视为音频，其余视为图片
    private fun guessMimeType(key: String): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 1986)
        if ( patchProxyResult.isSupported ) {
            return patchProxyResult.result as String
        }
        return if (key.startsWith("v0")) "audio/mpeg" else "image/png"
    }

    /**
     * Copies any headers already present, then sets the two CORS headers, replacing earlier values
     * with those names. This lets page scripts from another origin read the intercepted responses.
     */
    private fun addCorsHeaders(response: WebResourceResponse) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 1987).isSupported) {
            return
        }
        val headers: MutableMap<String, String> = LinkedHashMap()
        response.responseHeaders?.let {
            headers.putAll(it)
        }

        headers["Access-Control-Allow-Methods"] = "GET,POST,OPTIONS"
        headers["Access-Control-Allow-Origin"] = "*"

        response.responseHeaders = headers
    }
}
