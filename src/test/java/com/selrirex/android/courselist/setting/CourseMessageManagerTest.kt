package com.selrirex.android.courselist.setting

import com.selrirex.android.courselist.api.model.BusinessType
import com.selrirex.android.courselist.api.model.CourseMessageObserver
import com.selrirex.android.courselist.api.model.ListResultData
import com.selrirex.android.courselist.api.setting.CourseMessageManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The course-list contract CourseDetailImpl registers with: CourseMessageManagerImpl reaches the
 * manager through the service registry, and each course-list result goes to every observer until
 * it is removed.
 */
@RunWith(RobolectricTestRunner::class)
class CourseMessageManagerTest {

    private class Recorder : CourseMessageObserver {
        val results = ArrayList<ListResultData>()
        override fun onGetListResult(listResult: ListResultData) {
            results.add(listResult)
        }
    }

    @Test
    fun listResultsReachTheObserversUntilTheyAreRemoved() {
        val first = Recorder()
        val second = Recorder()
        // An observer that keeps the default does nothing and does not stop the others.
        CourseMessageManagerImpl.addObserver(object : CourseMessageObserver {})
        CourseMessageManagerImpl.addObserver(first)
        CourseMessageManagerImpl.addObserver(second)

        val page = ListResultData(BusinessType(isTotal = true, businessLine = null), true, false, null)
        CourseMessageManagerImpl.onGetListResult(page)
        assertEquals(listOf(page), first.results)
        assertEquals(listOf(page), second.results)

        CourseMessageManagerImpl.removeObserver(first)
        val next = ListResultData(BusinessType(isTotal = false, businessLine = 2), false, true, null)
        CourseMessageManagerImpl.onGetListResult(next)
        assertEquals(listOf(page), first.results)
        assertEquals(listOf(page, next), second.results)
        CourseMessageManagerImpl.removeObserver(second)
    }
}
