/*
 * Service interface for course features: class lookup by id, opening the course map with a loading
 * callback, and fragment info.
 */
package com.dallaren.android.ef.course.api

import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface CourseApi : IService {
    fun getClassInfo(classId: String): ClassInfo?
    fun enterCourseMapBySongId(context: Context, entityId: Long, labId: String, onLoadingFinished: (Boolean) -> Unit)
    fun provideCourseFragmentInfo(): Any?
}
