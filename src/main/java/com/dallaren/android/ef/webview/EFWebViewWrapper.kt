/*
 * Hosts a single EFWebView inside this IWebViewWrapper and sets it up from a WebViewInnerParam.
 * initData is the entry point: it stores the param, creates the view, binds bridge modules only
 * for a FragmentActivity context, adds the view full size, configures it and loads param.url with
 * the shared headers. getWebview and reload depend on that state. hideBigLoadingView throws if
 * called before initData, because param is lateinit.
 */
package com.dallaren.android.ef.webview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.selrirex.android.network.api.AppNetConstDel
import com.selrirex.android.webview.api.IWebViewWrapper
import com.selrirex.android.webview.api.webx.WebViewInnerParam
import com.dallaren.android.ef.webview.jsbridge.BridgeInitializer
import com.dallaren.android.ef.webview.utils.WebViewConfigurator

/**
 * 统一了 WebView 初始化、配置项
 */
class EFWebViewWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IWebViewWrapper(context, attrs, defStyleAttr) {
    /**
     * Null until initData runs, so getWebview and reload do nothing before then.
     */
    var efWebView: EFWebView? = null

    lateinit var param: WebViewInnerParam

    override fun getWebview(): WebView? {
        return efWebView
    }

    override fun hideBigLoadingView() {
        param.loadingView?.hideView()
    }

    override fun initData(param: WebViewInnerParam) {
        init(param)
    }

    override fun reload() {
        getWebview()?.reload()
    }

    private fun init(param: WebViewInnerParam) {
        this.param = param
        //创建 web 页面
        efWebView = EFWebView(context)
        // The view is built with the wrapper's own context, so this checks the host; other
        // contexts skip module registration and bridge binding.
        if (efWebView?.context is FragmentActivity) {
            BridgeInitializer.registerModules(efWebView?.context as FragmentActivity, this)
            JsBridgeManager.bindWebView(context, efWebView!!)
        }
        addView(efWebView, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        efWebView?.apply {
            // Inside apply, context resolves to the web view's context and this is the web view.
            WebViewConfigurator.configure(context, this, null, param)
            // Uses the two-argument loadUrl overload, passing the shared extra headers alongside
            // the URL.
            loadUrl(param.url, AppNetConstDel.commonExtraHeaders)
        }
    }
}
