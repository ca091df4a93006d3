package com.dallaren.android.ef.coursedetail.api

import com.bytedance.news.common.service.manager.IService

/**
 * The newest course-resource (interaction component) version this build can play.
 */
interface IEfCourseResourceVersionManager : IService {
    fun getSupportVersion(): Int
}
