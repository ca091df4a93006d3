/*
 * Declares a service whose one method returns course-list fragment info, typed Any.
 */
package com.selrirex.android.courselist.api

import com.bytedance.news.common.service.manager.IService

interface IEgglCourseListApi : IService {
    fun provideCourseListFragmentInfo(): Any
}
