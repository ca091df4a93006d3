package com.selrirex.android.courselist.api.setting

import com.bytedance.news.common.service.manager.a.a

/**
 * Evaluated once on first use; null makes `!!` throw, and a mismatched type makes `as` throw.
 */
object ErCourseResourceVersionManagerDelegator : IErCourseResourceVersionManager by a.c(
    IErCourseResourceVersionManager::class)!! as IErCourseResourceVersionManager
