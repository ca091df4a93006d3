package com.dallaren.android.ef.homepage

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.api.EfApiClient
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.ef.ef_api_trade_v1_create_free_order.proto.Pb_EfApiTradeV1CreateFreeOrder.TradeV1CreateFreeOrderResponse
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRouter
import com.bytedance.router.interceptor.IInterceptor
import com.bytedance.rpc.m
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.webview.WebViewActivity
import com.dallaren.android.store.StoreManagerDelegator
import com.selrirex.android.monitor.api.tracker.IPrekTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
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
    private val server = EfApiServer.start()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceManager.registerInstance(IAppConfig::class.java, Proxy.newProxyInstance(
            IAppConfig::class.java.classLoader, arrayOf(IAppConfig::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getContext", "getApplication" -> app
                "getChannel", "getAppName", "getVersionName" -> "test"
                "getAid", "getVersionCode", "getUpdateVersionCode" -> 10805
                else -> if (method.returnType == java.lang.Boolean.TYPE) false else null
            }
        } as IAppConfig)
        ServiceManager.registerInstance(IPrekTracker::class.java, Proxy.newProxyInstance(
            IPrekTracker::class.java.classLoader, arrayOf(IPrekTracker::class.java)
        ) { _, method, _ -> if (method.returnType == java.lang.Boolean.TYPE) false else null } as IPrekTracker)
        StoreManagerDelegator.init(app)
        m.ap(EfApiClient.getServiceClass()).jd("https://ef.invalid")
    }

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
