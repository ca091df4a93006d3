/*
 * Hosts a row of tabbed pages: it inflates a layout that can hold a back button, a title, a
 * ViewPager and a MagicIndicator tab strip, and subclasses supply the page fragments and the text.
 * initViews calls getFragments() once, and the pager adapter and the tab navigator adapter both
 * read that one list, so tab i always matches page i. Each tab title changes color when selected
 * and moves the pager when clicked, and ViewPagerHelper.bind makes swipes move the indicator. The
 * onTabTitleCreated and onIndicatorCreated hooks run after the default styling, and tabViews
 * collects the title views until the view is destroyed.
 */
package com.dallaren.android.ef.baseapp

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dallaren.android.appcontext.AppConfigDelegate as AppContext
import com.dallaren.android.ef.ui.widget.ColorFlipPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

abstract class BaseMultiTabFragment @JvmOverloads constructor(
    private val layoutResource: Int = R.layout.fragment_tab_multi_base
) : BaseFragment() {
    /**
     * Passed to setAdjustMode once, when initViews builds the navigator. Because it is private and
     * never reassigned here, adjust mode stays off.
     */
    private var tabAdjustMode = false
    private var pagerAdapter: PagerAdapter? = null
    /**
     * Stays null until onCreateView runs. The tab click listeners read it when a tab is clicked,
     * not when the tab is created.
     */
    private var viewPager: ViewPager? = null

    val tabViews = mutableListOf<TextView>()

    /**
     * Called once per view creation. The size of the list sets the number of tabs and pages, and
     * the order of the list sets their positions.
     */
    abstract fun getFragments(): List<Fragment>
    /**
     * A null title shows as empty text in tvTitle.
     */
    abstract fun getTitle(): String?
    abstract fun getTabTitle(index: Int): String

    /**
     * Runs after the text, colors, size, gravity, padding and click listener are set, so anything
     * an override changes takes effect.
     */
    @CallSuper
    open fun onTabTitleCreated(titleView: ColorFlipPagerTitleView, index: Int) {
    }

    /**
     * Runs after the mode, dimensions, interpolators and color are set, so overrides can replace
     * any of them.
     */
    @CallSuper
    open fun onIndicatorCreated(indicator: LinePagerIndicator) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: ViewGroup = inflater.inflate(
            layoutResource,
            container,
            false
        ) as ViewGroup
        initViews(view)
        return view
    }

    @SuppressLint("CI_ByteDanceKotlinRules_Not_Allow_findViewById_Invoked_In_UI")
    private fun initViews(view: ViewGroup) {
        // Finishes the whole host activity, not just this fragment.
        view.findViewById<View>(R.id.ivBack)?.setOnClickListener {
            activity?.finish()
        }
        view.findViewById<TextView>(R.id.tvTitle)?.let {
            it.text = getTitle() ?: ""
        }
        val fragments = getFragments()
        // Uses childFragmentManager so the pages are nested in this fragment. The state adapter
        // can destroy off-screen pages and restore their saved state later.
        pagerAdapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(postion: Int): Fragment {
                return fragments[postion]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }

        viewPager = view.findViewById(R.id.viewPager)
        viewPager?.let {
            // Keeps two pages on each side of the current one alive. For example, with five tabs
            // and tab 2 showing, pages 0 to 4 are all retained.
            it.offscreenPageLimit = 2
            it.adapter = pagerAdapter
        }

        val commonNavigator =
            CommonNavigator(context).apply { setAdjustMode(tabAdjustMode) }
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val titleView = ColorFlipPagerTitleView(context)
                titleView.text = getTabTitle(index)
                // The normal color applies to unselected tabs and the selected color to the
                // current tab.
                titleView.setNormalColor(resources.getColor(R.color.colorTitleAlpha60))
                titleView.setSelectedColor(resources.getColor(R.color.colorPrimary))
                titleView.textSize = 16F
                titleView.gravity = Gravity.BOTTOM.or(Gravity.CENTER_HORIZONTAL)
                // bottom padding of 8dp, converted to pixels
                titleView.setPadding(
                    titleView.paddingLeft,
                    titleView.paddingTop,
                    titleView.paddingRight,
                    (AppContext.getContext().resources.displayMetrics.density * 8F + 0.5F).toInt()
                )
                titleView.setOnClickListener {
                    viewPager?.currentItem = index
                }
                onTabTitleCreated(titleView, index)
                // Appended on each call and cleared when the view is destroyed, so an index in tabViews matches
                // the tab index only while each title is created once, in order.
                tabViews.add(titleView)
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth rather than matching the
                // title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight =
                    resources.getDimension(R.dimen.ui_tab_indicator_height)
                indicator.lineWidth =
                    resources.getDimension(R.dimen.ui_tab_indicator_width)
                indicator.roundRadius =
                    resources.getDimension(R.dimen.ui_tab_indicator_radius)
                // The line's leading edge speeds up and its trailing edge slows down with factor
                // 2, so the line stretches and then shrinks during a page change.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(resources.getColor(R.color.colorPrimary))
                onIndicatorCreated(indicator)
                return indicator
            }
        }
        view.findViewById<MagicIndicator>(R.id.magicIndicator)?.let {
            it.navigator = commonNavigator
        }
        // Connects the pager's scroll and selection events to the indicator so that swiping moves
        // the tab strip.
        ViewPagerHelper.bind(
            view.findViewById(R.id.magicIndicator),
            viewPager
        )
    }

    override fun onDestroyView() {
        // Cleared before super so that the next onCreateView starts an empty list and indices line
        // up again.
        tabViews.clear()
        super.onDestroyView()
    }
}
