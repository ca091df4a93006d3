package com.dallaren.android.ef.flutter

import android.app.Activity
import com.bytedance.news.common.service.manager.ServiceManager
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.flutter.api.FlutterRouterApi
import com.dallaren.android.ef.home.ui.HomeActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A Flutter page as the app opens it (FlutterRouterApi.open → //flutter/container): the container
 * starts the engine stand-in with the page's route, sets up the common and network channels and the
 * route's own plugin; the Dart side's calls reach them and their answers come back.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterContainerActivityTest {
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
    fun routeOpensTheContainerWhoseChannelsAnswer() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceManager.getService(FlutterRouterApi::class.java)
            .open(caller, "/ef_free_course_get", null, null, "home_banner", "")
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(FlutterContainerActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(FlutterContainerActivity::class.java, intent).setup().get()
        val view = activity.flutterView

        val common = Answer()
        view.handleMethodCallFromDart("ef_method_chanel_plugin", MethodCall("send", "hello"), common)
        assertEquals("MethodChannelPlugin收到：hello", common.value)
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
        // the route's own plugin (free course) is set up for this page
        val free = Answer()
        view.handleMethodCallFromDart("ef_free_course_plugin", MethodCall("send", "x"), free)
        assertEquals("MethodChannelPlugin收到：x", free.value)
        val unknown = Answer()
        view.handleMethodCallFromDart("ef_method_chanel_plugin", MethodCall("nothing", null), unknown)
        assertTrue(unknown.missing)

        // buy_course: home tab opens, the page closes
        view.handleMethodCallFromDart("ef_method_chanel_plugin", MethodCall("buy_course", null), Answer())
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
