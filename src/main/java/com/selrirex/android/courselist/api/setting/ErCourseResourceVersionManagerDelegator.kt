package com.selrirex.android.courselist.api.setting

import com.bytedance.news.common.service.manager.a.SafeServiceManager

/**
 * Evaluated once on first use; null makes `!!` throw, and a mismatched type throws too.
 */
object ErCourseResourceVersionManagerDelegator : IErCourseResourceVersionManager by SafeServiceManager.getService(
    IErCourseResourceVersionManager::class)!!
