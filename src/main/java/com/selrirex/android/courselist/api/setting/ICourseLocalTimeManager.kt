package com.selrirex.android.courselist.api.setting

import com.bytedance.news.common.service.manager.IService

/**
 * The course list's local-time service, which CourseLocalTimeManagerDelegator looks up and hands on.
 */
interface ICourseLocalTimeManager : IService
