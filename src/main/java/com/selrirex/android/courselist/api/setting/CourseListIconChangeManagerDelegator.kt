/*
 * Binds the icon change manager service once, at first access; a null service makes `!!` throw.
 */
package com.selrirex.android.courselist.api.setting

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object CourseListIconChangeManagerDelegator : ICourseListIconChangeManager by SafeServiceManager.getService(
    ICourseListIconChangeManager::class)!!
