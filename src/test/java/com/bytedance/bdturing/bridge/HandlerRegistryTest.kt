/*
 * Each test gets a fresh instance, so the server, web view, fake host and bridge are new per test;
 * calls either take the page's path through call() or go straight to HandlerRegistry.dispatch, and
 * every check reads what Host recorded or what the bridge evaluated back into the web view.
 */
package com.bytedance.bdturing.bridge

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.bdturing.VerifyCallback
import com.bytedance.bdturing.WebHost
import org.json.JSONObject
import com.dallaren.android.ef.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The captcha page's calls as the page makes them (window.androidJsBridge.callMethod): the
 * registry finds each bytedcert action's handler, which acts on the dialog host and answers the
 * page through the bridge.
 */
@RunWith(RobolectricTestRunner::class)
class HandlerRegistryTest {

    private class Host : WebHost {
        val calls = mutableListOf<String>()
        override fun setSize(width: Int, height: Int) { calls += "size $width x $height" }
        override fun onPageEnd() { calls += "end" }
        override fun startVerify(params: String, callback: VerifyCallback) {
            calls += "verify $params"
            // The extra "dropped" field lets the first test see that only the result code of the
            // host's answer reaches the page.
            callback.onResult(0, JSONObject().put("dropped", true))
        }
        override fun verifyResult(result: Int, scene: String?, type: String?, token: String?, mobile: String?) {
            calls += "result $result $scene $type $token"
        }
    }

    /**
     * Started with the test instance and shut down by tearDown after each test.
     */
    private val server = TestApp.boot()

    @After
    fun tearDown() = server.shutdown()

    private val webView = WebView(ApplicationProvider.getApplicationContext<Application>())
    private val host = Host()
    /**
     * call() does not use this reference: it looks the interface up on the web view under the
     * page's name, so messages arrive as the page would send them.
     */
    private val bridge = JsBridge(webView, host)

    /**
     * The function name doubles as the callback id, so the answer can be matched by __callback_id;
     * idling the main looper runs the work the bridge posted. The reply is the JSON between the
     * first "(" and the last ")" of the last evaluated script, e.g. cb({"a":1}) gives {"a":1}; it
     * is null when nothing was evaluated.
     */
    private fun call(func: String, params: JSONObject): JSONObject? {
        val page = shadowOf(webView).getJavascriptInterface("androidJsBridge") as JsBridge
        page.callMethod(JSONObject().put("__msg_type", "call").put("__callback_id", func)
            .put("func", func).put("params", params).toString())
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(webView).lastEvaluatedJavascript ?: return null
        return JSONObject(js.substringAfter("(").substringBeforeLast(")"))
    }

    @Test
    fun pageCallsReachTheirHandlersAndAnswerThePage() {
        call("bytedcert.dialogSize", JSONObject().put("w", 300).put("h", 420))
        // The host records mode where it prints scene, so "sms" lands in the scene slot of the
        // expected string.
        call("bytedcert.verifyResult", JSONObject().put("result", 1).put("mode", "sms").put("type", "slide").put("token", "t1"))
        assertEquals(listOf("size 300 x 420", "result 1 sms slide t1"), host.calls)

        // verify: the host runs the verify, the page gets only its code back
        val answer = call("bytedcert.verify", JSONObject().put("params", "{\"scene\":\"login\"}"))!!
        assertEquals("verify {\"scene\":\"login\"}", host.calls.last())
        assertEquals("bytedcert.verify", answer.getString("__callback_id"))
        assertEquals(1, answer.getJSONObject("__params").getInt("code"))
        assertEquals("{\"result\":0}", answer.getJSONObject("__params").getJSONObject("data").toString())
    }

    @Test
    fun badPayloadsAndUnknownOrReleasedActionsAreNotHandled() {
        val registry = HandlerRegistry(bridge)
        // dialogSize without a height: the size is not set, but the action counts as handled
        assertTrue(registry.dispatch(host, JSONObject().put("func", "bytedcert.dialogSize")
            .put("params", JSONObject().put("w", 10)).toString()))
        // pageEnd tells the host before reading its (missing) log
        assertTrue(registry.dispatch(host, JSONObject().put("func", "bytedcert.pageEnd").toString()))
        assertEquals(listOf("end"), host.calls)
        // dispatch returns false for text that is not JSON, for an unregistered func, and for an
        // action after removeHandler or release.
        assertFalse(registry.dispatch(host, "not json"))
        assertFalse(registry.dispatch(host, JSONObject().put("func", "bytedcert.nothing").toString()))
        registry.removeHandler("bytedcert.pageEnd")
        assertFalse(registry.dispatch(host, JSONObject().put("func", "bytedcert.pageEnd").toString()))
        registry.release()
        assertFalse(registry.dispatch(host, JSONObject().put("func", "bytedcert.dialogSize").toString()))
    }
}
