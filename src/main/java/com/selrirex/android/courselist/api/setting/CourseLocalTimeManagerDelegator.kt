package com.selrirex.android.courselist.api.setting

import com.bytedance.news.common.service.manager.a.SafeServiceManager

/**
 * Resolved once at first access; a null result throws at initialization, and a wrong type throws
 * there too.
 */
object CourseLocalTimeManagerDelegator : ICourseLocalTimeManager by SafeServiceManager.getService(
    ICourseLocalTimeManager::class)!!
