package com.dallaren.android.ef.jsbridge.record

import android.Manifest
import android.app.Application
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.sdk.bridge.BridgeManager
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.JsBridgeCore
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.jsbridge.api.record.EfRecordBridgeModuleApi
import com.dallaren.android.uploader.audio.UploadHandler
import com.meituan.robust.ChangeQuickRedirect
import com.selrirex.android.store.api.ExPathDelegator
import com.ss.android.init.tasks.RecorderInitTask
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.util.Collections

/**
 * The recorder at app start (RecorderInitTask clears what an earlier run left in the record folder) and
 * the H5 record bridge as the web page binds it (the EfRecordBridgeModuleApi service on the page's lifecycle):
 * the page starts a take, stops it and gets the WAV's path, uploads that file and gets its vid; a path the
 * bridge did not record is refused.
 */
@RunWith(RobolectricTestRunner::class)
class RecordBridgeTest {
    private lateinit var server: com.bytedance.ef.apiserver.EfApiServer
    private val scripts = Collections.synchronizedList(ArrayList<String>())

    @After
    fun tearDown() {
        server.shutdown()
        ShadowAudioRecord.clearSource()
    }

    private fun answer(id: String): JSONObject? = synchronized(scripts) { scripts.toList() }
        .filter { it.contains("_handleMessageFromToutiao(") }
        .map { JSONObject(it.substring(it.indexOf("_handleMessageFromToutiao(") + 26, it.lastIndexOf(')'))) }
        .firstOrNull { it.optString("__callback_id") == id }?.getJSONObject("__params")

    private fun call(webView: WebView, func: String, params: JSONObject): JSONObject {
        val bridge = shadowOf(webView).getJavascriptInterface(JsBridgeCore.INTERFACE_NAME)
        bridge.javaClass.getMethod("call", String::class.java).apply { isAccessible = true }.invoke(bridge,
            JSONObject().put("func", func).put("__callback_id", func).put("params", params).toString())
        waitFor { answer(func) != null }
        return answer(func)!!
    }

    /** Opens the record page in a web view with the record bridge, its microphone read in real time. */
    private fun openRecordPage(): WebView {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(size / 32L)
                return size
            }
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = object : WebView(activity) {
            override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
                scripts.add(script)
                super.evaluateJavascript(script, resultCallback)
            }
        }
        JsBridgeManager.bindWebView(activity, webView)
        webView.loadUrl("https://course.app.example/h5/record.html")
        BridgeManager.INSTANCE.registerModule(ServiceManager.getService(EfRecordBridgeModuleApi::class.java), activity.lifecycle)
        return webView
    }

    @Test
    fun pageRecordsStopsAndUploadsItsTake() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        server = TestApp.boot()
        // what an earlier run left in the record folder; the recorder's start task (run once the home page has
        // resumed, a period the boot does not reach) clears it
        val stale = File(ExPathDelegator.RECORD, "stale.wav").apply { parentFile!!.mkdirs(); writeText("x") }
        RecorderInitTask().run()
        waitFor { !stale.exists() }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val webView = openRecordPage()

        assertEquals(1, call(webView, "startRecord", JSONObject().put("evaluateText", "你好")).getInt("code"))
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val path = call(webView, "stopRecord", JSONObject().put("cancel", false)).getJSONObject("data").getString("filePath")
        assertTrue(path, File(path).name.endsWith(".wav") && File(path).exists())

        val upload = call(webView, "uploadRecordFile", JSONObject().put("filePath", path))
        assertEquals(1, upload.getInt("code"))
        assertTrue(upload.getJSONObject("data").getString("vid").isNotEmpty())
        assertEquals(1, server.data().uploads().size)

        scripts.clear()
        val refused = call(webView, "uploadRecordFile", JSONObject().put("filePath", File(path).parent + "/other.wav"))
        assertEquals("error", refused.getJSONObject("data").getString("error"))
        assertEquals(1, server.data().uploads().size)
    }

    @Test
    fun aQuickUploadIsAnsweredOnceAndNotLaterAsATimeout() {
        server = TestApp.boot()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val webView = openRecordPage()
        call(webView, "startRecord", JSONObject().put("evaluateText", "你好"))
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        val path = call(webView, "stopRecord", JSONObject().put("cancel", false)).getJSONObject("data").getString("filePath")

        // the upload is done before its background thread gets on (a busy pool): that thread is held back
        // at the upload's timeout (startTimer, 13793) until the page has its answer, at most 3 s
        UploadHandler.changeQuickRedirect = object : ChangeQuickRedirect {
            override fun accessDispatch(methodName: String, paramArrayOfObject: Array<Any?>?): Any? = null
            override fun isSupport(methodName: String, paramArrayOfObject: Array<Any?>?): Boolean {
                val until = System.currentTimeMillis() + 3_000
                while (methodName == "13793" && answer("uploadRecordFile") == null && System.currentTimeMillis() < until) Thread.sleep(20)
                return false
            }
        }
        try {
            assertEquals(1, call(webView, "uploadRecordFile", JSONObject().put("filePath", path)).getInt("code"))
            // the upload's 30 s pass; the page heard its success once and no failure after it
            TestApp.pass(31_000)
            val answers = synchronized(scripts) { scripts.toList() }.filter { it.contains("\"__callback_id\":\"uploadRecordFile\"") }
            assertEquals(answers.toString(), 1, answers.size)
        } finally {
            UploadHandler.changeQuickRedirect = null
        }
    }
}
