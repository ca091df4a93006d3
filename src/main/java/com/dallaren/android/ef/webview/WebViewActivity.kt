/*
 * Reads the route's extras in onCreate and sets up the title bar, error text and loading bar from
 * them. It then registers a view bridge module bound to this activity, creates the web view
 * wrapper below the container's other children, and loads the url through initData. After that,
 * the page drives the screen through the WebViewActionHandler overrides, and the wrapper's error
 * and loading callbacks toggle the two views. Back steps through the web history before closing.
 * webViewWrapper and the view fields stay null until onCreate has run, so later uses go through
 * null checks.
 */
package com.dallaren.android.ef.webview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.bytedance.router.annotation.RouteUri
import androidx.appcompat.app.AppCompatActivity
import com.dallaren.android.ef.jsbridge.api.share.ShareConfigProvider
import com.dallaren.android.ef.webview.jsbridge.menu.ViewBridgeHandler
import com.dallaren.android.ef.webview.jsbridge.menu.WebViewActionHandler
import com.dallaren.android.log.LogDelegator
import com.selrirex.android.webview.api.IWebViewWrapper
import com.selrirex.android.webview.api.WebViewFactoryDelegator
import com.selrirex.android.webview.api.webx.IWebViewInitListener
import com.selrirex.android.webview.api.webx.ViewStateCallback
import com.selrirex.android.webview.api.webx.VisibilityCallback
import com.selrirex.android.webview.api.webx.WebViewInnerParam

/**
 * The H5 page host. `//webview/webview` (SmartRouteHelper, the `openWebView` bridge call) passes
 * `uri` with the title bar, loading and share flags; `//ggl/web/main` (openUrl) passes `url`,
 * `full_screen`, `light_status_bar` and the init listener `webview_param`.
 */
@RouteUri("//webview/webview", "//ggl/web/main")
open class WebViewActivity : AppCompatActivity(), VisibilityCallback, ShareConfigProvider, WebViewActionHandler {
    companion object {
        const val TAG = "WebViewActivity"
        const val REQUEST_CODE_REFRESH = 101
    }

    /**
     * Readable from outside so callers can reach the loaded page; only this class assigns it.
     */
    var webViewWrapper: IWebViewWrapper? = null
        private set

    /**
     * Set from the share_config extra when it holds a ShareConfig; any other value, or none,
     * leaves it null.
     */
    private var shareConfig: Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig? = null
    private var loadingView: ProgressBar? = null
    private var titleBar: FrameLayout? = null
    private var titleView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val intent = intent
        // uri from the first route wins over url from the second. With neither, an empty string is
        // loaded.
        val url = intent.getStringExtra("uri") ?: intent.getStringExtra("url") ?: ""
        val showTitleBar = intent.getBooleanExtra("show_title_bar", false)
        val titleBarText = intent.getStringExtra("title_bar_text")
        val showBackIcon = intent.getBooleanExtra("show_back_icon", true)
        val showLoading = intent.getBooleanExtra("show_loading", false)
        val fullScreen = intent.getBooleanExtra("full_screen", false)
        // Null when the extra is absent; it is passed on to WebViewInnerParam unchanged.
        val listener = intent.getParcelableExtra<IWebViewInitListener>("webview_param")
        shareConfig = intent.getSerializableExtra("share_config") as? Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig
        LogDelegator.i(TAG, "open $url")

        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        val titleBar = findViewById<FrameLayout>(R.id.fl_web_title_bar).also { this.titleBar = it }
        val titleView = findViewById<TextView>(R.id.tv_web_title).also { this.titleView = it }
        val backView = findViewById<ImageView>(R.id.iv_web_back)
        // Full screen hides the title bar even when show_title_bar is set; without that flag the
        // bar is hidden by default.
        titleBar.visibility = if (showTitleBar && !fullScreen) View.VISIBLE else View.GONE
        titleView.text = titleBarText ?: ""
        backView.visibility = if (showBackIcon) View.VISIBLE else View.GONE
        // The back icon uses the same history-first back handling as the system key.
        backView.setOnClickListener { onBackPressed() }

        val container = findViewById<FrameLayout>(R.id.fl_web_container)
        val errorView = findViewById<TextView>(R.id.tv_web_error)
        loadingView = findViewById(R.id.pb_web_loading)
        loadingView?.visibility = if (showLoading) View.VISIBLE else View.GONE

        // The wrapper calls these to show or hide the error text. The text stays until the wrapper
        // hides it or the user taps it.
        val errorCallback = object : ViewStateCallback {
            override fun hideView() {
                errorView.visibility = View.GONE
            }

            override fun showView() {
                errorView.visibility = View.VISIBLE
            }
        }
        // The wrapper's loading calls go through the same setter the bridge uses, so both control
        // one progress bar.
        val loadingCallback = object : ViewStateCallback {
            override fun hideView() {
                setLoadingVisible(false)
            }

            override fun showView() {
                setLoadingVisible(true)
            }
        }
        // Tapping the error text hides it and reloads the current page.
        errorView.setOnClickListener {
            errorView.visibility = View.GONE
            webViewWrapper?.reload()
        }

        // The page's view.* calls (title, title bar colour, full screen, loading, share info) act on this screen.
        com.bytedance.sdk.bridge.BridgeManager.INSTANCE.registerModule(ViewBridgeHandler().apply { setHandler(this@WebViewActivity) }, lifecycle)
        // Added at index 0 so the container's existing children draw over the web view.
        val wrapper = WebViewFactoryDelegator.createWebViewWrapper(this)
        container.addView(wrapper, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webViewWrapper = wrapper
        // initData receives the url, both state callbacks, the full-video container, and the same
        // title bar and title view held here.
        wrapper.initData(
            WebViewInnerParam(
                url,
                iWebViewInitListener = listener,
                iErrorView = errorCallback,
                iLoadingView = loadingCallback,
                flFullVideoView = findViewById(R.id.fl_web_full_video),
                flTitleBar = titleBar,
                tvTitleBar = titleView
            )
        )
    }

    /**
     * Does nothing before onCreate has found the progress bar.
     */
    override fun setLoadingVisible(visible: Boolean) {
        loadingView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getShareConfig(): Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig? = shareConfig

    /**
     * Returns whether a title view was there to take the text; a null title shows as empty.
     */
    override fun setTitle(title: String?): Boolean {
        titleView?.text = title ?: ""
        return titleView != null
    }

    /**
     * Returns whether a title bar was there to colour.
     */
    override fun setTitleBarColor(color: Int, whiteIndicator: Boolean, showDivider: Boolean): Boolean {
        titleBar?.setBackgroundColor(color)
        return titleBar != null
    }

    /** The screen has no menu button. */
    override fun setMenuIcon(iconId: String?) = false

    /**
     * Like setMenuIcon, reports the call as not handled.
     */
    override fun setMenuText(text: String?) = false

    /**
     * Toggles only the window's full-screen flag. The title bar visibility set in onCreate is not
     * changed.
     */
    override fun setFullscreen(fullscreen: Boolean): Boolean {
        if (fullscreen) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        return true
    }

    /**
     * Always reports the call as handled.
     */
    override fun hideLoading(): Boolean {
        setLoadingVisible(false)
        return true
    }

    /**
     * Any result code, including a cancel, triggers the reload, as long as the page was started
     * with REQUEST_CODE_REFRESH.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A page opened with refresh_after_back reloads this one when it closes.
        if (requestCode == REQUEST_CODE_REFRESH) {
            webViewWrapper?.reload()
        }
    }

    /**
     * Each back press first steps back in the page's history. Only with no history left, or no web
     * view, does the activity close.
     */
    override fun onBackPressed() {
        val webView = webViewWrapper?.getWebview()
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
