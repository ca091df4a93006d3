package com.selrirex.android.courselist.api.setting

import com.bytedance.news.common.service.manager.a.a

/**
 * The delegate is fixed at object initialization; `!!` throws at that point if the call returns
 * null.
 */
object CourseMessageManagerImpl : ICourseMessageManager by a.c(
    ICourseMessageManager::class)!!
