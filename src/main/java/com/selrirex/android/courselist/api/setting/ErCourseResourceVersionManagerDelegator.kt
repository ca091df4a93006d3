package com.selrirex.android.courselist.api.setting

import com.bytedance.news.common.service.manager.a.a

/**
 * Evaluated once on first use; null makes `!!` throw, and a mismatched type throws too.
 */
object ErCourseResourceVersionManagerDelegator : IErCourseResourceVersionManager by a.c(
    IErCourseResourceVersionManager::class)!!
