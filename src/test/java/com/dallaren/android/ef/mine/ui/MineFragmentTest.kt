package com.dallaren.android.ef.mine.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.account.c.AccountSdk
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.webview.WebViewActivity
import com.dallaren.android.ef.flutter.FlutterContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.ss.android.common.applog.AppLog

/**
 * Mine tab: the cards come from MineViewModel; a login-gated card tapped while logged out is kept
 * and opened once the user has logged in; the header then shows the user from get_info; the study progress card
 * opens its Flutter page.
 */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /** The names of the events the app's tracker put into the device log. */
    private fun events() = ShadowLog.getLogsForTag(AppLog.TAG).map { it.msg }.filter { it.startsWith("event ") }
        .map { it.removePrefix("event ").substringBefore(' ') }

    @Test
    fun gatedCardOpensAfterLoginAndHeaderShowsTheUser() {
        val app = TestApp.app
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = MineFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { find(fragment.recyclerView, "我的订单") != null }

        (find(fragment.recyclerView, "我的订单")!!.parent as View).performClick()
        waitFor { events().lastOrNull() == "click_personal_center_order" }
        assertNull(shadowOf(controller.get()).nextStartedActivity)

        val mobile = "13700137000"
        val account = AccountSdk.getAccountApi(app)
        account.sendCode(mobile, null, 24, object : com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback() {})
        shadowOf(Looper.getMainLooper()).idle()
        account.smsLogin(mobile, TestApp.sentCode(mobile), null, object : com.bytedance.sdk.account.e.b.a.SmsLoginCallback() {})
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
