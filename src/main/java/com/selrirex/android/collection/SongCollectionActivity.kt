/*
 * Shows two pages, a song collection and a dance work fragment, in a ViewPager2 whose swiping is
 * turned off, so only the two title tabs switch between them. The start page comes from the
 * "paramPage" intent extra, clamped to 0..1, and it sets both the pager's first item and which tab
 * is highlighted. A tab click first updates the highlight (text color and indicator image) and
 * then jumps the pager without animation. Both page fragments receive the launching intent's data,
 * and several lifecycle callbacks send trace marks to ActivityAgent.
 */
package com.selrirex.android.collection

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.selrirex.android.standard.ui.base.BaseActivity
import com.dallaren.android.ef.dancer.api.EfDanceApiDelegate
import com.dallaren.android.ui.ScreenUtils
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.ui.widget.RoundImageView

class SongCollectionActivity : BaseActivity() {

    companion object

    private fun getInitialPage(): Int {
        // 默认选中第0页
        val pageIndex = intent.getIntExtra("paramPage", 0)
        // Clamps the extra to the two page indexes; for example, 5 becomes 1 and -3 becomes 0.
        return pageIndex.coerceAtLeast(0).coerceAtMost(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The true/false trace marks bracket the whole body of onCreate.
        ActivityAgent.onTrace("com.selrirex.android.collection.SongCollectionActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.eggl_collection_impl_activity_song_collection)
        ScreenUtils.setStatusBarColor(this, true, 0)
        ScreenUtils.addStatusBarMargin(findViewById(R.id.clTitleContainer))
        // Also on a restore: the new adapter takes back the saved pages, and the buttons need their
        // listeners again.
        initViewPager()
        initTitle()
        ActivityAgent.onTrace("com.selrirex.android.collection.SongCollectionActivity", "onCreate", false)
    }

    private fun initViewPager() {
        val pager = findViewById<ViewPager2>(R.id.vpPage)
        // With swiping off, the pager can only change through the tab handlers, which keeps the
        // highlight in step with the page.
        pager.isUserInputEnabled = false
        pager.adapter = PageAdapter(supportFragmentManager, lifecycle)
        // Passing false jumps straight to the page without a scroll animation.
        pager.setCurrentItem(getInitialPage(), false)
    }

    private fun initTitle() {
        // Thanks to the clamp, only 0 or 1 can arrive here, so the highlight always matches the
        // pager's first page.
        when (getInitialPage()) {
            0 -> {
                this.showCollectTab()
            }
            1 -> {
                this.showWorkTab()
            }
        }
        findViewById<ImageView>(R.id.ivBack).setThrottledClickListener {
            this.finish()
        }
        // 点击收藏Tab
        findViewById<TextView>(R.id.tvCollect).setThrottledClickListener {
            showCollectTab()
            // Nothing listens to page changes, so each tab handler must update both the highlight
            // and the pager itself.
            findViewById<ViewPager2>(R.id.vpPage).setCurrentItem(0, false)
        }
        // 点击作品Tab
        findViewById<TextView>(R.id.tvWork).setThrottledClickListener {
            showWorkTab()
            findViewById<ViewPager2>(R.id.vpPage).setCurrentItem(1, false)
        }
    }

    private fun showCollectTab() {
        val activity = this
        // showCollectTab and showWorkTab mirror each other: the chosen tab gets the selected color
        // and a visible indicator, and the other gets the normal color and a hidden indicator.
        findViewById<TextView>(R.id.tvCollect).setTextColor(activity.resources.getColor(R.color.eggl_collection_impl_color_title_selected))
        findViewById<RoundImageView>(R.id.ivCollect).setVisible()
        findViewById<TextView>(R.id.tvWork).setTextColor(activity.resources.getColor(R.color.eggl_collection_impl_colorTitle))
        findViewById<RoundImageView>(R.id.ivWork).setInvisible()
    }

    private fun showWorkTab() {
        val activity = this
        findViewById<TextView>(R.id.tvCollect).setTextColor(activity.resources.getColor(R.color.eggl_collection_impl_colorTitle))
        findViewById<RoundImageView>(R.id.ivCollect).setInvisible()
        findViewById<TextView>(R.id.tvWork).setTextColor(activity.resources.getColor(R.color.eggl_collection_impl_color_title_selected))
        findViewById<RoundImageView>(R.id.ivWork).setVisible()
    }

    inner class PageAdapter(fragmentManager: FragmentManager, lifeCycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifeCycle) {
        /**
         * Fixed at 2, matching the 0..1 clamp and the two tabs.
         */
        override fun getItemCount(): Int {
            return 2
        }

        /**
         * Position 0 gets the collection fragment; any other position gets the dance work fragment
         * that EfDanceApiDelegate builds from the activity's intent.
         */
        override fun createFragment(position: Int): Fragment {
            val intent = this@SongCollectionActivity.intent
            return if (position == 0) {
                createCollectionFragment()
            } else {
                EfDanceApiDelegate.createDanceWorkFragment(intent)
            }
        }
    }

    private fun createCollectionFragment(): Fragment {
        return SongCollectionFragment().apply {
            // The intent's extras become the fragment arguments; without extras the arguments are
            // null.
            arguments = this@SongCollectionActivity.intent?.extras
        }
    }

    /**
     * The onStop override below calls only ActivityTransitionHelper and not super, so this public
     * method is the route to the base onStop.
     */
    fun callSuperOnStop() {
        super.onStop()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.selrirex.android.collection.SongCollectionActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.selrirex.android.collection.SongCollectionActivity", "onResume", false)
    }

    override fun onStop() {
        // Hands this activity to ActivityTransitionHelper.refreshEnterTransition.
        ActivityTransitionHelper.refreshEnterTransition(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.selrirex.android.collection.SongCollectionActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
