/*
 * Decides whether a string parses as a URI with a host, and trims the leading characters of such a
 * URI's encoded path. Both methods first return the PatchProxy.proxy result when isSupported is
 * set.
 */
package com.dallaren.android.util

import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object UriUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    fun isUrl(maybeUrl: String): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(maybeUrl),
            this,
            changeQuickRedirect,
            false,
            (12015)
        )
        if (result.isSupported) return result.result as Boolean
        return runCatching {
            Uri.parse(maybeUrl).host?.isNotBlank() == true
        }.getOrDefault(false)
    }

    fun stripUrlPrefix(url: String): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(url),
            this,
            changeQuickRedirect,
            false,
            (12016)
        )
        if (result.isSupported) return result.result as String
        if (!isUrl(url)) return url
        return runCatching {
            val encodedPath = Uri.parse(url).encodedPath
            // keep the encoded path after its first five characters
            encodedPath?.substring(5) ?: url
        }.getOrElse { url }
    }
}
