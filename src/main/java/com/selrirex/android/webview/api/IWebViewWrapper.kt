/*
 * Declares an abstract ConstraintLayout that wraps a WebView. Subclasses expose that view, take
 * their setup from a WebViewInnerParam through initData, and support reloading and hiding a big
 * loading view. They may also override the render success and failure hooks, which do nothing by
 * default.
 */
package com.selrirex.android.webview.api

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrirex.android.webview.api.webx.WebViewInnerParam

/**
 * 对 [WebView] 的封装类
 *
 */
abstract class IWebViewWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 获取当前的 [WebView]
     */
    abstract fun getWebview(): WebView?

    /**
     * 初始化 [WebViewWrapper] 相关数据
     */
    abstract fun initData(param: WebViewInnerParam)

    /**
     * 重新加载 [WebView]
     */
    abstract fun reload()

    /**
     * Abstract, so each subclass decides how its big loading view is hidden.
     */
    abstract fun hideBigLoadingView()

    /**
     * web 网页加载成功事件
     */
    open fun onWebPageRenderSuccess(path: String, url: String) {
    }

    /**
     * web 网页加载失败事件
     */
    open fun onWebPageRenderFailed(path: String, url: String, errNo: Int, errTips: String) {
    }
}
