/*
 * Sorts TabInfo objects by ascending priority.
 */
package com.dallaren.android.ef.home.ui

import com.dallaren.android.ef.home.api.model.TabInfo

object TabInfoComparator : Comparator<TabInfo> {
    override fun compare(o1: TabInfo?, o2: TabInfo?): Int = compareByPriority(o1!!, o2!!)

    /**
     * 按照优先级进行排序
     */
    private fun compareByPriority(o1: TabInfo, o2: TabInfo): Int {
        // Example: priorities 1 and 3 give -2, so the first tab sorts first.
        return o1.getPriority() - o2.getPriority()
    }
}
