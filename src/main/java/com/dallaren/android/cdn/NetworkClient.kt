package com.dallaren.android.cdn

/**
 * The network side of the dynamic CDN manager: asked to fetch the CDN domain lists, it answers
 * through the callback.
 */
interface NetworkClient {
    fun request(callback: CDNCallback)
}
