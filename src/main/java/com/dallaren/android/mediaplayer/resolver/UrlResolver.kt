/*
 * Maps a URL to another URL, may return null, and may throw IOException.
 */
package com.dallaren.android.mediaplayer.resolver

import java.io.IOException

interface UrlResolver {

    @Throws(IOException::class)
    fun resolve(url: String): String?
}
