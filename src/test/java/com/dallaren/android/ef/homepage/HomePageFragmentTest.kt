package com.dallaren.android.ef.homepage

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.api.EfApiClient
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRouter
import com.bytedance.router.interceptor.IInterceptor
import com.bytedance.rpc.m
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.home.api.IHome
import com.dallaren.android.ef.home.api.model.TabInfo
import com.dallaren.android.ef.homepage.api.HomePageApi
import com.dallaren.android.store.StoreManagerDelegator
import com.selrirex.android.monitor.api.tracker.IPrekTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * Home tab: HomePageApi's TabInfo gives the fragment HomeActivity hosts; its course cards come from
 * get_hp_sale_list and the class reminder from get_hp_class_remind; a card tap opens its link (a route here), a reminder
 * tap asks IHome for the course tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomePageFragmentTest {
    private val server = EfApiServer.start()
    private val events = ArrayList<String>()
    private val switched = ArrayList<String>()

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun <T> register(cls: Class<T>, answer: (String, Array<Any?>?) -> Any?) {
        ServiceManager.registerInstance(cls, cls.cast(Proxy.newProxyInstance(cls.classLoader, arrayOf(cls)) { _, method, args ->
            answer(method.name, args) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
        }))
    }

    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.contains(text)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Before
    fun setUp() {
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
        register(IHome::class.java) { name, args -> if (name == "switchToTab") switched.add(args!![1] as String); null }
        StoreManagerDelegator.init(app)
        m.ap(EfApiClient.getServiceClass()).jd("https://ef.invalid")
    }

    private fun launchHomeTab(): Pair<AppCompatActivity, Fragment> {
        val tab = ServiceManager.getService(HomePageApi::class.java).provideHomeFragmentInfo() as TabInfo
        assertEquals("tab_home", tab.getTabName())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = tab.getFragmentClass().newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun homeTabShowsTheSaleCardsAndTheClassReminder() {
        val (_, fragment) = launchHomeTab()
        waitFor { find(fragment.requireView(), "英语启蒙系统课") != null && find(fragment.requireView(), "思维体验课") != null }
        waitFor { find(fragment.requireView(), "Level 1 第1课") != null }
        assertTrue(events.contains("course_card_ad_show"))
    }

    @Test
    fun courseCardTapOpensItsLinkAndReminderTapSwitchesToTheCourseTab() {
        val opened = ArrayList<String>()
        SmartRouter.addInterceptor(object : IInterceptor {
            override fun matchInterceptRules(routeIntent: RouteIntent) = routeIntent.url.contains("/static/page/goods_")
            override fun onInterceptRoute(context: Context, routeIntent: RouteIntent): Boolean = opened.add(routeIntent.url)
        })
        val (_, fragment) = launchHomeTab()
        waitFor { find(fragment.requireView(), "英语启蒙系统课") != null }
        var card = find(fragment.requireView(), "英语启蒙系统课")!!
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()
        assertEquals(listOf("/static/page/goods_0.html"), opened)

        waitFor { find(fragment.requireView(), "Level 1 第1课") != null }
        var remind = find(fragment.requireView(), "Level 1 第1课")!!
        while (!remind.hasOnClickListeners()) remind = remind.parent as View
        remind.performClick()
        assertEquals(listOf("tab_course"), switched)
    }
}
