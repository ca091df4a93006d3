package com.melbelor.android.edu.resourcemanager.utils

import android.net.Uri

internal object UrlUtils {
    fun getPathAfterHost(url: String) : String {
        val host = parseHost(url)
        return if(host != null) {
            var index = url.indexOf(host)
            index += host.length
            url.substring(index)
        }else {
            url
        }
    }

    private fun parseHost(url: String) : String? {
        return try {
            Uri.parse(url)?.host
        }catch (e: Throwable) {
            null
        }
    }
}
