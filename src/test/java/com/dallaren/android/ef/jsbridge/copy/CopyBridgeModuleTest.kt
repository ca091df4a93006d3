/*
 * Calls the JS bridge of a bound WebView the way page script would, by invoking its JavaScript
 * interface's call method through reflection. It then idles the main looper and parses the reply
 * that the bridge evaluates as JavaScript. The module's page callback is the exercise side: one
 * call is answered from its page name, and the other hands the stroke report to it.
 */
package com.dallaren.android.ef.jsbridge.copy

import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.bridge.BridgeManager
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.JsBridgeCore
import com.dallaren.android.ef.jsbridge.api.copy.CopyBridgePageCallback
import com.dallaren.android.ef.jsbridge.api.copy.CopyJsBridgeFactoryDel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import com.dallaren.android.ef.TestApp
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The stroke-copy exercise's bridge as CopyChineseViewGroup sets it up (module from the
 * CopyJsBridgeFactoryApi service, page callback set): the page asks for the character data and
 * reports the finished strokes, which reach the exercise.
 */
@RunWith(RobolectricTestRunner::class)
class CopyBridgeModuleTest {

    /**
     * The message sets __callback_id to the function name. The reply JSON is the text between
     * "_handleMessageFromToutiao(" (26 characters, hence + 26) and the last ')', and its __params
     * is returned.
     */
    private fun call(webView: WebView, func: String, params: JSONObject): JSONObject {
        val bridge = shadowOf(webView).getJavascriptInterface(JsBridgeCore.INTERFACE_NAME)
        bridge.javaClass.getMethod("call", String::class.java).apply { isAccessible = true }.invoke(bridge,
            JSONObject().put("func", func).put("__callback_id", func).put("params", params).toString())
        // The reply is evaluated only after the posted main-looper work runs.
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(webView).lastEvaluatedJavascript
        return JSONObject(js.substring(js.indexOf("_handleMessageFromToutiao(") + 26, js.lastIndexOf(')')))
            .getJSONObject("__params")
    }

    @Test
    fun pageGetsCharacterAndReportsStrokes() {
        val server = TestApp.boot()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = WebView(activity)
        JsBridgeManager.bindWebView(activity, webView)
        webView.loadUrl("https://course.app.example/h5/copy.html") // the copy page's host (CopyChineseViewGroup)
        val strokes = ArrayList<Any>()
        val module = CopyJsBridgeFactoryDel.createCopyBridgeModule().apply {
            setBridgePageCallback(object : CopyBridgePageCallback {
                override fun onStrokeResult(errorCount: Int, strokesNumber: Int, picture: String,
                                            exerciseTime: Int, exerciseTimeReal: Int): Boolean {
                    strokes.addAll(listOf(errorCount, strokesNumber, picture, exerciseTime, exerciseTimeReal))
                    return true
                }

                // The getCharacterJson reply carries this string back as data.json.
                override fun getPageName(): String = "{\"hanzi\":\"大\"}"
            })
        }
        // The module is tied to the activity's lifecycle, which is resumed after setup().
        BridgeManager.INSTANCE.registerModule(module, activity.lifecycle)

        val character = call(webView, "getCharacterJson", JSONObject().put("hanzi", "大"))
        assertEquals("{\"hanzi\":\"大\"}", character.getJSONObject("data").getString("json"))

        val done = call(webView, "sendCharacterSuccess", JSONObject().put("errorCount", 2).put("strokesNumber", 3)
            .put("picture", "b64").put("exerciseTime", 40).put("exerciseTimeReal", 38))
        // Code 1 is the success reply, and the five stroke values arrive at the callback in
        // parameter order.
        assertEquals(1, done.getInt("code"))
        assertEquals(listOf<Any>(2, 3, "b64", 40, 38), strokes)
        server.shutdown()
    }
}
