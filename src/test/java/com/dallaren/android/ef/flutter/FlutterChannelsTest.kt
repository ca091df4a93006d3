package com.dallaren.android.ef.flutter

import android.content.Intent
import com.bytedance.routeapp.FlutterRouteActivity
import com.bytedance.routeapp.RouteAppPlugin
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.flutter.plugin.NetworkMethodChannelPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A Flutter page as the container builds it: the page activity with the app's plugins registered
 * and the ef network channel set up; calls from the Dart side reach the app's handlers, and the
 * image channel (tt_image) answers through its default image factory.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterChannelsTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() = server.shutdown()

    private class Answer : MethodChannel.Result {
        var value: Any? = null
        var missing = false
        override fun success(result: Any?) { value = result }
        override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) { value = errorCode }
        override fun notImplemented() { missing = true }
    }

    @Test
    fun dartCallsReachRouteAndNetworkChannels() {
        val intent = Intent().putExtra("route", "/ef_study_progress")
        val activity = Robolectric.buildActivity(FlutterRouteActivity::class.java, intent).setup().get()
        GeneratedPluginRegistrant.registerWith(activity)
        NetworkMethodChannelPlugin.create(activity, activity.flutterView)
        val view = activity.flutterView

        val baseUrl = Answer()
        view.handleMethodCallFromDart("ef_network_plugin", MethodCall("baseUrl", null), baseUrl)
        assertEquals("https://course.app.example", baseUrl.value)

        // The route channel reports ready: the app's route plugin takes it (and pushes the page's route to Dart).
        view.handleMethodCallFromDart("tt_route_app", MethodCall("onRouteChannelReady", null), Answer())
        assertTrue(RouteAppPlugin.getRouteAppPluginFromRegistry(activity).isRouteChannelReady)

        val unknown = Answer()
        view.handleMethodCallFromDart("ef_network_plugin", MethodCall("token", null), unknown)
        assertTrue(unknown.missing)

        // tt_image: a drawable of the app by name, loaded through the app's image loader, and its scale
        val image = Answer()
        view.handleMethodCallFromDart("tt_image", MethodCall("fetchImage", mapOf("name" to "ef_common_ui_ic_default_avatar")), image)
        TestApp.waitFor { image.value != null }
        val fetched = image.value as Map<*, *>
        assertEquals(0, fetched["code"])
        assertTrue((fetched["data"] as ByteArray).isNotEmpty())
        val scale = Answer()
        view.handleMethodCallFromDart("tt_image", MethodCall("getScale", mapOf("name" to "ef_common_ui_ic_default_avatar")), scale)
        assertEquals(activity.resources.displayMetrics.density.toDouble(), (scale.value as Map<*, *>)["scale"])

        view.handleMethodCallFromDart("tt_route_app", MethodCall("popFlutterView", null), Answer())
        assertTrue(activity.isFinishing)
    }
}
