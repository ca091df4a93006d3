package com.selrirex.android.courselist.setting

import com.selrirex.android.courselist.api.model.CourseMessageObserver
import com.selrirex.android.courselist.api.model.ListResultData
import com.selrirex.android.courselist.api.setting.ICourseMessageManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the course-list observers and hands each course-list result to all of them, in the order
 * they were added. An observer added twice is called twice.
 */
class CourseMessageManager : ICourseMessageManager {

    private val observers = CopyOnWriteArrayList<CourseMessageObserver>()

    override fun addObserver(observer: CourseMessageObserver) {
        observers.add(observer)
    }

    override fun removeObserver(observer: CourseMessageObserver) {
        observers.remove(observer)
    }

    override fun onGetListResult(listResult: ListResultData) {
        observers.forEach { it.onGetListResult(listResult) }
    }
}
