/*
 * Sets up an AdvancedWebView: enables JavaScript, file access and wide-viewport layout, and
 * appends an app tag built from the package and version name to the user agent. It then installs
 * FullscreenVideoClient as the chrome client and WebViewClientImpl as the navigation client, which
 * receives innerParam and uses it for its error view.
 */
package com.dallaren.android.ef.webview.utils

import android.content.Context
import android.webkit.WebSettings
import android.widget.FrameLayout
import com.selrirex.android.webview.api.webx.WebViewInnerParam
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.webview.R
import com.dallaren.android.ef.webview.client.FullscreenVideoClient
import im.delight.android.webview.AdvancedWebView

object WebViewConfigurator {
    fun configure(context: Context, webView: AdvancedWebView, webContainer: FrameLayout?,
                  innerParam: WebViewInnerParam?) {
        webView.settings.apply {
            // 允许javascript
            javaScriptEnabled = true
            // 允许JS调用网页窗口
            javaScriptCanOpenWindowsAutomatically = true
            // 允许加载插件
            pluginState = WebSettings.PluginState.ON
            // 允许访问文件
            allowFileAccess = true
            // 自适应屏幕
            loadWithOverviewMode = true
            // 自适应页面
            useWideViewPort = true
            // 使用默认缓存模式
            cacheMode = WebSettings.LOAD_DEFAULT
            // Appends to the current user agent, so calling configure again on the same WebView
            // adds the suffix a second time.
            userAgentString =
                userAgentString + " " + context.getString(R.string.app_ua, AppConfigDelegate.packageName, AppConfigDelegate.versionName)
        }

        // 视频回调
        webView.webChromeClient = FullscreenVideoClient(
            context, webView,
            webContainer
        )

        // 导航监控回调
        webView.webViewClient = WebViewClientImpl(innerParam)
    }
}
