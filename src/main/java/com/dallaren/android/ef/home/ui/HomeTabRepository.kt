/*
 * Collects the TabInfo of the home page, course, song and mine modules from their services. The
 * list is built and sorted by priority when the repository is constructed. It answers lookups of a
 * tab's position by name.
 */
package com.dallaren.android.ef.home.ui

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.dallaren.android.ef.course.api.CourseApi
import com.dallaren.android.ef.homepage.api.HomePageApi
import com.dallaren.android.ef.home.api.model.TabInfo
import com.dallaren.android.ef.mine.api.MineApi
import com.dallaren.android.ef.song.api.SongApi

class HomeTabRepository {

    /**
     * Each !! throws during construction if that module's service is not registered.
     */
    private val homeTabInfos = arrayListOf<TabInfo>().apply {
        val homeTabInfo = SafeServiceManager.getService(HomePageApi::class)!!.provideHomeFragmentInfo() as TabInfo
        add(homeTabInfo)

        val courseTabInfo = SafeServiceManager.getService(CourseApi::class)!!.provideCourseFragmentInfo() as TabInfo
        add(courseTabInfo)

        val songTabInfo = SafeServiceManager.getService(SongApi::class)!!.provideSongFragmentInfo() as TabInfo
        add(songTabInfo)

        val mineTabInfo = SafeServiceManager.getService(MineApi::class)!!.provideMineFragmentInfo() as TabInfo
        add(mineTabInfo)

        // The list order follows priority, not the order of the add calls above.
        sortWith(TabInfoComparator)
    }

    /**
     * 获取有序的 Tab List
     */
    fun getHomeTabInfos(): List<TabInfo> = homeTabInfos

    /**
     * 返回指定 tabName 的 Tab 下标，找不到时返回 0
     */
    fun indexOfTab(tabName: String): Int {
        // indexOfFirst returns -1 for an unknown name, and coerceAtLeast maps it to 0, the first
        // tab.
        return homeTabInfos.indexOfFirst { it.getTabName() == tabName }.coerceAtLeast(0)
    }
}
