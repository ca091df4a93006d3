/*
 * Drives ViewBridgeHandler the way a page would. A plain WebView gets the bridge, and the handler
 * is registered on it with a fake WebViewActionHandler. A JSON "view.setTitle" message is then
 * pushed through the bridge's JavaScript interface. The callback the bridge evaluates back into
 * the page is parsed. The fake records each title it is given and answers with the accept flag, so
 * one test sees success and the other sees a refusal.
 */
package com.dallaren.android.ef.webview.jsbridge.menu

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.JsBridgeCore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.dallaren.android.ef.TestApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A page in the web view calls "view.setTitle" through the JS bridge: the call reaches the
 * project's ViewBridgeHandler (found through the generated BridgeIndex_webview), which hands the
 * title to the page's action handler and answers the page's callback.
 */
@RunWith(RobolectricTestRunner::class)
class ViewBridgeHandlerTest {
    private lateinit var webView: WebView
    /**
     * Every title passed to the fake's setTitle, in call order.
     */
    private val titles = mutableListOf<String?>()
    /**
     * Returned by every Boolean method of the fake. Setting it to false makes the handler see a
     * refusal.
     */
    private var accept = true
    /**
     * A property initializer, so the server is booted before setUp runs for each test instance.
     */
    private val server = TestApp.boot()

    @After
    fun tearDown() = server.shutdown()

    private val actions = object : WebViewActionHandler {
        override fun setTitleBarColor(color: Int, whiteIndicator: Boolean, showDivider: Boolean) = accept
        override fun setTitle(title: String?): Boolean {
            titles.add(title)
            return accept
        }
        override fun setMenuIcon(iconId: String?) = accept
        override fun setMenuText(text: String?) = accept
        override fun setFullscreen(fullscreen: Boolean) = accept
        override fun getShareConfig(): Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig? = null
        override fun hideLoading() = accept
    }

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        webView = WebView(activity)
        // The bridge is set up on the web view first, and the module is then registered against
        // that same web view instance.
        JsBridgeManager.initWebView(webView)
        val module = ViewBridgeHandler().apply { setHandler(actions) }
        JsBridgeCore.INSTANCE.registerModule(module, webView)
    }

    /**
     * Invokes the interface's "call" method by reflection, as page script would. It idles the main
     * looper so the answer is evaluated, then cuts the JSON out of the last evaluated script: it
     * starts 26 characters after the index of "_handleMessageFromToutiao(" (the length of that
     * text) and ends at the last ')'.
     */
    private fun pageCalls(func: String, callbackId: String, params: JSONObject): JSONObject {
        val bridge = shadowOf(webView).getJavascriptInterface(JsBridgeCore.INTERFACE_NAME)
        val message = JSONObject().put("func", func).put("__callback_id", callbackId).put("params", params)
        bridge.javaClass.getMethod("call", String::class.java).apply { isAccessible = true }
            .invoke(bridge, message.toString())
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(webView).lastEvaluatedJavascript
        val answer = JSONObject(js.substring(js.indexOf("_handleMessageFromToutiao(") + 26, js.lastIndexOf(')')))
        assertEquals("callback", answer.getString("__msg_type"))
        assertEquals(callbackId, answer.getString("__callback_id"))
        return answer.getJSONObject("__params")
    }

    @Test
    fun pageSetsTitleThroughBridge() {
        val result = pageCalls("view.setTitle", "cb1", JSONObject().put("title", "自然拼读"))

        assertEquals(listOf<String?>("自然拼读"), titles)
        assertEquals(1, result.getInt("code"))
    }

    @Test
    fun refusedTitleAnswersError() {
        // A refused title still reaches the fake, but the page gets code 0 and an error message.
        accept = false

        val result = pageCalls("view.setTitle", "cb2", JSONObject().put("title", "x"))

        assertEquals(listOf<String?>("x"), titles)
        assertEquals(0, result.getInt("code"))
        assertTrue(result.getString("msg").contains("set text error"))
    }
}
