/*
 * Builds the copy-writing page for component 18 through the ViewFactoryProducerApi factory inside
 * an ExerciseHost. The test then plays the H5 page's part itself by calling the JS bridge object
 * directly. After the bridge reports the finished character, the host sees one panel with 2 stars,
 * one upload and two quiz answers. One of those answers carries the uploaded image's uri in vid,
 * and then the page closes.
 */
package com.dallaren.android.ef.question.copy

import android.app.Application
import android.util.Base64
import android.widget.FrameLayout
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.sdk.bridge.js.JsBridgeCore
import com.dallaren.android.ef.b.lego.LegoData
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.ExerciseHost
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.ViewFactoryProducerApi
import com.selrirex.android.webview.api.IWebViewWrapper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Copy-writing a Chinese character (type 18) as the lesson builds it: the page loads the H5 copy page for
 * its character in a WebView with the copy bridge; when the page reports the finished character (7 wrong strokes:
 * 2 stars), the stars go to quiz_submit and the drawn picture is uploaded and submitted with its uri.
 */
@RunWith(RobolectricTestRunner::class)
class CopyChineseTest {
    /**
     * A fresh host for each test: a booted server, an activity and a recording container, released
     * by close in tearDown.
     */
    private lateinit var host: ExerciseHost

    @Before
    fun setUp() {
        host = ExerciseHost()
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun finishedCharacterSubmitsItsStarsAndUploadsTheDrawing() {
        val factory = ServiceManager.getService(ViewFactoryProducerApi::class.java)
            .getViewFactory(false, CommonPageModel(classId = "c103", moduleSeqNo = 1, moduleType = 5), host.container)
        // The content string is the character that must appear at the end of the loaded URL.
        val lego = LegoInteractionModel(id = "lego-18", componentCode = 18, data = LegoData(questionId = 18, content = "大"))
        val page = factory.createPageView(host.activity, 18, lego, 0L, 0, 1, Pb_EfApiCommon.ClassV1ModuleInfo()) as CopyChineseViewGroup
        host.activity.setContentView(page)
        // The page puts its WebView, wrapped in IWebViewWrapper, as the first child of
        // wvContainer.
        val webView = (page.findViewById<FrameLayout>(R.id.wvContainer).getChildAt(0) as IWebViewWrapper).getWebview()!!
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("embedInApp=true&character=大"))

        // NO_WRAP keeps the base64 text on one line, so it can sit as a plain JSON string value.
        val png = Base64.encodeToString(byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47, 1, 2, 3), Base64.NO_WRAP)
        // The bridge object is registered under JsBridgeCore.INTERFACE_NAME. Its call method is
        // found by reflection and made accessible, then given the JSON message the H5 page would
        // send: func, __callback_id and params.
        val bridge = shadowOf(webView).getJavascriptInterface(JsBridgeCore.INTERFACE_NAME)
        bridge.javaClass.getMethod("call", String::class.java).apply { isAccessible = true }.invoke(bridge,
            JSONObject().put("func", "sendCharacterSuccess").put("__callback_id", "done").put("params", JSONObject()
                .put("errorCount", 7).put("strokesNumber", 3).put("picture", png)
                .put("exerciseTime", 40).put("exerciseTimeReal", 38)).toString())
        // The panel and the two answers arrive separately, because the second answer is submitted
        // only after the picture upload, so the wait covers both.
        host.waitFor { host.panels.isNotEmpty() && host.server.data().quizAnswers().size == 2 }

        assertEquals(listOf(2), host.panels)
        assertEquals(1, host.server.data().uploads().size)
        val answers = host.server.data().quizAnswers()
        // Both answers carry the 2 stars and pass errorCount 7 on as detail.number.
        assertTrue(answers.all { it.get("score").asInt == 2 && it.getAsJsonObject("detail").get("number").asInt == 7 })
        // vid is read only where present and a JSON primitive; one answer must hold the uploaded
        // image's uri.
        assertTrue(answers.any { it.get("vid")?.takeIf { v -> v.isJsonPrimitive }?.asString?.startsWith("img/image_") == true })
        host.waitFor { host.closed == 1 }
    }
}
