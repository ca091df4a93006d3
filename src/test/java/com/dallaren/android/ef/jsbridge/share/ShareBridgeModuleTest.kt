/*
 * Checks that the share module made by ShareBridgeFactoryDel, once registered on an activity's
 * lifecycle, answers a page's bridge message. The message goes into the web view's JavaScript
 * interface by reflection. The main looper is then drained, and the script last evaluated on the
 * web view is parsed back into the JSON answer.
 */
package com.dallaren.android.ef.jsbridge.share

import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.bridge.BridgeManager
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.JsBridgeCore
import com.dallaren.android.ef.jsbridge.api.share.ShareBridgeFactoryDel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import com.dallaren.android.ef.TestApp
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The share module comes from the ShareBridgeFactoryApi service and is bound to the page's
 * lifecycle as BridgeInitializer.registerModules does; the page's "ef.getShareInfo" call reaches it
 * and the answer goes back to the page's callback.
 */
@RunWith(RobolectricTestRunner::class)
class ShareBridgeModuleTest {

    @Test
    fun pageGetsShareInfoThroughBridge() {
        // Only the setup done by boot is kept; the server it returns is shut down at once.
        TestApp.boot().shutdown()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = WebView(activity)
        JsBridgeManager.bindWebView(activity, webView)
        BridgeManager.INSTANCE.registerModule(ShareBridgeFactoryDel.createShareBridgeModule(), activity.lifecycle)

        val bridge = shadowOf(webView).getJavascriptInterface(JsBridgeCore.INTERFACE_NAME)
        val message = JSONObject().put("func", "ef.getShareInfo").put("__callback_id", "cb1").put("params", JSONObject())
        // The interface method is reached by reflection with the same JSON string a page would
        // pass, which carries func, __callback_id and params.
        bridge.javaClass.getMethod("call", String::class.java).apply { isAccessible = true }
            .invoke(bridge, message.toString())
        // Dispatch and the answer's evaluateJavascript are posted to the main looper, so nothing
        // is recorded until it is idled.
        shadowOf(Looper.getMainLooper()).idle()

        val js = shadowOf(webView).lastEvaluatedJavascript
        // Skipping the 26 characters of "_handleMessageFromToutiao(" and stopping at the last ')'
        // leaves only the JSON argument.
        val answer = JSONObject(js.substring(js.indexOf("_handleMessageFromToutiao(") + 26, js.lastIndexOf(')')))
        assertEquals("cb1", answer.getString("__callback_id"))
        // Code 1 is what the bridge answers on success, as the record tests in this document also
        // expect.
        assertEquals(1, answer.getJSONObject("__params").getInt("code"))
    }
}
