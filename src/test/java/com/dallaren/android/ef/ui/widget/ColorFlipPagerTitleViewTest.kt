package com.dallaren.android.ef.ui.widget

import android.app.Application
import android.content.Context
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Tab titles of the multi-tab screens: the selected tab shows the selected colour, and while the pager is dragged
 * the colour moves to the next tab only once the drag passes halfway.
 */
@RunWith(RobolectricTestRunner::class)
// A rule test: it uses none of the app's services (the title views' colours only), so it runs in a plain Application.
@Config(application = Application::class)
class ColorFlipPagerTitleViewTest {
    @Test
    fun colourMovesToTheNextTabHalfwayThroughTheSwipe() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val titles = mutableListOf<ColorFlipPagerTitleView>()
        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = 2

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ColorFlipPagerTitleView(context).apply {
                    setNormalColor(Color.GRAY)
                    setSelectedColor(Color.RED)
                    titles.add(this)
                }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
        }
        val indicator = MagicIndicator(context).apply { this.navigator = navigator }

        indicator.onPageSelected(0)
        indicator.onPageScrolled(0, 0.4f, 0)
        assertEquals(Color.RED, titles[0].currentTextColor)
        assertEquals(Color.GRAY, titles[1].currentTextColor)

        indicator.onPageScrolled(0, 0.6f, 0)
        assertEquals(Color.GRAY, titles[0].currentTextColor)
        assertEquals(Color.RED, titles[1].currentTextColor)
    }
}
