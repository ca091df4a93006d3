package com.dallaren.android.ef.homepage

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ef.api.EfApiClient
import com.bytedance.ef.apiserver.EfApiServer
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.router.RouteIntent
import com.bytedance.router.SmartRouter
import com.bytedance.router.interceptor.IInterceptor
import com.bytedance.rpc.m
import com.dallaren.android.appcontext.IAppConfig
import com.dallaren.android.ef.homepage.view.AdsMarketView
import com.dallaren.android.ef.homepage.view.BannerView
import com.dallaren.android.ef.homepage.view.CourseCardView
import com.dallaren.android.ef.homepage.view.TitleView
import com.dallaren.android.ef.webview.WebViewActivity
import com.dallaren.android.store.StoreManagerDelegator
import com.selrirex.android.monitor.api.tracker.IPrekTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * Home tab: the course cards (get_hp_sale_list) and activity cards (get_homepage_material) come from the
 * API server stand-in; a course card opens its route, an activity card its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomePageFragmentTest {
    private val server = EfApiServer.start()

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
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

    private fun homeTab(): HomePageFragment {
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
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomePageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The list lays out only what fits on the screen: the screen is tall enough for every card.
        waitFor { find(fragment.recyclerView, "思维体验课") != null }
        return fragment
    }

    private fun card(fragment: HomePageFragment, text: String): View {
        var view = find(fragment.recyclerView, text)!!
        while (view.parent !== fragment.recyclerView) view = view.parent as View
        return view
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun homeTabShowsTheMaterialAndSaleCards() {
        val fragment = homeTab()
        val views = (0 until fragment.recyclerView.childCount).map { fragment.recyclerView.getChildAt(it) }
        assertEquals(listOf(TitleView::class.java, BannerView::class.java, AdsMarketView::class.java),
            views.take(3).map { it.javaClass })
        assertEquals(1, views.count { it is AdsMarketView })
        assertEquals(2, views.count { it is CourseCardView })
        assertTrue(find(card(fragment, "英语启蒙系统课"), "12个月系统学习") != null)
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun cardTapsOpenTheirLinks() {
        val routes = ArrayList<String>()
        SmartRouter.addInterceptor(object : IInterceptor {
            override fun matchInterceptRules(routeIntent: RouteIntent) = routeIntent.url.contains("goods_0")
            override fun onInterceptRoute(context: Context, routeIntent: RouteIntent): Boolean = routes.add(routeIntent.url)
        })
        val fragment = homeTab()
        card(fragment, "英语启蒙系统课").performClick()
        assertEquals(listOf("/static/page/goods_0.html"), routes)
        // An activity card's relative link opens as a web page on the site.
        val ads = (0 until fragment.recyclerView.childCount).map { fragment.recyclerView.getChildAt(it) }
            .single { it is AdsMarketView }
        ads.findViewById<View>(R.id.ivAds).performClick()
        val opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("uri")!!.endsWith("/static/page/material_4.html"))
    }
}
