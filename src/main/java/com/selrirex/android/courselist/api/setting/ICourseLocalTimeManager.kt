package com.selrirex.android.courselist.api.setting

import com.bytedance.news.common.service.manager.IService

/**
 * The course list's local-time service that CourseLocalTimeManagerDelegator hands on; no file names a
 * member of it, so it declares none.
 */
interface ICourseLocalTimeManager : IService
