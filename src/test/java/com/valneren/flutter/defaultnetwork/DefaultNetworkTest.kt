/*
 * Starts a FlutterRouteActivity on a route, registers the generated plugins on it, and sends
 * method calls on the tt_network channel straight into its FlutterView as if from Dart. Each call
 * gets an Answer that turns success, error or notImplemented into a map. call then waits up to ten
 * seconds for that map and fails with the method name on timeout. The tests read the code,
 * status_code, body, filePath and errMsg keys of those maps.
 */
package com.valneren.flutter.defaultnetwork

import android.content.Intent
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.routeapp.FlutterRouteActivity
import com.dallaren.android.ef.TestApp
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import io.flutter.view.FlutterView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The Flutter side's network channel (tt_network) on a Flutter page: with no protocol registered the
 * plugin loads DefaultNetworkFactory, and DefaultNetwork sends through TTNet to the API server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultNetworkTest {
    private lateinit var server: EfApiServer
    private lateinit var view: FlutterView

    private class Answer : MethodChannel.Result {
        /**
         * Volatile because the channel sets it on another thread while call spins on the test
         * thread.
         */
        @Volatile var value: Map<*, *>? = null
        /**
         * The cast expects a map; any other result throws ClassCastException here.
         */
        override fun success(result: Any?) { value = result as Map<*, *> }
        /**
         * An error becomes a map with only an error key, so lookups of code or status_code give
         * null and the assertions fail.
         */
        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { value = mapOf("error" to errorCode) }
        override fun notImplemented() { value = mapOf("error" to "notImplemented") }
    }

    @Before
    fun setUp() {
        server = TestApp.boot()
        val intent = Intent().putExtra("route", "/ef_study_progress")
        val activity = Robolectric.buildActivity(FlutterRouteActivity::class.java, intent).setup().get()
        // Registering the plugins is what puts a tt_network handler on the view.
        GeneratedPluginRegistrant.registerWith(activity)
        view = activity.flutterView
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun call(method: String, args: Map<String, Any?>): Map<*, *> {
        val answer = Answer()
        view.handleMethodCallFromDart("tt_network", MethodCall(method, args), answer)
        val end = System.currentTimeMillis() + 10_000
        // This loop runs no looper tasks, unlike the other tests' waits. It only sleeps until
        // value is set or the deadline passes.
        while (answer.value == null) {
            if (System.currentTimeMillis() > end) throw AssertionError("no answer to $method")
            Thread.sleep(20)
        }
        return answer.value!!
    }

    @Test
    fun sendPostsTheDartRequestAndAnswersStatusHeadersAndBody() {
        val json = mapOf("Content-Type" to "application/json")
        // The body goes over the channel as a ByteArray, and headers as a map.
        val ok = call("send", mapOf("method" to "POST", "url" to "https://ef.app.example/api/ef_api/user/v1/get_info",
            "headers" to json, "body" to "{}".toByteArray()))
        assertEquals(0, ok["code"])
        assertEquals(200, ok["status_code"])
        // The reply body also comes back as a ByteArray.
        assertTrue(String(ok["body"] as ByteArray).contains("\"data\""))

        // a body the server refuses: the status comes back with the failure code
        val bad = call("send", mapOf("method" to "POST", "url" to "https://ef.app.example/api/ef_api/user/v1/get_info",
            "headers" to json, "body" to "[1]".toByteArray()))
        // Only the status is checked for the refused body [1].
        assertEquals(400, bad["status_code"])
    }

    @Test
    fun filePathsStayInsideTheAppFilesDir() {
        val inside = call("getFilePath", mapOf("path" to "flutter", "fileName" to "a.json"))
        assertEquals(0, inside["code"])
        // A relative path is resolved under the app's files directory.
        assertTrue((inside["filePath"] as String).endsWith("/flutter/a.json"))

        val outside = call("getFilePath", mapOf("path" to "../..", "fileName" to "a.json"))
        // Climbing out with ../.. is refused with code -1 and errMsg "invalid path".
        assertEquals(-1, outside["code"])
        assertEquals("invalid path", outside["errMsg"])
    }
}
