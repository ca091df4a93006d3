package com.dallaren.android.ef.webview

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.sdk.bridge.js.b_2
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.webview.jsbridge.BridgeInitializer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The web page job: a link opened through SmartRouteHelper reaches WebViewActivity by its route,
 * which loads the page the API server stand-in serves and binds the page's bridges (common and ef
 * modules, the record module among them); a page call gets its answer back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewActivityTest {
    private val server = EfApiServer.start()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun routeOpensThePageAndItsRecordBridgeAnswers() {
        // The app config (release mode), as the application registers it.
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceManager.registerInstance(IAppConfig::class.java, Proxy.newProxyInstance(
            IAppConfig::class.java.classLoader, arrayOf(IAppConfig::class.java)
        ) { _, method, _ ->
            when {
                method.name == "getContext" || method.name == "getApplication" -> app
                method.name == "getPackageName" -> app.packageName
                method.returnType == String::class.java -> "test"
                method.returnType == java.lang.Boolean.TYPE -> false
                method.returnType == Integer.TYPE -> 0
                method.returnType == java.lang.Long.TYPE -> 0L
                else -> null
            }
        } as IAppConfig)
        BridgeInitializer.init()
        val url = "http://127.0.0.1:${server.port()}/static/page/lesson.html"
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SmartRouteHelper.openUriWithTitle(caller, url, "课程")
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("课程", activity.findViewById<TextView>(R.id.tv_web_title).text.toString())
        val webView = activity.webViewWrapper!!.getWebview()!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        // stopRecord with cancel answers at once through the record module bound to the page.
        val answer = call(webView, "stopRecord", JSONObject().put("cancel", true))
        assertEquals(1, answer.getInt("code"))
        assertEquals("", answer.getJSONObject("data").getString("filePath"))
    }

    private fun call(webView: WebView, func: String, params: JSONObject): JSONObject {
        val bridge = shadowOf(webView).getJavascriptInterface(b_2.INTERFACE_NAME)
        val message = JSONObject().put("func", func).put("__callback_id", func).put("params", params)
        bridge.javaClass.getMethod("call", String::class.java).apply { isAccessible = true }
            .invoke(bridge, message.toString())
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(webView).lastEvaluatedJavascript
        val answer = JSONObject(js.substring(js.indexOf("_handleMessageFromToutiao(") + 26, js.lastIndexOf(')')))
        assertEquals(func, answer.getString("__callback_id"))
        return answer.getJSONObject("__params")
    }
}
