/*
 * Keeps a shared listener list and an enable flag, both fixed at declaration.
 */
package com.bytedance.sdk.bridge.js.webview

/**
 * 负责维护共用的 WebView 生命周期监听器。
 */
object PageListenerRegistry {

    val listeners: List<PageLoadListener> = ArrayList()
    val isEnabled: Boolean = false
}
