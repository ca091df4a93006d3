package com.selrirex.android.common.jsbridge

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.JsBridgeCore
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.webview.WebViewActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The common JS bridge as the app sets it up (BridgeInitializer.init, run by JsBridgeInitTask):
 * a page on an allowed host calls its methods through the bridge and gets the answers back.
 */
@RunWith(RobolectricTestRunner::class)
class CommonBridgeModuleTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() = server.shutdown()

    private fun call(webView: WebView, func: String, params: JSONObject): JSONObject {
        val bridge = shadowOf(webView).getJavascriptInterface(JsBridgeCore.INTERFACE_NAME)
        val message = JSONObject().put("func", func).put("__callback_id", func).put("params", params)
        bridge.javaClass.getMethod("call", String::class.java).apply { isAccessible = true }
            .invoke(bridge, message.toString())
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(webView).lastEvaluatedJavascript
        val answer = JSONObject(js.substring(js.indexOf("_handleMessageFromToutiao(") + 26, js.lastIndexOf(')')))
        assertEquals(func, answer.getString("__callback_id"))
        return answer.getJSONObject("__params")
    }

    private fun openPage(): Pair<FragmentActivity, WebView> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = WebView(activity)
        JsBridgeManager.bindWebView(activity, webView)
        webView.loadUrl("https://course.app.example/h5/index.html") // a page of the app's own host
        return activity to webView
    }

    @Test
    fun pageCallsReachCommonModule() {
        val (activity, webView) = openPage()

        assertEquals(1, call(webView, "copyToClipboard",
            JSONObject().put("content", "wx-12345").put("showToast", false)).getInt("code"))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("wx-12345", clipboard.primaryClip!!.getItemAt(0).text.toString())

        assertEquals(1, call(webView, "openWebView",
            JSONObject().put("url", "https://course.app.example/next").put("show_title_bar", true)).getInt("code"))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component?.className)
        assertEquals("https://course.app.example/next", next.getStringExtra("uri"))

        // A page on a host outside the allow list may not call protected methods.
        webView.loadUrl("https://elsewhere.example/page")
        assertEquals(-1, call(webView, "copyToClipboard", JSONObject().put("content", "x")).getInt("code"))
    }

    @Test
    fun wechatPayWithoutWechatAnswersNotInstalled() {
        val (_, webView) = openPage()
        val payInfo = JSONObject().put("appId", "wx0").put("prepayId", "p1").put("sign", "s").toString()
        val answer = call(webView, "payOrder", JSONObject().put("payInfo", payInfo).put("platform", "wxpay"))
        assertEquals(0, answer.getInt("code"))
        assertEquals(-5, answer.getJSONObject("data").getInt("resultCode"))
    }

    private fun post(webView: WebView, func: String, params: JSONObject) {
        val bridge = shadowOf(webView).getJavascriptInterface(JsBridgeCore.INTERFACE_NAME)
        bridge.javaClass.getMethod("call", String::class.java).apply { isAccessible = true }
            .invoke(bridge, JSONObject().put("func", func).put("__callback_id", "$func-later").put("params", params).toString())
    }

    /** The answer to [post]: it comes later (from another thread, or after a tap). */
    private fun answer(webView: WebView, func: String): JSONObject {
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(webView).lastEvaluatedJavascript?.contains("\"$func-later\"") != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val js = shadowOf(webView).lastEvaluatedJavascript
        return JSONObject(js.substring(js.indexOf("_handleMessageFromToutiao(") + 26, js.lastIndexOf(')'))).getJSONObject("__params")
    }

    /**
     * fetch sends the page's request through the RPC client (base URL set as the RPC init sets it) to the API server
     * stand-in and answers its reply; a URL that is no network URL answers "url error". alert shows the app's dialog
     * and answers the button tapped.
     */
    @Test
    fun fetchReachesTheServerAndAlertAnswersTheTappedButton() {
        run {
            val (_, webView) = openPage()
            post(webView, "fetch", JSONObject().put("url", "https://course.app.example/api/ef_api/urls/v1/ping")
                .put("method", "post").put("data", "{}"))
            val fetched = answer(webView, "fetch")
            assertEquals(1, fetched.getInt("code"))
            assertEquals(0, fetched.getJSONObject("data").getJSONObject("response").getInt("err_no"))
            val bad = call(webView, "fetch", JSONObject().put("url", "mailto:a@b.example"))
            assertEquals("url error", bad.getJSONObject("data").getString("error"))

            post(webView, "alert", JSONObject().put("title", "提示").put("content", "确定离开吗？")
                .put("left_btn_text", "离开").put("right_btn_text", "留下"))
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog().findViewById<View>(com.dallaren.android.ef.common.ui.R.id.tvRightButton).performClick()
            assertEquals(1, answer(webView, "alert").getJSONObject("data").getInt("index"))
        }
    }

    /** A reply that is no JSON object (here a lyric file) still answers the page, with an error. */
    @Test
    fun fetchOfAReplyThatIsNoJsonAnswersTheErrorToThePage() {
        val (_, webView) = openPage()
        post(webView, "fetch", JSONObject().put("url", "https://course.app.example/static/lyric/song_102.lrc")
            .put("method", "get").put("params", "{}"))
        val fetched = answer(webView, "fetch")
        assertEquals(0, fetched.getInt("code"))
        assertEquals("response error", fetched.getString("msg"))
    }

    /** A full URL on another host (and port) is fetched there, not from the app's base host. */
    @Test
    fun fetchOfAFullUrlGoesToItsOwnHost() {
        val other = MockWebServer()
        other.enqueue(MockResponse().setBody("{\"err_no\":0,\"from\":\"other\"}"))
        other.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        try {
            val (_, webView) = openPage()
            post(webView, "fetch", JSONObject().put("url", other.url("/open/v1/info?id=7").toString())
                .put("method", "get").put("params", "{}"))
            val fetched = answer(webView, "fetch")
            assertEquals(1, fetched.getInt("code"))
            assertEquals("other", fetched.getJSONObject("data").getJSONObject("response").getString("from"))
            assertEquals("/open/v1/info?id=7", other.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)?.path)
        } finally {
            other.shutdown()
        }
    }
}
