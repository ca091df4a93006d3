package com.dallaren.android.ef.webview.utils

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.coursedetail.cache.ResourceInterceptCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A page's resource that an offline package holds is served from the package by the web view's
 * client (a path that climbs out of the package is not); a miss goes on to the course files the
 * course detail service holds (ICourseDetailApi), and anything else to the network. In the app the
 * manifest creates, whose start tasks set the offline package root.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewClientImplTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() = server.shutdown()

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
        val pkg = File(TestApp.app.filesDir, "gecko_offline/web.example/page")
        pkg.mkdirs()
        File(pkg, "index.html").writeText("<html>offline</html>")
        val webView = WebView(TestApp.app)
        val client = WebViewClientImpl(null)

        val hit = client.shouldInterceptRequest(webView, request("https://web.example/page/index.html?x=1"))
        assertEquals("text/html", hit!!.mimeType)
        assertEquals("<html>offline</html>", hit.data.bufferedReader().readText())

        assertNull(client.shouldInterceptRequest(webView, request("https://web.example/page/other.js")))
        assertNull(client.shouldInterceptRequest(webView, request("https://web.example/page/../../../shared_prefs/x.xml")))

        // a course's file the lesson has stored is served through the course detail service
        ResourceInterceptCache.putAssetContent("lego/c9_1.json", "{}")
        val course = client.shouldInterceptRequest(webView, request("https://web.example/lego/c9_1.json"))
        assertEquals("application/json", course!!.mimeType)
    }
}
