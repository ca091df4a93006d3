/*
 * Makes ImageRequest objects bound to one context, normalising the URL so that every request gets
 * a non-null String.
 */
package com.dallaren.android.ef.ui.image

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ImageRequestFactory(private val context: Context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun fromUrl(url: String?): ImageRequest {
        val result = PatchProxy.proxy(arrayOf<Any?>(url), this, changeQuickRedirect, false, 10042)
        if (result.isSupported) {
            return result.result as ImageRequest
        }
        // Null and empty input both take the else branch: fromUrl(null) and fromUrl("") each build
        // a request with an empty URL, while any other string passes through unchanged.
        val imageUrl = url.takeUnless { it.isNullOrEmpty() }
        return if (imageUrl != null) {
            ImageRequest(context, imageUrl)
        } else {
            ImageRequest(context, "")
        }
    }
}
