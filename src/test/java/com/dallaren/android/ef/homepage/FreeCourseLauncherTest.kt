package com.dallaren.android.ef.homepage

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import android.view.ViewGroup
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig
import com.dallaren.android.ef.flutter.FlutterContainerActivity
import com.dallaren.android.ef.flutter.api.FlutterRouterApi
import com.dallaren.android.ef.login.view.AuthCodeLoginActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.robolectric.shadows.ShadowDialog
import com.bytedance.ef.ef_api_trade_v1_create_free_order.proto.Pb_EfApiTradeV1CreateFreeOrder.TradeV1CreateFreeOrderResponse
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRouter
import com.bytedance.router.interceptor.IInterceptor
import com.dallaren.android.ef.LauncherActivity
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp.pass
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.course.CourseTabFragment
import com.dallaren.android.ef.coursedetail.CourseDetailActivity
import com.dallaren.android.ef.home.ui.HomeActivity
import com.dallaren.android.ef.homepage.dialog.FreeCourseDialog
import com.bytedance.sdk.account.c.AccountSdk
import com.jeremyliao.liveeventbus.LiveEventBus
import android.view.View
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Free course: a free-course link checks login (logged out, no one-key carrier: straight to the Flutter
 * free-course page); any other link is resolved and opened as a page; the free order comes from
 * create_free_order, and home shows it in the free-course dialog.
 */
@RunWith(RobolectricTestRunner::class)
class FreeCourseLauncherTest {
    private val server = TestApp.boot()
    private val app = TestApp.app

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun freeCourseLinkOpensTheFreeCoursePageAndTheOrderIsCreated() {
        val pages = ArrayList<RouteIntent>()
        SmartRouter.addInterceptor(object : IInterceptor {
            override fun matchInterceptRules(routeIntent: RouteIntent) = routeIntent.originUrl.contains("//flutter/container")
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

    /**
     * The free-course page as the launcher opens it (the Flutter container, its own ef_free_course_plugin and a share
     * config): "get the free course" while logged out opens code login marked from_free_course (the order follows the
     * login); the agreement link opens as a titled web page; "share" opens the share panel (no picture in the config).
     */
    @Test
    fun freeCoursePageSendsALoggedOutUserToCodeLoginAndShares() {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val config = ShareConfig().apply { mainTitle = "免费领课"; shareUrl = "https://web.example/free" }
        ServiceManager.getService(FlutterRouterApi::class.java).open(caller, "/ef_free_course_get", null, config, "banner", "")
        val page = Robolectric.buildActivity(FlutterContainerActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val dart = page.flutterView
        val ignore = object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        }

        dart.handleMethodCallFromDart("ef_free_course_plugin", MethodCall("clickGetFreeCourse", null), ignore)
        val login = shadowOf(page).nextStartedActivity
        assertEquals(AuthCodeLoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("from_free_course", false))
        dart.handleMethodCallFromDart("ef_free_course_plugin", MethodCall("clickAgreementText",
            mapOf("agreementURL" to "https://web.example/agreement.html", "agreementText" to "服务协议")), ignore)
        val agreement = shadowOf(page).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, agreement.component!!.className)
        assertEquals("服务协议", agreement.getStringExtra("title_bar_text"))

        dart.handleMethodCallFromDart("ef_method_chanel_plugin", MethodCall("share", null), ignore)
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val channels = ShadowDialog.getLatestDialog()
            .findViewById<ViewGroup>(com.dallaren.android.ef.share.R.id.ll_ex_share_channels)
        assertEquals(listOf("wx", "wxTimeline"), (0 until channels.childCount).map { channels.getChildAt(it).tag })
    }

    /**
     * Signed in, from home (opened by the launcher) the free-course route opens the free-course page; "get the free
     * course" creates the order and closes the page; home shows the new course in the free-course dialog, whose
     * button opens the course's class; closing it tells the course tab to reload, which then shows the trial class
     * (before the order it had no course to show).
     */
    @Test
    fun theFreeOrderIsShownOnHomeAndItsClassOpens() {
        val mobile = "13700137002"
        AccountSdk.getAccountApi(app).sendCode(mobile, null, 24, object : com.bytedance.sdk.account.e.b.a.SendSmsCodeCallback() {})
        shadowOf(Looper.getMainLooper()).idle()
        AccountSdk.getAccountApi(app).smsLogin(mobile, TestApp.sentCode(mobile), null, object : com.bytedance.sdk.account.e.b.a.SmsLoginCallback() {})
        shadowOf(Looper.getMainLooper()).idle()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val dismissed = ArrayList<Boolean>()
        LiveEventBus.get("event_bus_free_course_dialog_dismiss", Boolean::class.java).observeForever { dismissed.add(it) }
        // a new user owns no course: the course tab has none to show
        fun courseTab() = home.supportFragmentManager.fragments.filterIsInstance<CourseTabFragment>().single()
        home.selectTab("tab_course")
        waitFor { find(courseTab().view, app.getString(R.string.ef_common_ui_empty_course_description)) != null }
        home.selectTab("tab_home")

        SmartRouter.buildRoute(home, "//home/free_course").open()
        val page = Robolectric.buildActivity(FlutterContainerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        page.flutterView.handleMethodCallFromDart("ef_free_course_plugin", MethodCall("clickGetFreeCourse", null), object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        })
        waitFor { page.isFinishing }
        val tab = home.supportFragmentManager.fragments.filterIsInstance<HomePageFragment>().single()
        var dialog: FreeCourseDialog? = null
        waitFor { dialog = tab.childFragmentManager.fragments.filterIsInstance<FreeCourseDialog>().firstOrNull(); dialog?.view != null }
        val view = dialog!!.requireView()
        assertTrue(find(view, app.getString(R.string.course_free_no_owned)) != null)
        pass(1000)
        // a 300 dp card in the middle of the dialog's window
        val card = view.findViewById<View>(R.id.ivBackground).parent as View
        val at = IntArray(2).also { card.getLocationInWindow(it) }
        val window = dialog!!.dialog!!.window!!.decorView
        assertEquals(300f * app.resources.displayMetrics.density, card.width.toFloat(), 1f)
        assertEquals(window.width / 2f, at[0] + card.width / 2f, 1f)
        assertEquals(window.height / 2f, at[1] + card.height / 2f, 1f)
        view.findViewById<View>(R.id.tvEnterGame).performClick()
        waitFor { dismissed == listOf(true) }
        // the free order's trial class is the user's now: the course tab shows it
        home.selectTab("tab_course")
        waitFor { find(courseTab().recyclerView, "英语启蒙 · Day 1") != null }
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("c101", opened.getStringExtra("class_id"))
    }
}
