package com.dallaren.android.ef.mine.ui

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.sdk.account.c.d
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp.register
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.webview.WebViewActivity
import com.dallaren.android.ef.flutter.FlutterContainerActivity
import com.dallaren.android.store.StoreManagerDelegator
import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.monitor.api.tracker.IPrekTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Mine tab: the cards come from MineViewModel; a login-gated card tapped while logged out is kept
 * and opened once the user has logged in; the header then shows the user from get_info; the study progress card
 * opens its Flutter page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineFragmentTest {
    private val server = EfApiServer.start()
    private val events = ArrayList<String>()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun gatedCardOpensAfterLoginAndHeaderShowsTheUser() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        register(IAppConfig::class.java) { name, _ ->
            when (name) {
                "getContext", "getApplication" -> app
                "getChannel", "getAppName", "getVersionName" -> "test"
                "getAid", "getVersionCode", "getUpdateVersionCode" -> 10805
                else -> if (name.startsWith("is")) false else null
            }
        }
        register(IPrekTracker::class.java) { name, args -> if (name == "onEventV3") events.add(args!![0] as String); null }
        StoreManagerDelegator.init(app)
        TestApp.pointApi()
        AccountManagerDelegator.startPollingAndMonitor()

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = MineFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { find(fragment.recyclerView, "我的订单") != null }

        (find(fragment.recyclerView, "我的订单")!!.parent as View).performClick()
        assertEquals("click_personal_center_order", events.last())
        assertNull(shadowOf(controller.get()).nextStartedActivity)

        val mobile = "13700137000"
        val account = d.cY(app)
        account.a(mobile, null, 24, object : com.bytedance.sdk.account.e.b.a.f() {})
        shadowOf(Looper.getMainLooper()).idle()
        account.a(mobile, TestApp.sentCode(mobile), null, object : com.bytedance.sdk.account.e.b.a.c() {})
        shadowOf(Looper.getMainLooper()).idle()

        controller.pause().stop().restart().start().resume()
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("uri")!!.endsWith("/order/list"))
        waitFor { find(fragment.recyclerView, "小乐") != null }

        // the study progress card opens its Flutter page
        (find(fragment.recyclerView, "学习进度")!!.parent as View).performClick()
        val progress = shadowOf(controller.get()).nextStartedActivity
        assertEquals(FlutterContainerActivity::class.java.name, progress.component!!.className)
        assertEquals("/ef_study_progress", progress.getStringExtra("route"))
    }
}
