package com.dallaren.android.ef.homepage

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ef.ef_api_trade_v1_create_free_order.proto.Pb_EfApiTradeV1CreateFreeOrder.TradeV1CreateFreeOrderResponse
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRouter
import com.bytedance.router.interceptor.IInterceptor
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Free course: a free-course link checks login (logged out, no one-key carrier: straight to the Flutter
 * free-course page); any other link is resolved and opened as a page; the free order comes from
 * create_free_order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeCourseLauncherTest {
    private val server = TestApp.serve()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun freeCourseLinkOpensTheFreeCoursePageAndTheOrderIsCreated() {
        val pages = ArrayList<RouteIntent>()
        SmartRouter.addInterceptor(object : IInterceptor {
            override fun matchInterceptRules(routeIntent: RouteIntent) = routeIntent.url.contains("//flutter/container")
            override fun onInterceptRoute(context: Context, routeIntent: RouteIntent): Boolean = pages.add(routeIntent)
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FreeCourseLauncher.launch(activity, "ef://home/free_course", source = "banner", activityId = "m3")
        val deadline = System.currentTimeMillis() + 5_000
        while (pages.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("/ef_free_course_get", pages.single().extra.getStringExtra("route"))
        assertEquals("banner", pages.single().extra.getStringExtra("source"))

        val latch = CountDownLatch(1)
        var reply: TradeV1CreateFreeOrderResponse? = null
        FreeCourseLauncher.requestFreeOrder { reply = it; latch.countDown() }
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertEquals(0, reply!!.errNo)
        assertNotNull(reply!!.data.classId)
        assertFalse(reply!!.data.alreadyBought)
    }

    @Test
    fun otherLinksAreResolvedAndOpenedAsPages() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FreeCourseLauncher.launch(activity, "/intro/guaguaguo")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("uri")!!.endsWith("/intro/guaguaguo"))
        // An empty link opens nothing.
        FreeCourseLauncher.launch(activity, "")
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // A web-view route gives its encoded target back plain; a relative path gets the site in front.
        assertEquals("https://a.example/p?x=1", UrlResolver.resolveUrl("//webview/webview?url=https%3A%2F%2Fa.example%2Fp%3Fx%3D1"))
        assertEquals("//course/schedule", UrlResolver.resolveUrl("//course/schedule"))
    }
}
