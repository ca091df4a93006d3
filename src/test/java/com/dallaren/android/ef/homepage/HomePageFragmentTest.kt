package com.dallaren.android.ef.homepage

import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.ttnet.hostmap.HostMapping
import com.dallaren.android.ef.TestApp
import com.dallaren.android.ef.TestApp.find
import com.dallaren.android.ef.TestApp.waitFor
import com.dallaren.android.ef.homepage.dialog.AdsDialog
import com.dallaren.android.ef.homepage.view.AdsMarketView
import com.dallaren.android.ef.homepage.view.BannerView
import com.dallaren.android.ef.homepage.view.CourseCardView
import com.dallaren.android.ef.homepage.view.TitleView
import com.dallaren.android.ef.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home tab: the course cards (get_hp_sale_list) and activity cards (get_homepage_material) come from the
 * API server stand-in; a course card opens its route, an activity card its page.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageFragmentTest {
    private val server = TestApp.boot()

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun homeTab(): HomePageFragment {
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
        assertTrue(find(card(fragment, "英语启蒙系统课"), "¥699") != null) // its price, 69900 cents
        // the pop-up ad: its poster in the middle of the window, its close button on the poster's top right corner
        var ads: AdsDialog? = null
        waitFor { ads = fragment.childFragmentManager.fragments.filterIsInstance<AdsDialog>().firstOrNull(); (ads?.view?.height ?: 0) > 0 }
        fun rect(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val poster = rect(ads!!.requireView().findViewById(R.id.ivPost))
        val close = rect(ads!!.requireView().findViewById(R.id.ivClose))
        val window = ads!!.dialog!!.window!!.decorView
        assertEquals(window.width / 2f, poster.exactCenterX(), 1f)
        assertEquals(window.height / 2f, poster.exactCenterY(), 1f)
        assertEquals(poster.right, close.right)
        assertEquals(poster.top, close.top)
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun cardTapsOpenTheirLinks() {
        val fragment = homeTab()
        // A course card opens its sale page, a full url on the site.
        card(fragment, "英语启蒙系统课").performClick()
        val sale = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, sale.component!!.className)
        assertEquals("http://" + HostMapping.target() + "/static/page/goods_0.html", sale.getStringExtra("uri"))
        // An activity card's relative link opens as a web page on the site.
        val ads = (0 until fragment.recyclerView.childCount).map { fragment.recyclerView.getChildAt(it) }
            .single { it is AdsMarketView }
        ads.findViewById<View>(R.id.ivAds).performClick()
        val opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("uri")!!.endsWith("/static/page/material_4.html"))
    }
}
