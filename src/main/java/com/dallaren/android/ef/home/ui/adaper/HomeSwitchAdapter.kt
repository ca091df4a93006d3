/*
 * Supplies ViewPager2 with one fragment per home tab from HomeTabRepository and keeps a
 * position-to-fragment map so callers can reach a tab's fragment. On construction it scans
 * fragments the FragmentManager already holds and binds each to the first tab whose fragment class
 * it is an instance of. createFragment adds newly built fragments to the same map.
 */
package com.dallaren.android.ef.home.ui.adaper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dallaren.android.ef.baseapp.tab.BaseTabFragment
import com.dallaren.android.ef.home.ui.HomeTabRepository

class HomeSwitchAdapter(val tabInfo: HomeTabRepository, fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Keyed by tab position; a later fragment for a position replaces the earlier entry.
     */
    private val fragments = LinkedHashMap<Int, BaseTabFragment>()

    init {
        // Any exception, such as a failed cast to BaseTabFragment, is only printed, and
        // construction continues with whatever was mapped so far.
        try {
            //从fragmentManager获取已有的fragment，按tab位置重新保存
            fragmentManager.fragments.forEach {
                tabInfo.getHomeTabInfos().forEachIndexed { index, tab ->
                    if (tab.getFragmentClass().isInstance(it)) {
                        fragments[index] = it as BaseTabFragment
                        // The label targets the outer forEach lambda, so this skips to the next
                        // existing fragment; each fragment binds to at most one tab.
                        return@forEach
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return tabInfo.getHomeTabInfos().size
    }

    /**
     * Position must lie within the tab list, and the tab's fragment class needs a public
     * no-argument constructor for newInstance.
     */
    override fun createFragment(position: Int): Fragment {
        //通过反射创建对应tab的fragment
        val fragment = tabInfo.getHomeTabInfos()[position].getFragmentClass().newInstance() as BaseTabFragment
        fragments[position] = fragment
        return fragment
    }

    fun getFragmentAt(position: Int): BaseTabFragment? {
        fragments.forEach {
            // Fragments not currently added yield null, just like positions with no entry.
            if (it.value.isAdded && it.key == position) {
                return it.value
            }
        }
        return null
    }

}
