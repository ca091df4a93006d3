package com.dallaren.android.ef.webview

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.bytedance.router.SmartRouter
import com.bytedance.sdk.bridge.js.JsBridgeCore
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The web page job: a link opened through SmartRouteHelper reaches WebViewActivity by its route,
 * which loads the page the API server stand-in serves and binds the page's bridges (common and ef
 * modules, the record module among them); a page call gets its answer back.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() = server.shutdown()

    private val app = TestApp.app

    @Test
    fun routeOpensThePageAndItsRecordBridgeAnswers() {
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
        // a clip the server does not hold: the page's media call gets its error
        val missing = call(webView, "ppt_play_media", JSONObject().put("id", "m1")
            .put("media_url", "http://127.0.0.1:${server.port()}/static/page/missing.mp4").put("mediaType", "audio"))
        assertEquals(0, missing.getInt("code"))
    }

    /**
     * A page of the app's own host (course.app.example) on a deep link / push, in an offline package: the
     * bridge lets it call protected methods (copyToClipboard), it sets the title bar
     * through view.*, plays a clip that the offline package holds through ppt_play_media (answered when the clip
     * ends; online it would fail, the server holds no such file), and records and uploads a take under the
     * recorder's ef.* names.
     */
    @Test
    fun pageDrivesTheScreenPlaysAnOfflineClipAndRecordsUnderEfNames() {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val activity = openOfflinePage().get()
        val webView = activity.webViewWrapper!!.getWebview()!!

        assertEquals(1, call(webView, "copyToClipboard", JSONObject().put("content", "wx-1").put("showToast", false)).getInt("code"))
        assertEquals(1, call(webView, "view.setTitle", JSONObject().put("title", "自然拼读")).getInt("code"))
        assertEquals("自然拼读", activity.findViewById<TextView>(R.id.tv_web_title).text.toString())

        assertClipPlays(webView)

        // one volume event (the first, at 50 ms), so that none lands between the answers read below
        assertEquals(1, call(webView, "ef.startRecord", JSONObject().put("volumeInternalTime", 60_000)).getInt("code"))
        Thread.sleep(300)
        val take = call(webView, "ef.stopRecord", JSONObject().put("cancel", false)).getJSONObject("data")
        assertTrue(File(take.getString("filePath")).isFile)
        val upload = call(webView, "ef.uploadRecordFile", JSONObject().put("filePath", take.getString("filePath")))
        assertEquals(1, upload.getInt("code"))
        assertTrue(upload.getJSONObject("data").getString("vid").startsWith("video_"))
    }

    /** A page of the app's own host is reported safe for the bridge; an outside page is not. */
    @Test
    fun onlyAPageOfAnAllowedHostIsReportedSafe() {
        assertTrue((openOfflinePage().get().webViewWrapper as EFWebViewWrapper).param.isSafeAccess)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SmartRouteHelper.openUriWithTitle(caller, "https://web.example/s", "分享")
        val outside = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertFalse((outside.webViewWrapper as EFWebViewWrapper).param.isSafeAccess)
    }

    /** A page opened on a deep link, in an offline package that holds a 200 ms clip. */
    private fun openOfflinePage(): ActivityController<WebViewActivity> {
        val pkg = File(app.filesDir, "gecko_offline/course.app.example/page").apply { mkdirs() }
        val wav = ByteBuffer.allocate(44 + 1600).order(ByteOrder.LITTLE_ENDIAN) // 8-bit mono 8 kHz, 200 ms
            .put("RIFF".toByteArray()).putInt(36 + 1600).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(1600)
        File(pkg, "intro.wav").writeBytes(wav.array())
        SmartRouter.buildRoute(app, "//webview/webview").withParam("uri", "https://course.app.example/page/index.html").open()
        return Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    private fun assertClipPlays(webView: WebView) {
        val played = call(webView, "ppt_play_media", JSONObject().put("id", "m1")
            .put("media_url", "https://course.app.example/page/intro.wav").put("mediaType", "audio"))
        assertEquals(1, played.getInt("code"))
        assertEquals(0, played.getJSONObject("data").getInt("isStop"))
    }

    /** Two pages opened and left (back) one after the other: the second page's clip plays as the first one's did. */
    @Test
    fun aSecondPageOpenedAfterTheFirstWasLeftPlaysItsClipAndLeaves() {
        repeat(2) {
            val page = openOfflinePage()
            assertClipPlays(page.get().webViewWrapper!!.getWebview()!!)
            page.get().onBackPressed()
            assertTrue(page.get().isFinishing)
            page.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** ef.getShareInfo (the share module bound to every page) answers the share config the page was opened with. */
    @Test
    fun efShareInfoAnswersTheShareConfigThePageWasOpenedWith() {
        val config = Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig()
            .apply { mainTitle = "一起学英语"; shareUrl = "https://web.example/s" }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        SmartRouteHelper.openUriWithTitle(caller, "http://127.0.0.1:${server.port()}/static/page/lesson.html",
            showShare = true, shareConfig = config)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val answer = call(activity.webViewWrapper!!.getWebview()!!, "ef.getShareInfo", JSONObject())
        val info = answer.getJSONObject("data").getJSONObject("shareInfo")
        assertEquals("一起学英语", info.getString("main_title"))
        assertEquals("https://web.example/s", info.getString("share_url"))
    }

    private fun call(webView: WebView, func: String, params: JSONObject): JSONObject {
        val bridge = shadowOf(webView).getJavascriptInterface(JsBridgeCore.INTERFACE_NAME)
        val message = JSONObject().put("func", func).put("__callback_id", func).put("params", params)
        bridge.javaClass.getMethod("call", String::class.java).apply { isAccessible = true }
            .invoke(bridge, message.toString())
        // Asynchronous answers (a clip's end, an upload) come back on the main thread later.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            val last = shadowOf(webView).lastEvaluatedJavascript
            if (last != null && last.contains("\"__callback_id\":\"$func\"") || System.currentTimeMillis() > end) break
            Thread.sleep(20)
        }
        val js = shadowOf(webView).lastEvaluatedJavascript
        val answer = JSONObject(js.substring(js.indexOf("_handleMessageFromToutiao(") + 26, js.lastIndexOf(')')))
        assertEquals(func, answer.getString("__callback_id"))
        return answer.getJSONObject("__params")
    }
}
