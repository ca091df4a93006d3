package com.dallaren.android.ef.webview.utils

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.robolectric.annotation.Config
import com.dallaren.android.ef.webview.gecko.GeckoResourceInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A page's resource that an offline package holds is served from the package by the web view's
 * client; anything else (and a path that climbs out of the package) goes to the network.
 */
@RunWith(RobolectricTestRunner::class)
// A rule test of the offline package's path check: it touches none of the app's services.
@Config(application = Application::class)
class WebViewClientImplTest {

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun offlinePackageServesItsFilesOnly() {
        val pkg = File(ApplicationProvider.getApplicationContext<Application>().filesDir, "gecko_offline/web.example/page")
        pkg.mkdirs()
        File(pkg, "index.html").writeText("<html>offline</html>")
        GeckoResourceInterceptor.init()
        val webView = WebView(ApplicationProvider.getApplicationContext())
        val client = WebViewClientImpl(null)

        val hit = client.shouldInterceptRequest(webView, request("https://web.example/page/index.html?x=1"))
        assertEquals("text/html", hit!!.mimeType)
        assertEquals("<html>offline</html>", hit.data.bufferedReader().readText())

        assertNull(client.shouldInterceptRequest(webView, request("https://web.example/page/other.js")))
        assertNull(client.shouldInterceptRequest(webView, request("https://web.example/page/../../../shared_prefs/x.xml")))
    }
}
