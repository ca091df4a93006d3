package com.dallaren.android.ef.homepage

import android.text.TextUtils
import com.selrirex.android.network.api.HostApiDelegator
import java.net.URLDecoder

// Turns a route or relative path into a full URL; webview routes yield their embedded target URL
object UrlResolver {
fun resolveUrl(url: String): String {
    var targetUrl = url
    if (TextUtils.isEmpty(targetUrl)) return ""
    if (targetUrl.contains("//")) {
        if (targetUrl.contains("//webview/webview")) {
            // Keeps everything after the first "=", e.g. "//webview/webview?url=https%3A%2F%2Fa.b"
            // gives "https%3A%2F%2Fa.b".
            val urlTmp = targetUrl.substring(targetUrl.indexOf("=") + 1)
            val decodeUrl = URLDecoder.decode(urlTmp)
            targetUrl = if (decodeUrl.contains("http://") || decodeUrl.contains("https://")) {
                // The once-decoded target URL is used as it is.
                decodeUrl
            } else {
                // Other routes containing "//" are returned unchanged.
                HostApiDelegator.getEfUrl() + targetUrl
            }
        }
    } else {
        targetUrl = HostApiDelegator.getEfUrl() + url
    }
    return targetUrl
}
}
