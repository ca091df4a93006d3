package com.bytedance.sdk.bridge.js.webview

import android.graphics.Bitmap
import android.webkit.WebView

/**
 * 统一的 WebView 生命周期监听接口。
 */
interface PageLoadListener {

    /**
     * 决定是否拦截指定 URL。
     * @return true 表示拦截，false 表示交由外层处理
     */
    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean

    /**
     * 页面开始加载时触发。
     */
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
}
