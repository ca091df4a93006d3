package com.dallaren.android.ef.webview.gecko

import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.log.LogDelegator
import java.io.File
import java.io.FileInputStream

/**
 * Serves page resources from the offline packages unpacked under `files/gecko_offline/<host>/<path>`,
 * so an offline page loads without the network. Anything not in a package goes to the network.
 */
object GeckoResourceInterceptor {
    private const val TAG = "GeckoResourceInterceptor"
    private const val OFFLINE_DIR = "gecko_offline"

    @Volatile
    private var rootDir: File? = null

    @JvmStatic
    fun init() {
        rootDir = File(AppContextHolder.getContext().filesDir, OFFLINE_DIR)
    }

    /**
     * The local path of the url's file in an offline package, or null.
     */
    @JvmStatic
    fun tryLoadLocalResource(url: String): String? = localFile(url)?.absolutePath

    @JvmStatic
    fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? {
        val file = localFile(url) ?: return null
        LogDelegator.d(TAG, "offline hit: $url")
        val mime = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)) ?: "text/html"
        return WebResourceResponse(mime, "utf-8", FileInputStream(file))
    }

    private fun localFile(url: String): File? {
        val root = rootDir ?: return null
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        if (scheme != "http" && scheme != "https") {
            return null
        }
        val host = uri.host ?: return null
        val path = uri.path?.trimStart('/') ?: return null
        if (path.isEmpty()) {
            return null
        }
        val file = File(File(root, host), path)
        // Stays inside the package directory.
        if (!file.canonicalPath.startsWith(root.canonicalPath) || !file.isFile) {
            return null
        }
        return file
    }
}
